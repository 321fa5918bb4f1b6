/*
 * Drives one group of ad loaders toward a single ad to show, then reports the outcome either to
 * registered observers or to a listener and handler. Loader callbacks (onLoaderUpdate,
 * onLoaderComplete) all go through handleLoader. That method shows a winner at once, keeps the
 * highest-eCPM success as currentLoader, or hands a failure to checkCurrentLoader. reloadAll
 * starts every loader and schedules loadNextAd on the main-thread handler after loadDelay; at the
 * root, loadNextAd can also pick from any group before reportResult. The shared flags started,
 * ready and finished, plus currentLoader, decide which branch each callback takes. showLoader,
 * reportResult, loadOrNotify and notifyStateChanged post AdEvents instead of acting directly
 * whenever an observer is attached.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Observer;

/**
 * Both the delayed load step and early loader callbacks can end the chain; the finished flag and
 * clearing the handler's queue keep them from each showing an ad.
 */
public abstract class AdLoadChain extends AdLoaderGroup {

    /**
     * Set when an ad is shown early or the root reports its result; handleLoader and
     * checkCurrentLoader only take the show-immediately path while it is false.
     */
    public boolean finished;

    /**
     * Created lazily by addObserver; while it holds at least one observer, the show and report
     * methods post AdEvents to it instead of calling the listener.
     */
    public AdEventSource observers;

    /**
     * Own selection state written by updateSelection; resolveSelection returns it only when no
     * ancestor chain's selection has a candidate.
     */
    public final AdSelection selection = new AdSelection();

    /**
     * Bound to the main looper so loadNextAd runs on the UI thread; its pending callbacks are
     * dropped when a loader wins early, a retry starts, or the chain is released.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A value of -1 means no price. reloadAll copies it from the last loader in the chain, and
     * reportResult only posts a price event when it is zero or above: 0.0 posts, the default -1.0
     * does not.
     */
    public double bidPrice = -1.0;

    public AdLoadChain(AdGroupConfig config) {
        super(config);
    }

    /**
     * Runs from the handler after loadDelay. If fetchLoader(adId, 0) finds a loader, that loader
     * is appended and shown. Otherwise the root searches every group, and reportResult runs in
     * both the root and child cases.
     */
    private void loadNextAd() {
        long startTime = System.currentTimeMillis();
        // Once started is true, later successes in handleLoader are queued through handleLoaded
        // instead of being shown, and later failures are ignored.
        started = true;
        ready = false;
        AdLoader adLoader = fetchLoader(adId, 0);
        if (adLoader != null) {
            String message = tag + LogUtil.decode("") + adLoader.getPositionId();
            appendLoader(adLoader);
            // Set before showLoader so that pollLoader, which returns null whenever ready is
            // false, can hand out the appended loader.
            ready = true;
            showLoader(adLoader);
            String doneMessage = tag + LogUtil.decode("");
            notifyStateChanged();
        } else {

            // Handle empty queue
            String message = tag + LogUtil.decode("");
            // Only the root searches other groups; a child with nothing fetched goes straight to
            // reportResult, which asks its parent to reloadAll.
            if (parent == null) {
                for (AdLoaderGroup group = getRoot().firstGroup(); group != null; group = group.nextGroup()) {
                    // Groups with no loaders are skipped without calling pickLoader.
                    if (group.loaders.size() > 0) {
                        adLoader = pickLoader(group.loaders);
                        if (adLoader != null) {
                            String pickedMessage = tag + LogUtil.decode("") + adLoader.getPositionId();
                            appendLoader(adLoader);
                            ready = true;
                            // 放弃其余的预加载列表，直接显示这个广告位
                            loaders.clear();
                            showLoader(adLoader);
                            // Only the first group whose pickLoader yields a loader is used, even
                            // if later groups hold more.
                            break;
                        }
                    }
                }
                String resolvedMessage = tag + LogUtil.decode("");
                notifyStateChanged();
            }
            // Reached whether or not the root fallback found an ad; at the root this ends in
            // loadOrNotify and sets finished.
            reportResult();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1718176243362l) System.out.println(elapsed + "");
    }

