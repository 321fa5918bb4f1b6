/*
 * The base for groups that load and show ads for one position. Loaders join the chain through
 * appendLoader or tryOffer, run through startLoading, reloadAll or loadAsync, and report back
 * through onLoaderComplete, which by default appends a loader that succeeded. The selection
 * methods walk the chain from head, prefer currentLoader while it stays valid, and may borrow the
 * best late loader of another group registered in AdGroupRoot. Fields such as loading, started,
 * ready, dirty and groupState are shared with subclasses; release stops the group, takes it out of
 * the root and detaches its loaders.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.List;
import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A group of loaders for one position: its chain of loaders ({@link #head}, then each loader's
 * {@code next}), the loaded one it holds ({@link #currentLoader}), and the listener it reports to.
 * Each loader tells the group its result through {@link #onLoaderComplete(AdLoader)}.
 */
public abstract class AdLoaderGroup {
    public final AdGroupConfig config;
    /** The position this group loads for. */
    public final String adId;
    public final AdListener listener;
    public final XYAdHandler adHandler;
    public final long loadDelay;
    public final boolean parallel;
    public final AdConfig mAdConfig;
    public Object mAdCacheBean;
    public Object mAdExtraBean;
    /** The key under which displaced loaders wait to go back to the cache. */
    public String pendingKey;

    /**
     * The simple class name, so each subclass logs under its own name.
     */
    public final String groupName = getClass().getSimpleName();
    /**
     * The identity hash in hex tells apart groups of the same class and position in the logs.
     */
    public final String groupTag = Integer.toHexString(System.identityHashCode(this));
    /** The prefix of this group's log lines. */
    public String tag;
    /**
     * Filled by flushState and empty until then.
     */
    public String groupState = "";
    /**
     * StringBuffer synchronizes its appends.
     */
    public final StringBuffer log = new StringBuffer();

    /**
     * The first loader of the chain; it stays null until a loader is appended, and while it is
     * null isLocal is true.
     */
    public AdLoader head;
    /**
     * Set by fetchLoader and setCurrentLoader; findLoader returns it for as long as it stays
     * valid.
     */
    public AdLoader currentLoader;
    /** A loaded loader is held. */
    public volatile boolean loading;
    public boolean started;
    public boolean ready;
    /**
     * flushState clears it, and shouldNotifyHandler needs it to be true.
     */
    public boolean dirty;
    public boolean loaded;
    public AdLoaderGroup parent;
    /** Loaded loaders that came in after the group decided; other groups may fall back on them. */
    public final List<AdLoader> loaders = new CopyOnWriteArrayList<>();
    /** This group's place in the root. */
    public final AdLoaderGroup slot = this;

    /**
     * Created on the first getLoaderGroup call and reused after that.
     */
    private AdLoaderPool loaderGroup;
    /**
     * Volatile, so isStopped sees a release made on another thread.
     */
    private volatile boolean stopped;

    public AdLoaderGroup(AdGroupConfig config) {
        this.config = config;
        this.adId = config.id;
        this.listener = config.listener;
        this.adHandler = config.handler;
        this.loadDelay = config.loadDelay;
        this.parallel = config.parallel;
        this.mAdConfig = config.adConfig;
        // Displaced loaders wait under the position id until pendingKey is changed.
        this.pendingKey = config.id;
        // For example, a subclass X with hash 1a2b for position p gets the tag "X@1a2b[p] ".
        this.tag = groupName + "@" + groupTag + "[" + adId + "] ";
    }

    public AdGroupRoot getRoot() {
        return AdGroupRoot.INSTANCE;
    }

    /**
     * A linear indexOf over the copy-on-write list; it returns null for the last group or for a
     * group not in the root, which ends the walk in pickFromOtherGroups.
     */
    public AdLoaderGroup nextGroup() {
        List<AdLoaderGroup> groups = getRoot().groups;
        int index = groups.indexOf(this);
        return index >= 0 && index + 1 < groups.size() ? groups.get(index + 1) : null;
    }

    /** The loader held, else the first of the chain that holds a valid ad. */
    public AdLoader findLoader() {
        // The held loader is kept as long as it is still loaded, unexpired and unshown, even when
        // a better loader has arrived later in the chain.
        if (AdLoaderChecker.isLoaderValid(currentLoader)) return currentLoader;
        return head != null ? head.getReadyLoader() : null;
    }

    /** A valid loader other than the current one: from the chain, else (fallback) from the other groups. */
    public AdLoader findLoader(boolean fallback) {
        // Walks next() from head and skips the held loader, so the result is always a second
        // choice.
        for (AdLoader loader = head; loader != null; loader = loader.next()) {
            if (loader != currentLoader && AdLoaderChecker.isLoaderValid(loader)) return loader;
        }
        return fallback ? pickFromOtherGroups() : null;
    }

