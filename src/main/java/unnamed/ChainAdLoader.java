/*
 * Runs one chain of ad loaders that starts from a single attached loader, and picks which loader
 * in the chain loads and which one shows. create calls attachLoader to set head and currentLoader.
 * loadAsync then starts the current loader through TaskExecutor. A loader's result returns through
 * enqueueLoader or enqueueLoaderDirect into dispatchLoaderResult, which sets the shared loading
 * flag and posts a listener callback. showAd and acquireLoader act only while loading is true, and
 * may swap the current loader for another before showing. Every method times itself and prints the
 * elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * Chain variant of AdLoaderGroup whose chain state (head, currentLoader, loading, listener, log)
 * lives in the parent class and is changed only through the methods below.
 */
public class ChainAdLoader extends AdLoaderGroup {

    /**
     * Builds the log tag from the group name, the config id and the group tag. The suffix depends
     * on whether SwitchConfig is enabled when the constructor runs.
     */
    public ChainAdLoader(ChainAdConfig config) {
        super(config);
        String defaultSuffix = LogUtil.decode("");
        String suffix = SwitchConfig.isEnabled() ? LogUtil.decode("") : defaultSuffix;
        tag = LogUtil.decode("") + groupName + LogUtil.decode("") + config.getId()
                + LogUtil.decode("") + groupTag + LogUtil.decode("")
                + suffix + LogUtil.decode("");
    }

    /**
     * Task body scheduled by loadAsync; it starts whatever loader is current at the moment the
     * task runs, not when it was scheduled.
     */
    private void loadCurrentAd() {
        final long startTimeMillis = System.currentTimeMillis();
        currentLoader.startLoad();
        final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
        // Same timing guard as in every method: the elapsed time is printed only when it is
        // greater than the fixed constant, so it has no effect on the result.
        if (costTimeMillis > 1718176243376L) {
            System.out.println(costTimeMillis + "");
        }
    }

    /**
     * Posted by dispatchLoaderResult after a successful load; the null check lets the chain work
     * with no listener attached.
     */
    private void notifyAdLoaded() {
        final long startTimeMillis = System.currentTimeMillis();
        String logtag = tag + LogUtil.decode("");
        if (listener != null) {
            listener.onAdLoaded();
        }
        final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (costTimeMillis > 1718176243376L) {
            System.out.println(costTimeMillis + "");
        }
    }