    /**
     * Posted through TaskExecutor by loadOrNotify when findLoader returns nothing; the debug line
     * and onAdFailed are each skipped when their target is null.
     */
    private void notifyAdFailed() {
        long startTime = System.currentTimeMillis();
        if (adHandler != null) {
            adHandler.appendDebugInfo(LogUtil.decode(""));
        }
        String message = tag + LogUtil.decode("");
        if (listener != null) listener.onAdFailed(LogUtil.decode(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1718176243362l) System.out.println(elapsed + "");
    }

    /**
     * Posted by showLoader. When adHandler exists, it writes the source type, groupState, eCPM,
     * status and position of findLoader's loader as debug lines, then calls listener.onAdLoaded.
     */
    private void notifyAdLoaded() {
        long startTime = System.currentTimeMillis();
        if (adHandler != null) {
            AdLoader adLoader = findLoader();
            if (adLoader != null) {
                adHandler.appendDebugInfo(LogUtil.decode("") + adLoader.getSource().getSourceType());
                adHandler.appendDebugInfo(LogUtil.decode("") + groupState);
                adHandler.appendDebugInfo(LogUtil.decode("") + adLoader.getEcpm());
                adHandler.appendDebugInfo(LogUtil.decode("") + adHandler.getStatusInfo());
                adHandler.appendDebugInfo(LogUtil.decode("") + adLoader.getPositionId());
            }
        }
        // findLoader is called again because the debug block above only runs when adHandler is
        // set; positionId is empty when no loader is found.
        AdLoader adLoader = findLoader();
        String positionId = adLoader != null ? adLoader.getPositionId() : "";
        String message = tag + LogUtil.decode("") + positionId + LogUtil.decode("");
        if (listener != null) listener.onAdLoaded();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1718176243362l) System.out.println(elapsed + "");
    }