    /** The first loader after the current one that holds an ad (a valid one if validOnly), else as findLoader. */
    public AdLoader findNextLoader(boolean fallback, boolean validOnly) {
        // Starts after the held loader, or at head when none is held; without validOnly, a loader
        // that once loaded counts even if it has since expired or been shown.
        for (AdLoader loader = currentLoader != null ? currentLoader.next() : head; loader != null; loader = loader.next()) {
            if (validOnly ? AdLoaderChecker.isLoaderValid(loader) : loader.loadSucceeded) return loader;
        }
        return fallback ? pickFromOtherGroups() : null;
    }

    private AdLoader pickFromOtherGroups() {
        // Groups are tried in root order, and the first group whose late-loader list has a valid
        // loader wins, even if a later group holds a better one.
        for (AdLoaderGroup group = getRoot().firstGroup(); group != null; group = group.nextGroup()) {
            // Skips this group, so it never borrows its own late loaders.
            AdLoader loader = group == this ? null : pickLoader(group.loaders);
            if (loader != null) return loader;
        }
        return null;
    }

    /** The best valid loader of another group's list; it becomes a fallback loader. */
    public AdLoader pickLoader(List<AdLoader> candidates) {
        AdLoader best = null;
        for (AdLoader loader : candidates) {
            // LoaderNode's compareTo decides the order: a result below zero puts a loader ahead of
            // the current best, and a tie keeps the earlier loader.
            if (AdLoaderChecker.isLoaderValid(loader) && (best == null || new LoaderNode(loader).compareTo(new LoaderNode(best)) < 0)) best = loader;
        }
        // Only the loader returned is flagged; the others in the list are left untouched.
        if (best != null) best.fallback = true;
        return best;
    }

    /**
     * The best valid loader for the position at or above {@code minEcpm}: the chain's best, or a
     * cached ad that AdLoaderSelector prefers to it. The group holds the loader it picks.
     */
    public AdLoader fetchLoader(String adId, int minEcpm) {
        AdLoader best = null;
        for (AdLoader loader = head; loader != null; loader = loader.next()) {
            // The strict greater-than keeps the earliest of loaders with equal eCPM, so eCPMs 5,
            // 8, 8 pick the first 8.
            if (AdLoaderChecker.isLoaderValid(loader) && (best == null || loader.getEcpm() > best.getEcpm())) best = loader;
        }
        if (adHandler != null) {
            // The chain's best is passed as the current candidate so the selector can weigh a
            // cached ad against it; fromPre is false.
            AdLoader cached = AdLoaderSelector.selectAdAndInit(adId, adHandler, best, false);
            if (cached != null) best = cached;
        }
        // The floor is applied after the cache swap, so a preferred cached ad below minEcpm still
        // gives null, and nothing is held.
        if (best == null || best.getEcpm() < minEcpm) return null;
        // Only a loader that is returned becomes current; a null result leaves the previous loader
        // held.
        currentLoader = best;
        return best;
    }

    /** Adds a loader at the end of the chain, once. */
    public void appendLoader(AdLoader loader) {
        // The loader gets this group as its parent even if it is already in the chain.
        loader.setParentGroup(this);
        if (head == null) {
            head = loader;
            return;
        }
        AdLoader last = head;
        while (last != loader && last.next() != null) last = last.next();
        // The appended loader keeps its own next, so a run of loaders already linked is spliced in
        // whole.
        if (last != loader) last.next = loader;
    }

    /** Takes a valid loader for the group, from the cache when none is given; true when one is held. */
    public boolean tryOffer(AdLoader loader) {
        // With no loader given and a handler present, the selector supplies a cached one; with no
        // handler, a null loader just fails the validity check.
        if (loader == null && adHandler != null) loader = AdLoaderSelector.selectAdAndInit(adId, adHandler, null, false);
        if (!AdLoaderChecker.isLoaderValid(loader)) return false;
        appendLoader(loader);
        return true;
    }

    public void attachLoader(AdLoader loader) {
        loader.setParentGroup(this);
    }

    public void notifyLoaderEvent(String adId, AdLoader loader) {
        if (adHandler != null) adHandler.appendDebugInfo(adId + ": " + loader.getSummary());
    }

    public void recordLoader(AdLoader loader) {
        AdStatistics.record(loader.getStatisticsAdBean(), 0);
    }

    public boolean shouldNotifyHandler() {
        return adHandler != null && dirty;
    }

    public void flushState() {
        dirty = false;
        // For example, started and ready with three late loaders gives "started, ready, late
        // loaders: 3".
        groupState = (started ? "started" : "waiting") + (ready ? ", ready" : "") + ", late loaders: " + loaders.size();
    }

    /** A valid loader that no loader still loading could outbid. */
    public boolean canReplace(AdLoader loader) {
        if (!AdLoaderChecker.isLoaderValid(loader)) return false;
        for (AdLoader other = head; other != null; other = other.next()) {
            // A loader still loading with a strictly higher eCPM blocks the replacement, while
            // finished loaders never do, whatever their price. A candidate at 5 is refused if a
            // loader at 7 is still loading, and accepted if that loader is at 5.
            if (other != loader && !other.loadComplete && other.getEcpm() > loader.getEcpm()) return false;
        }
        return true;
    }

    /** Every loader of the chain has its result. */
    public boolean isDone() {
        return !hasLoadersLeft();
    }