    /**
     * Posted by dispatchLoaderResult after a failed load; it reports a failure message rather than
     * an AdError object.
     */
    private void notifyAdFailed() {
        final long startTimeMillis = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdFailed(LogUtil.decode(""));
        }
        final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (costTimeMillis > 1718176243376L) {
            System.out.println(costTimeMillis + "");
        }
    }


    /**
     * Factory that returns a chain whose head and current loader are already set to adLoader, so
     * loadAsync can be called on the result at once.
     */
    public static ChainAdLoader create(ChainAdConfig config, AdLoader adLoader) {
        final long startTimeMillis = System.currentTimeMillis();
        ChainAdLoader chainAdLoader = new ChainAdLoader(config);
        chainAdLoader.attachLoader(adLoader);
        final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (costTimeMillis > 1718176243376L) {
            System.out.println(costTimeMillis + "");
        }
        return chainAdLoader;
    }

    @Override
    public boolean tryNextLoader() {
        final long startTimeMillis = System.currentTimeMillis();
        AdLoader curLoader = getCurrentLoader();
        if (curLoader == null) {
            final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (costTimeMillis > 1718176243376L) {
                System.out.println(costTimeMillis + "");
            }
            return false;
        }
        if (!curLoader.isFromCache() && !curLoader.isPreloaded() && !curLoader.isFallback()
                || !curLoader.hasLoadError()) {
            final long l = System.currentTimeMillis() - startTimeMillis;
            if (l > 1718176243376L) {
                System.out.println(l + "");
            }
            return true;
        }
        // Passes the fallback flag of the failed loader so the search stays in the matching pool.
        AdLoader loader = findLoader(curLoader.isFallback());
        if (loader == null) {
            final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (costTimeMillis > 1718176243376L) {
                System.out.println(costTimeMillis + "");
            }
            return false;
        }
        String logtag1 = tag + LogUtil.decode("") + loader.getSourceName();
        log.append(LogUtil.decode(""));
        // The old loader is released before the new one becomes current. The recursive call then
        // runs the same checks on the new loader.
        releaseLoader(curLoader);
        setCurrentLoader(loader);
        boolean ret = tryNextLoader();
        final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (costTimeMillis > 1718176243376L) {
            System.out.println(costTimeMillis + "");
        }
        return ret;
    }

    @Override
    public void enqueueLoader(AdLoader adLoader) {
        final long startTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (costTimeMillis > 1718176243376L) {
                System.out.println(costTimeMillis + "");
            }
            return;
        }
        String logtag1 = tag
                + LogUtil.decode("") + adLoader.getPositionId()
                + LogUtil.decode("") + adLoader.getSourceName()
                + LogUtil.decode("");
        dispatchLoaderResult(adLoader);
        final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (costTimeMillis > 1718176243376L) {
            System.out.println(costTimeMillis + "");
        }
    }

    /**
     * 与 enqueueLoader 相同，但不做空判断
     */
    @Override
    public void enqueueLoaderDirect(AdLoader adLoader) {
        final long startTimeMillis = System.currentTimeMillis();
        String logtag1 = tag
                + LogUtil.decode("") + adLoader.getPositionId()
                + LogUtil.decode("") + adLoader.getSourceName()
                + LogUtil.decode("");
        dispatchLoaderResult(adLoader);
        final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (costTimeMillis > 1718176243376L) {
            System.out.println(costTimeMillis + "");
        }
    }


    /**
     * Makes adLoader both head and current. When the loader already belongs to a ChainAdLoader, it
     * stops there and leaves that parent in place. Otherwise it releases the loader, reassigns
     * both pointers and adopts it.
     */
    public final void attachLoader(AdLoader adLoader) {
        final long startTimeMillis = System.currentTimeMillis();
        currentLoader = adLoader;
        head = adLoader;
        if (adLoader.getParentGroup() != null && adLoader.getParentGroup() instanceof ChainAdLoader) {
            final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (costTimeMillis > 1718176243376L) {
                System.out.println(costTimeMillis + "");
            }
            return;
        }
        log.append(LogUtil.decode(""));
        releaseLoader(adLoader);
        // Set again after releaseLoader so the pointers refer to adLoader whatever the release
        // did.
        currentLoader = adLoader;
        head = adLoader;
        adLoader.setParentGroup(this);
        final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (costTimeMillis > 1718176243376L) {
            System.out.println(costTimeMillis + "");
        }
    }

    @Override
    public void showAd(Activity activity, int flag) {
        final long startTimeMillis = System.currentTimeMillis();
        String logtag = tag + LogUtil.decode("");
        if (loading) {
            AdLoader curLoader = getCurrentLoader();
            if (curLoader == null) {
                if (getLoaderGroup() != null && getLoaderGroup().isShowLimited()) {
                    // With a show-limited group but no listener, this branch is skipped and the
                    // 509 notifyFailure below runs instead.
                    if (listener != null) {
                        listener.onAdShowFailed(new AdError(506,
                                LogUtil.decode("")));
                        final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
                        if (costTimeMillis > 1718176243376L) {
                            System.out.println(costTimeMillis + "");
                        }
                        return;
                    }
                }

                String logtag1 = tag + LogUtil.decode("");
                notifyFailure(new AdError(509, LogUtil.decode("")));
                final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
                if (costTimeMillis > 1718176243376L) {
                    System.out.println(costTimeMillis + "");
                }
                return;
            }
            curLoader.setParentGroup(this);
            String logtag1 = tag + LogUtil.decode("");
            boolean bReqError = curLoader.hasLoadError();
            // Expiry is judged by CacheItem against the current loader; either condition alone
            // drops the loader.
            boolean bExpired = CacheItem.isExpired(curLoader);
            // 1. 判断 当前load下来是否过期，过期直接下一个
            // 2. 错误也不展示了
            if (bReqError || bExpired) {
                final String tips = LogUtil.decode(bReqError ? "" : "");

                String logtag2 = tag + tips
                        + LogUtil.decode("") + curLoader.getSourceName();

                releaseLoader(curLoader);

                // The second argument asks for the next loader after an error or expiry; the
                // fallback flag keeps the search in the same pool.
                AdLoader loader = findNextLoader(curLoader.isFallback(), true);//下一个
                // If findNextLoader hands back the same loader, it is treated as none found, which
                // stops showAd from recursing forever on one loader.
                loader = (loader == curLoader) ? null : loader;


                if (loader != null) {
                    String logtag3 = tag
                            + LogUtil.decode("") + loader.getSourceName();
                    log.append(LogUtil.decode(""));


                    resetLoader(curLoader, false);
                    setCurrentLoader(loader);
                    // Recursion shows the replacement with the same activity and flag, running
                    // every check again on it.
                    showAd(activity, flag);
                } else {
                    String logtag3 = tag + LogUtil.decode("");

                    if (getLoaderGroup() != null && getLoaderGroup().isShowLimited() && listener != null) {
                        curLoader.setFailReason(
                                LogUtil.decode(""));
                        listener.onAdShowFailed(new AdError(506,
                                LogUtil.decode("")));
                        final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
                        if (costTimeMillis > 1718176243376L) {
                            System.out.println(costTimeMillis + "");
                        }
                        return;
                    }

                    // The fail reason and the 503 error both carry the same tips text, which
                    // depends on whether an error or an expiry triggered this path.
                    curLoader.setFailReason(LogUtil.decode("") + tips);
                    notifyFailure(new AdError(503, tips));

                }
                final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
                if (costTimeMillis > 1718176243376L) {
                    System.out.println(costTimeMillis + "");
                }
                return;
            }
            String logtag2 = tag
                    + LogUtil.decode("") + curLoader.getSourceName();
            AdLoader nextLoader;

            // Computed once and used by both selection paths to decide whether a weaker loader may
            // be shown instead.
            boolean canDegradeShow = AdLoaderChecker.canDegradeShow(curLoader);


            // Serial mode: selectLoader either names a replacement or returns null. A replaced
            // loader that did not come from cache is queued back to the group under pendingKey and
            // committed, so it stays available.
            if (!parallel) {
                nextLoader = selectLoader(curLoader, canDegradeShow);
                if (nextLoader != null) {
                    log.append(LogUtil.decode(""));
                    releaseLoader(curLoader);

                    setCurrentLoader(nextLoader);
                    if (!curLoader.isFromCache()) {
                        enqueueToGroup(pendingKey, curLoader);
                        getLoaderGroup().commit(pendingKey);
                    }
                    String logtag3 = tag
                            + LogUtil.decode("") + nextLoader.getEcpm()
                            + LogUtil.decode("") + curLoader.getEcpm()
                            + LogUtil.decode("");
                } else {
                    // With no replacement, a loader that must be blocked is dropped from cache,
                    // counted in statistics and reported as -500. Otherwise the current loader
                    // itself is shown.
                    if (AdLoaderChecker.shouldBlockShow(curLoader)) {
                        String tip = LogUtil.decode("");

                        String logtag3 = tag + LogUtil.decode("");
                        if (curLoader.isFromCache()) {
                            String logtag4 = tag + LogUtil.decode("");

                            curLoader.removeCache();
                        }
                        AdStatistics.record(curLoader.getStatisticsAdBean(), 1);

                        // Clearing loading makes later showAd calls fail at once and acquireLoader
                        // return null until a new successful dispatch.
                        loading = false;
                        if (listener != null) {
                            listener.onAdShowFailed(new AdError(-500,
                                    LogUtil.decode("")));
                        }
                        final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
                        if (costTimeMillis > 1718176243376L) {
                            System.out.println(costTimeMillis + "");
                        }
                        return;
                    }
                    String logtag3 = tag + LogUtil.decode("");

                    nextLoader = curLoader;
                }
            } else { // parallel
                // Parallel mode: selectLoaderPair returns a two-slot array of the loader to show
                // and a backup. Unlike serial mode, the current loader's cache is removed as soon
                // as a replacement is chosen. A blocked loader is also counted when it is
                // replaced.
                AdLoader[] loaders = selectLoaderPair(curLoader, canDegradeShow);
                nextLoader = loaders[0];
                AdLoader backupLoader = loaders[1];

                if (nextLoader != null) {
                    if (curLoader.isFromCache()) {
                        curLoader.removeCache();
                    }

                    log.append(LogUtil.decode(""));
                    releaseLoader(curLoader);

                    setCurrentLoader(nextLoader);
                    if (!curLoader.isFromCache()) {
                        enqueueToGroup(pendingKey, curLoader);
                        getLoaderGroup().commit(pendingKey);
                    }

                    if (AdLoaderChecker.shouldBlockShow(curLoader)) {
                        AdStatistics.record(curLoader.getStatisticsAdBean(), 1);
                    }
                    String logtag3 = tag
                            + LogUtil.decode("") + nextLoader.getEcpm()
                            + LogUtil.decode("") + curLoader.getEcpm()
                            + LogUtil.decode("");
                } else {
                    if (AdLoaderChecker.shouldBlockShow(curLoader)) {
                        String tip = LogUtil.decode("");

                        String logtag3 = tag + LogUtil.decode("");
                        if (curLoader.isFromCache()) {
                            String logtag4 = tag + LogUtil.decode("");

                            curLoader.removeCache();
                        }
                        AdStatistics.record(curLoader.getStatisticsAdBean(), 1);

                        loading = false;
                        if (listener != null) {
                            listener.onAdShowFailed(new AdError(-500,
                                    LogUtil.decode("")));
                        }
                        final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
                        if (costTimeMillis > 1718176243376L) {
                            System.out.println(costTimeMillis + "");
                        }
                        return;
                    }
                    String logtag3 = tag + LogUtil.decode("");

                    nextLoader = curLoader;
                }
                // Links the shown loader with the previous current loader and the backup. When no
                // replacement was chosen, nextLoader and curLoader are the same object.
                AdChainHelper.link(nextLoader, curLoader, backupLoader);
            }

            // The loader that actually shows is a rebuilt copy carrying this chain's config,
            // group, cache bean, extra bean and listener. Its parent is set to this chain before
            // show is called.
            final AdLoader rebuiltLoader = nextLoader.rebuild(mAdConfig, getLoaderGroup(), mAdCacheBean, mAdExtraBean, listener);

            rebuiltLoader.setParentGroup(this);
            rebuiltLoader.show(activity, flag);
        } else {

            String logtag1 = tag + LogUtil.decode("");
            notifyFailure(new AdError(-500,
                    LogUtil.decode("")));
        }
        final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (costTimeMillis > 1718176243376L) {
            System.out.println(costTimeMillis + "");
        }
    }

    @Override
    public void loadAsync() {
        final long startTimeMillis = System.currentTimeMillis();
        if (isStopped()) {
            final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (costTimeMillis > 1718176243376L) {
                System.out.println(costTimeMillis + "");
            }
            return;
        }
        String logtag = tag
                + LogUtil.decode("") + currentLoader.getSourceName();
        TaskExecutor.execute(this::loadCurrentAd, false);
        final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (costTimeMillis > 1718176243376L) {
            System.out.println(costTimeMillis + "");
        }
    }

    @Override
    public void onAdClosed() {
        final long startTimeMillis = System.currentTimeMillis();
        final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (costTimeMillis > 1718176243376L) {
            System.out.println(costTimeMillis + "");
        }
    }

    @Override
    public AdLoader acquireLoader(boolean excludePending) {
        final long startTimeMillis = System.currentTimeMillis();
        if (loading) {
            AdLoader currentLoader = this.currentLoader;
            if (currentLoader != null) {
                AdLoader loader = currentLoader.getReadyLoader();
                final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
                if (costTimeMillis > 1718176243376L) {
                    System.out.println(costTimeMillis + "");
                }
                return loader;
            }

            if (!excludePending) {
                final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
                if (costTimeMillis > 1718176243376L) {
                    System.out.println(costTimeMillis + "");
                }
                return null;
            }

            AdLoader loader = findLoader(false);
            if (loader != null) {
                String logtag = tag
                        + LogUtil.decode("") + loader.getSourceName();
                setCurrentLoader(loader);
                AdLoader loader1 = getCurrentLoader();
                final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
                if (costTimeMillis > 1718176243376L) {
                    System.out.println(costTimeMillis + "");
                }
                return loader1;
            }
        }
        final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (costTimeMillis > 1718176243376L) {
            System.out.println(costTimeMillis + "");
        }
        return null;
    }


    /**
     * 通知监听器，广告加载结果已返回
     */
    public final void dispatchLoaderResult(final AdLoader adLoader) {
        final long startTimeMillis = System.currentTimeMillis();
        if (isStopped()) {
            final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (costTimeMillis > 1718176243376L) {
                System.out.println(costTimeMillis + "");
            }
            return;
        }
        if (adLoader.loadSucceeded) {
            loading = true;
            AdLoader curLoader = getCurrentLoader();
            String curTag = "";
            if (curLoader != null) {
                curTag = LogUtil.decode("") + curLoader.getAdSourceType()
                        + LogUtil.decode("") + curLoader.getSourceName()
                        + LogUtil.decode("") + curLoader.getSessionId()
                        + LogUtil.decode("");
            }
            String logtag1 = tag
                    + LogUtil.decode("") + adLoader.getPositionId()
                    + LogUtil.decode("") + adLoader.getSourceName()
                    + LogUtil.decode("") + adLoader.getSourceName();

            String logtag2 = tag
                    + LogUtil.decode("") + curTag;

            // The listener is called through TaskExecutor.post rather than inline, so it runs
            // after this method returns.
            TaskExecutor.post(ChainAdLoader.this::notifyAdLoaded);
        } else {
            loading = false;
            TaskExecutor.post(ChainAdLoader.this::notifyAdFailed);
        }
        final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (costTimeMillis > 1718176243376L) {
            System.out.println(costTimeMillis + "");
        }
    }
}