    /**
     * Used by loadOrNotify, which already holds the found loader; unlike notifyAdLoaded, it adds
     * no debug info to adHandler.
     */
    private void notifyLoadedFor(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String message = tag + LogUtil.decode("") + adLoader.getPositionId() + LogUtil.decode("");
        if (listener != null) listener.onAdLoaded();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1718176243362l) System.out.println(elapsed + "");
    }

    /**
     * reloadAll calls this after starting every loader, so the loaders get loadDelay milliseconds
     * before loadNextAd picks what is available.
     */
    public void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        handler.postDelayed(AdLoadChain.this::loadNextAd, loadDelay);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1718176243362l) System.out.println(elapsed + "");
    }

    public void trackTiming() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1718176243362l) System.out.println(elapsed + "");
    }

    /**
     * The AdEventSource is made on first use. hasObservers stays false until an observer is added
     * here, and becomes false again after release calls deleteObservers.
     */
    @Override
    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        if (observers == null) {
            observers = new AdEventSource();
        }
        observers.addObserver(observer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1718176243361l) System.out.println(elapsed + "");
    }

    /**
     * Logs the loader's summary, position and eCPM, routes it through handleLoader, then
     * re-evaluates slot state; onLoaderComplete does exactly the same.
     */
    @Override
    public void onLoaderUpdate(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String message = tag + LogUtil.decode("") + adLoader.getLabel() + LogUtil.decode("") + adLoader.getPositionId() + LogUtil.decode("") + adLoader.getBidPrice();
        log.append(LogUtil.decode("")).append(adLoader.getSummary()).append(LogUtil.decode("")).append(LogUtil.decode("")).append(adLoader.getPositionId()).append(LogUtil.decode("")).append(adLoader.getEcpm()).append(LogUtil.decode(""));
        handleLoader(adLoader);
        notifyStateChanged();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1718176243362l) System.out.println(elapsed + "");
    }

    /**
     * With observers, only an event whose source is this chain is posted. Without them, the ad
     * used is whatever findLoader returns now: it is marked with onSelected, passed to tryOffer,
     * and announced through notifyAdLoaded on TaskExecutor.
     */
    public void showLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            AdEvent event = new AdEvent(LogUtil.decode(""));
            event.source = this;
            observers.notifyObservers(event);
        } else {
            adLoader = findLoader();
            if (adLoader != null) adLoader.onSelected();
            tryOffer(adLoader);
            String message = tag + LogUtil.decode("");
            TaskExecutor.execute(this::notifyAdLoaded);
            if (adHandler != null) {
                // adHandler hears that loading ended for adId whether or not findLoader returned a
                // loader.
                adHandler.onAdLoadFinished(adId);
            }
        }
        trackTiming();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1718176243362l) System.out.println(elapsed + "");
    }


    /**
     * Called when a chain has nothing more to try. A child moves the search up one level by having
     * its parent reloadAll. The root delivers the final outcome through loadOrNotify and marks
     * itself finished.
     */
    public void reportResult() {
        long startTime = System.currentTimeMillis();
        // A price event needs both an attached observer and a non-negative bidPrice.
        if (hasObservers() && bidPrice >= 0) {
            AdEvent event = new AdEvent(LogUtil.decode(""));
            event.price = bidPrice;
            observers.notifyObservers(event);
        }

        if (parent != null) {
            String message = tag + LogUtil.decode("");
            // This chain's log is emptied before control passes to the parent.
            log.setLength(0);
            parent.reloadAll();
        } else {
            String message = tag + LogUtil.decode("");
            loadOrNotify();
            finished = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1718176243362l) System.out.println(elapsed + "");
    }

    /**
     * Same path as onLoaderUpdate: log the loader, run handleLoader, then notifyStateChanged.
     */
    @Override
    public void onLoaderComplete(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String message = tag + LogUtil.decode("") + adLoader.getLabel() + LogUtil.decode("") + adLoader.getPositionId() + LogUtil.decode("");
        log.append(LogUtil.decode("")).append(adLoader.getSummary()).append(LogUtil.decode("")).append(LogUtil.decode("")).append(adLoader.getPositionId()).append(LogUtil.decode("")).append(adLoader.getEcpm()).append(LogUtil.decode(""));
        handleLoader(adLoader);
        notifyStateChanged();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1718176243362l) System.out.println(elapsed + "");
    }

    /**
     * Returns the live buffer itself, so later appends, and the setLength(0) in reportResult, are
     * visible to whoever holds it.
     */
    public StringBuffer getLog() {
        long startTime = System.currentTimeMillis();
        StringBuffer result = log;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1718176243362l) System.out.println(elapsed + "");
        return result;
    }

    /**
     * Delegates to resolveSelection, so callers see an ancestor's selection whenever one up the
     * chain has a candidate.
     */
    @Override
    public AdSelection getSelection() {
        long startTime = System.currentTimeMillis();
        final AdSelection adSelections = resolveSelection();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1718176243362l) System.out.println(elapsed + "");
        return adSelections;
    }

    /**
     * Handles a success that arrives after loadNextAd has started. The loader is attached,
     * announced, recorded, marked dirty and added to loaders, so later picks can use it instead of
     * it being shown now. A null request only leads to flushState.
     */
    public void handleLoaded(AdLoader request) {
        long startTime = System.currentTimeMillis();
        if (request != null) {
            String message = tag + LogUtil.decode("") + request.getLabel() + LogUtil.decode("") + request.getPositionId() + LogUtil.decode("") + request.getPositionId();
            log.append(LogUtil.decode(""));
            attachLoader(request);
            notifyLoaderEvent(adId, request);
            log.append(LogUtil.decode(""));
            recordLoader(request);
            dirty = true;
            loaders.add(request);
            if (shouldNotifyHandler()) {
                adHandler.onAdLoadFinished(adId);
            }
        } else {
            String message = tag + LogUtil.decode("");
        }
        flushState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1718176243362l) System.out.println(elapsed + "");
    }

    /**
     * Prefers the parent chain's selection when it already has a candidate.
     */
    public AdSelection resolveSelection() {
        long startTime = System.currentTimeMillis();
        // The recursion lets the topmost AdLoadChain ancestor with a candidate win. For example,
        // if the grandparent has none but the parent does, the parent's selection is returned. The
        // walk stops at a parent that is not an AdLoadChain.
        if (parent != null && parent instanceof AdLoadChain) {
            AdLoadChain parentChain = (AdLoadChain) parent;
            AdSelection parentSelection = parentChain.resolveSelection();
            if (parentSelection.candidate != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1718176243362l) System.out.println(elapsed + "");
                return parentSelection;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1718176243362l) System.out.println(elapsed + "");
        return selection;
    }

    /**
     * True only when current's eCPM is strictly greater. For example, 2.0 against 2.0 gives false,
     * so in handleLoader an earlier currentLoader keeps its place on a tie.
     */
    public boolean isHigherPrice(AdLoader current, AdLoader contender) {
        long startTime = System.currentTimeMillis();
        boolean higher = current.getEcpm() > contender.getEcpm();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1718176243362l) System.out.println(elapsed + "");
        return higher;
    }


    /**
     * Runs after a failure before started is set. It first tries to show the best success so far;
     * if the group is done with no best success, it retries loading instead.
     */
    public void checkCurrentLoader(AdLoader request) {
        long startTime = System.currentTimeMillis();

        // The finished check keeps a chain that already showed an ad from showing a second one.
        if (currentLoader != null && !finished && canReplace(currentLoader)) {
            // Cancels the pending loadNextAd so that path cannot show another ad after this one.
            handler.removeCallbacksAndMessages(null);
            ready = true;
            String message = tag + LogUtil.decode("") + currentLoader.getLabel() + LogUtil.decode("") + currentLoader.getPositionId() + LogUtil.decode("") + currentLoader.getPositionId();
            appendLoader(currentLoader);
            showLoader(currentLoader);
            finished = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1718176243362l) System.out.println(elapsed + "");
            return;
        }

        if (isDone() && currentLoader == null) {
            // Pending loadNextAd calls are dropped and ready is cleared before startLoading(true)
            // tries again.
            handler.removeCallbacksAndMessages(null);
            ready = false;
            reset();
            startLoading(true);
            // started is checked after startLoading(true); if it is still false, the chain reports
            // its result now rather than waiting.
            if (!started) {
                String message = tag + LogUtil.decode("");
                reportResult();
            }
        }

        flushState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1718176243362l) System.out.println(elapsed + "");
    }

    public void reset() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1718176243362l) System.out.println(elapsed + "");
    }

    /**
     * Without observers, the state decides whether to call offerSlot on the root. When done, only
     * the root offers. When loaders remain and nothing is ready, only the root offers. When
     * started, any chain offers if findLoader finds a loader, otherwise only the root. Finally,
     * any chain with loaders left offers. For example, a started child with no loader found and
     * none left offers nothing.
     */
    @Override
    public void notifyStateChanged() {
        long startTime = System.currentTimeMillis();
        // An observer receives a plain event, and no slot is offered in that case.
        if (hasObservers()) {
            AdEvent event = new AdEvent(LogUtil.decode(""));
            observers.notifyObservers(event);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1718176243362l) System.out.println(elapsed + "");
            return;
        }

        if (isDone()) {
            if (parent == null) getRoot().offerSlot(slot);
        } else {
            // A child with loaders left and nothing ready returns here without offering, even
            // though the final hasLoadersLeft check would have offered.
            if (hasLoadersLeft() && !ready) {
                if (parent == null) getRoot().offerSlot(slot);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1718176243362l) System.out.println(elapsed + "");
                return;
            }
            if (started) {
                if (findLoader() != null) {
                    getRoot().offerSlot(slot);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1718176243362l) System.out.println(elapsed + "");
                    return;
                }
                if (parent == null) {
                    getRoot().offerSlot(slot);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1718176243362l) System.out.println(elapsed + "");
                    return;
                }
            }
            if (hasLoadersLeft()) {
                getRoot().offerSlot(slot);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1718176243362l) System.out.println(elapsed + "");
                return;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1718176243362l) System.out.println(elapsed + "");
    }

    /**
     * Hands out nothing unless ready is true. With a head, it returns head.pollReady(). With no
     * head, mayAsync false returns null at once, while true looks up a loader with
     * findLoader(false), appends it, and polls again.
     */
    public AdLoader pollLoader(boolean mayAsync) {
        long startTime = System.currentTimeMillis();
        if (ready) {
            final AdLoader request = head;
            if (request != null) {
                AdLoader loader = request.pollReady();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1718176243361l) System.out.println(elapsed + "");
                return loader;
            }

			if (!mayAsync) {
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1718176243361l) System.out.println(elapsed + "");
				return null;
			}

            AdLoader validLoader = findLoader(false);
            if (validLoader != null) {
                String message = tag + LogUtil.decode("") + validLoader.getPositionId();
                ready = true;
                appendLoader(validLoader);
                AdLoader loader = pollLoader(mayAsync);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1718176243361l) System.out.println(elapsed + "");
                return loader;
            }
        }
        // No entry found
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1718176243361l) System.out.println(elapsed + "");
        return null;
    }

    /**
     * Walks from head while loaders are loadComplete and stops at the first incomplete one. The
     * first complete loader becomes the candidate. A later one replaces it only if the candidate
     * did not succeed and the newcomer is not expired. For example, a failed head followed by a
     * successful second loader makes the second the candidate, and a successful third then leaves
     * it unchanged.
     */
    public void updateSelection() {
        long startTime = System.currentTimeMillis();
        AdLoader child = head;
        while (child != null && child.loadComplete) {
            if (selection.candidate != null) {
                if (!selection.candidate.loadSucceeded
                        && !child.isExpired()) {
                    selection.candidate = child;
                }
            } else {
                selection.candidate = child;
            }
            child = child.next();
        }
        // Modify selection
        if (selection.candidate != null) {
            // chosen prefers currentLoader, then the candidate's next loader, then the parent's
            // head.
            if (currentLoader != null) {
                selection.chosen = currentLoader;
            } else {
                // If the candidate has no next loader and the parent has no head, chosen keeps its
                // previous value.
                AdLoader next = selection.candidate.next();
                if (next != null) {
                    selection.chosen = next;
                } else if (parent != null) {
                    AdLoader parentHead = parent.head;
                    if (parentHead != null) {
                        selection.chosen = parentHead;
                    }
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1718176243362l) System.out.println(elapsed + "");
    }

    /**
     * Each chain tries its own queue and then its parent, so a request climbs toward the root; the
     * root returns null when its own queue yields nothing.
     */
    @Override
    public AdLoader acquireLoader(boolean mayAsync) {
        long startTime = System.currentTimeMillis();
        // First try to get it from its own queue
        AdLoader target = pollLoader(mayAsync);
        if (target != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1718176243361l) System.out.println(elapsed + "");
            return target;
        }

        // Otherwise ask the parent group
        if (parent != null) {
            AdLoader loader = parent.acquireLoader(mayAsync);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1718176243361l) System.out.println(elapsed + "");
            return loader;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1718176243361l) System.out.println(elapsed + "");
        return null;
    }

    /**
     * Final delivery at the root. If tryOffer(null) returns true, ready is set. Then findLoader
     * decides between notifyLoadedFor, which also sets loaded and ready, and notifyAdFailed; both
     * run on TaskExecutor, and adHandler is told either way.
     */
    public void loadOrNotify() {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            AdEvent event = new AdEvent(LogUtil.decode(""));
            observers.notifyObservers(event);
        } else {
            if (tryOffer(null)) {
                ready = true;
            }
            AdLoader loader = findLoader();
            if (loader != null) {
                loaded = true;
                ready = true;
                String message = tag + LogUtil.decode("");
                TaskExecutor.execute(() -> notifyLoadedFor(loader));
            } else {
                String message = tag + LogUtil.decode("");
                TaskExecutor.execute(this::notifyAdFailed);
            }
            if (adHandler != null) {
                adHandler.onAdLoadFinished(adId);
            }
        }
        trackTiming();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1718176243362l) System.out.println(elapsed + "");
    }

    /**
     * For local groups, a successful loader that is not yet consumed is only attached and
     * announced, and the method returns; nothing is logged or selected. Other groups update the
     * selection, log the loader, then branch on its outcome.
     */
    public void handleLoader(AdLoader request) {
        long startTime = System.currentTimeMillis();
        if (isLocal()) {
            String message = tag + LogUtil.decode("");
            if (request.loadSucceeded && !request.isConsumed()) {
                attachLoader(request);
                notifyLoaderEvent(adId, request);
                if (shouldNotifyHandler()) {
                    adHandler.onAdLoadFinished(adId);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1718176243362l) System.out.println(elapsed + "");
            return;
        } else {
            updateSelection();
        }
        log.append(LogUtil.decode(""));
        log.append(request.getPositionId());
        log.append(LogUtil.decode(""));
        log.append(request.getEcpm()).append(LogUtil.decode(""));

        // A success is handled in one of three ways. After started, it is queued by handleLoaded.
        // Before started, if canReplace accepts it, it is shown at once. Otherwise it becomes
        // currentLoader when there is none or it pays more; for example, 2.0 replaces 1.5, and
        // checkCurrentLoader can show it later.
        if (request.loadSucceeded) {
            onLoaderSuccess(request);

            if (started) {
                handleLoaded(request);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1718176243362l) System.out.println(elapsed + "");
                return;
            }
            if (!finished && canReplace(request)) {
                // Cancels the delayed loadNextAd from scheduleLoad so it cannot show a second ad
                // after this one.
                handler.removeCallbacksAndMessages(null);
                ready = true;
                log.append(LogUtil.decode(""));
                attachLoader(request);
                notifyLoaderEvent(adId, request);
                appendLoader(request);
                String message = tag + LogUtil.decode("") + request.getLabel() + LogUtil.decode("") + request.getPositionId() + LogUtil.decode("") + request.getPositionId();
                // currentLoader is set before showLoader so later state checks see the shown
                // loader.
                currentLoader = request;
                showLoader(request);
                finished = true;
            } else {
                if (currentLoader == null || isHigherPrice(request, currentLoader)) {
                    currentLoader = request;
                }
                String message = tag + LogUtil.decode("") + request.getLabel() + LogUtil.decode("") + request.getPositionId() + LogUtil.decode("") + request.getPositionId();
                log.append(LogUtil.decode(""));
                attachLoader(request);
                notifyLoaderEvent(adId, request);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1718176243362l) System.out.println(elapsed + "");
            return;
        } else {
            String message = tag + LogUtil.decode("") + request.getLabel() + LogUtil.decode("") + request.getPositionId() + LogUtil.decode("") + request.getPositionId();
            if (started) {
                String startedMessage = tag + LogUtil.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1718176243362l) System.out.println(elapsed + "");
                return;
            }
            checkCurrentLoader(request);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1718176243362l) System.out.println(elapsed + "");
    }


    /**
     * Stops any pending loadNextAd and detaches all observers before the base class releases its
     * own state.
     */
    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        handler.removeCallbacksAndMessages(null);
        if (observers != null) {
            observers.deleteObservers();
        }
        super.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1718176243362l) System.out.println(elapsed + "");
    }


    /**
     * Entered from a child's reportResult and clears loaders first. A local group goes straight to
     * its own reportResult, which moves one more level up for a child. Otherwise every loader from
     * head is started.
     */
    @Override
    public void reloadAll() {
        long startTime = System.currentTimeMillis();
        loaders.clear();
        if (isLocal()) {
            reportResult();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1718176243362l) System.out.println(elapsed + "");
            return;
        }
        AdLoader loader = head;
        while (loader != null) {
            String message = tag + LogUtil.decode("") + loader.getLabel() + LogUtil.decode("") + loader.getPositionId() + LogUtil.decode("") + loader.getSource().getSourceType() + LogUtil.decode("");
            log.append(LogUtil.decode("")).append(getLogText()).append(LogUtil.decode(""));
            loader.startLoad();
            // The root is asked to unlink this chain's slot once for each loader; with no head,
            // this never runs.
            getRoot().unlink(slot);
            AdLoader next = loader.next();
            if (next == null) {
                // With loaders A then B then C, bidPrice ends as C's bid price; with no head,
                // bidPrice keeps its earlier value.
                bidPrice = loader.getBidPrice();
            }
            loader = next;
        }
        // Scheduled even with an empty chain, so loadNextAd still runs after loadDelay and reaches
        // reportResult or the root fallback.
        scheduleLoad();
        // chosen is reset to head for the new round, which updateSelection may later move.
        selection.chosen = head;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1718176243362l) System.out.println(elapsed + "");
    }

    /**
     * False when the source was never created by addObserver or when every observer has been
     * removed.
     */
    public boolean hasObservers() {
        long startTime = System.currentTimeMillis();
        boolean result = observers != null && observers.countObservers() > 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1718176243362l) System.out.println(elapsed + "");
        return result;
    }

}