    public boolean hasLoadersLeft() {
        for (AdLoader loader = head; loader != null; loader = loader.next()) {
            // One unfinished loader is enough; an empty chain has none left, so isDone is true
            // when the chain has no loaders.
            if (!loader.loadComplete) return true;
        }
        return false;
    }

    /** Starts the chain's loaders that were never started: all of them, or the first. */
    public void startLoading(boolean all) {
        for (AdLoader loader = head; loader != null; loader = loader.next()) {
            // A loader with no session id and no result counts as never started, so a second call
            // skips the loaders that are already running.
            if (loader.getSessionId() == null && !loader.loadComplete) {
                loader.startLoad();
                // With all set to false, only the first such loader starts, and a later call
                // starts the next one.
                if (!all) return;
            }
        }
    }

    /** A group without loaders of its own serves ads from the cache. */
    public boolean isLocal() {
        return head == null;
    }

    public void onLoaderSuccess(AdLoader loader) {
        loaded = true;
    }

    public String getLogText() {
        return tag + groupState;
    }

    public AdLoader getCurrentLoader() {
        return currentLoader;
    }

    public void setCurrentLoader(AdLoader loader) {
        currentLoader = loader;
    }

    /** The loader leaves this group. */
    public void releaseLoader(AdLoader loader) {
        // The parent is cleared only while it is still this group, so a loader that has moved to
        // another group keeps its new parent.
        if (loader.getParentGroup() == this) loader.setParentGroup(null);
    }

    /** A loader passed over: reloaded, or taken out of the cache. */
    public void resetLoader(AdLoader loader, boolean reload) {
        // reload starts a fresh load on the same loader; otherwise the loader's ad is only removed
        // from the cache.
        if (reload) loader.startLoad(); else loader.removeCache();
    }

    public AdLoaderPool getLoaderGroup() {
        // The pool is built from this group's own config, so it loads for the same position.
        if (loaderGroup == null) loaderGroup = new AdLoaderPool(config);
        return loaderGroup;
    }

    public void enqueueToGroup(String key, AdLoader loader) {
        // Hands the loader to the pool, which keeps it until commit is called with the same key.
        getLoaderGroup().enqueue(key, loader);
    }

    public AdLoader selectLoader(AdLoader current, boolean fromPre) {
        // fromPre is passed to the selector unchanged.
        return AdLoaderSelector.selectAdAndInit(adId, adHandler, current, fromPre);
    }

    public AdLoader[] selectLoaderPair(AdLoader current, boolean fromPre) {
        // Asks the selector for a pair of loaders, with the last flag set to false.
        return AdLoaderSelector.requestAd(adId, adHandler, current, fromPre, false);
    }

    public void notifyFailure(AdError error) {
        // loading is cleared before the listener runs, so the listener sees the group as no longer
        // loading.
        loading = false;
        if (listener != null) listener.onAdShowFailed(error);
    }

    public boolean isStopped() {
        return stopped;
    }

    public void release() {
        // The flag is set first, so isStopped turns true before the group leaves the root and
        // drops its late loaders.
        stopped = true;
        getRoot().unlink(slot);
        loaders.clear();
        // Detaches every chain loader that still names this group as its parent; head and the
        // links stay as they were.
        for (AdLoader loader = head; loader != null; loader = loader.next()) releaseLoader(loader);
    }

    // What the kinds of group do differently; these defaults serve a group that reports to its listener.

    public void addObserver(Observer observer) {
    }

    public void onLoaderComplete(AdLoader loader) {
        enqueueLoader(loader);
    }

    public void onLoaderUpdate(AdLoader loader) {
    }

    public AdSelection getSelection() {
        AdSelection selection = new AdSelection();
        // Candidate and chosen are the same loader here, or null when nothing valid is held or in
        // the chain.
        selection.candidate = selection.chosen = findLoader();
        return selection;
    }

    public void notifyStateChanged() {
    }

    public AdLoader acquireLoader(boolean excludePending) {
        return findLoader();
    }

    public void reloadAll() {
        // Restarts every loader, finished or not, unlike startLoading, which skips loaders that
        // have a session or a result.
        for (AdLoader loader = head; loader != null; loader = loader.next()) loader.startLoad();
    }

    public boolean tryNextLoader() {
        return false;
    }

    /** A loader whose result is in. */
    public void enqueueLoader(AdLoader loader) {
        // A failed loader is dropped, and a successful one is appended once, so a repeated result
        // adds nothing.
        if (loader.loadSucceeded) appendLoader(loader);
    }

    public void enqueueLoaderDirect(AdLoader loader) {
        enqueueLoader(loader);
    }

    public void showAd(Activity activity, int flag) {
        AdLoader loader = findLoader();
        // Code 509 is reported through notifyFailure, which also clears loading.
        if (loader != null) loader.show(activity, flag); else notifyFailure(new AdError(509, "no loaded ad"));
    }

    public void loadAsync() {
        // Runs reloadAll through TaskExecutor with the flag false.
        TaskExecutor.execute(this::reloadAll, false);
    }

    public void onAdClosed() {
    }
}
