/*
 * Holds one network ad's load state and reports it to the loader's group. startLoad resets that
 * state under a fresh session id, arms an optional timeout on the main-thread handler and calls
 * the subclass's loadAd. complete seals the result once: it stamps the load time, drops the
 * handler's pending work and tells the parent AdLoaderGroup. Inside a group, loaders form a singly
 * linked list through next, which getReadyLoader and onSelected walk, and a loader sits in at most
 * one AdCache. An ad is valid while it loaded successfully, has not been consumed and has not
 * expired.
 */
package com.cyridor.yun.major.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import unnamed.AdCache;
import unnamed.AdConfig;
import unnamed.AdContainer;
import unnamed.AdError;
import unnamed.AdListener;
import unnamed.AdListenerAdapter;
import unnamed.AdLoaderGroup;
import unnamed.AdLoaderPool;

/**
 * The base of every network loader. {@link #startLoad()} runs the network's load ({@link #loadAd()});
 * the loader learns its result through its own {@link #adListener} (success) and
 * {@link #notifyLoadFailed()} (failure), then tells its parent group.
 */
public abstract class AdLoader {
    public final Context context;
    public AdConfig adConfig;
    public final PositionConfigBean.PositionConfigItem positionConfigItem;
    public final AdContainer adContainer;
    /** The position this loader serves. */
    public final String posId;
    /** The network's id of the ad unit. */
    public final String placementId;
    /** Learns this loader's results and passes every event on to the caller's listener. */
    public AdListener adListener;
    /** The load timeout in seconds; 0 waits for the network. */
    public int timeout;

    /**
     * The timeout task reads these flags without the lock, while startLoad and complete write them
     * under the lock on this.
     */
    public volatile boolean loadComplete;
    public volatile boolean loadSucceeded;
    public boolean preloaded;
    /** Taken from another group's loaders. */
    public boolean fallback;
    /** The loader to try after this one in its group. */
    public AdLoader next;
    /** The cache that holds this loader, if any. */
    public AdCache cache;
    /** The pool of the group that shows this loader. */
    public AdLoaderPool pool;
    /** The loader whose bid beat this one's. */
    public AdLoader bidWinner;

    /**
     * This starts at the configured eCPM. setEcpm may replace it, while getBidPrice keeps
     * returning the configured value.
     */
    private double ecpm;
    /**
     * displayAd sets this and the next startLoad clears it.
     */
    private volatile boolean consumed;
    /**
     * The uptime at which complete ran; isExpired counts from here.
     */
    private long loadedAt;
    /**
     * A new id for each startLoad. A timeout armed by an earlier load compares its id against this
     * one, so a stale timer cannot fail a newer load.
     */
    private String sessionId;
    private String errorMessage;
    private String failReason;
    private AdLoaderGroup parentGroup;
    /**
     * Carries the timeout and the posted notice on the main looper. complete and destroy clear all
     * of its callbacks, which also cancels the timeout.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdLoader(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem,
                    AdListener listener, AdContainer adContainer, String posId) {
        this.context = context;
        this.adConfig = adConfig;
        this.positionConfigItem = positionConfigItem;
        this.adContainer = adContainer;
        this.posId = posId;
        this.placementId = positionConfigItem.placementId;
        this.ecpm = positionConfigItem.ecpm;
        // The caller's listener is wrapped together with this loader; rebuild replaces the wrapper
        // in the same way.
        this.adListener = new AdListenerAdapter(listener, this);
    }

    /** The network's load; it ends in {@code adListener.onAdLoaded()} or {@link #notifyLoadFailed()}. */
    public abstract void loadAd();

    /** The network's show. */
    public abstract void showAd(Activity activity);

    /**
     * Loads a fresh, unshown ad; a load that outlasts {@link #timeout} fails. A loader that still holds
     * a valid ad tells its group so on the main thread, as a network's answer would come.
     */
    public void startLoad() {
        if (isAdValid()) {
            // The loader's state is left as it is, so loadedAt and the session stay from the
            // earlier load and the expiry clock keeps running.
            handler.post(this::notifyParent);
            return;
        }
        final String session;
        // Resets under the same lock that complete takes, so complete never sees a half-reset
        // load. Clearing loadComplete is what allows complete to record the new result.
        synchronized (this) {
            loadComplete = false;
            loadSucceeded = false;
            errorMessage = null;
            consumed = false;
            session = sessionId = UUID.randomUUID().toString();
        }
        if (timeout > 0) {
            // With a timeout of 45 the task runs 45 000 ms later. It fails the load only if no
            // result has come and no later startLoad has replaced the session.
            handler.postDelayed(() -> {
                if (!loadComplete && session.equals(sessionId)) {
                    setErrorMessage("load timed out after " + timeout + " s");
                    notifyLoadFailed();
                }
            }, timeout * 1000L);
        }
        // loadAd runs after the timer is armed. Even an answer delivered inside loadAd reaches
        // complete, whose removeCallbacksAndMessages then cancels the timer.
        loadAd();
    }

    /** Records the load's result once; false when the load had already ended. */
    public boolean complete(boolean success) {
        synchronized (this) {
            // The first result wins: a network answer arriving after a timeout, or a second
            // callback, returns false and changes nothing.
            if (loadComplete) return false;
            loadComplete = true;
            loadSucceeded = success;
            loadedAt = SystemClock.uptimeMillis();
        }
        // Runs outside the lock and removes both the timeout and any posted notifyParent still
        // pending on this handler.
        handler.removeCallbacksAndMessages(null);
        notifyParent();
        return true;
    }

    private void notifyParent() {
        // Reads the group once into a local, so the null check and the call see the same value.
        AdLoaderGroup group = parentGroup;
        if (group != null) group.onLoaderComplete(this);
    }

    public void setErrorMessage(String message) {
        errorMessage = message;
    }

    public void notifyLoadFailed() {
        // Passes the text from the last setErrorMessage, or null if none was set since startLoad.
        adListener.onAdFailed(errorMessage);
    }

    public void reportShowFailure(int code, String message) {
        adListener.onAdShowFailed(new AdError(code, message));
    }

    /** Spends the ad: a shown ad is not shown again. */
    public void displayAd() {
        // Only marks the ad as spent: isAdValid is false from then on, until the next startLoad
        // clears the mark.
        consumed = true;
    }

    public void show(Activity activity, int flag) {
        // The show is counted on the pool, if there is one, before the network shows the ad.
        if (pool != null) pool.shows++;
        showAd(activity);
    }

    /**
     * Binds this loader to the chain that shows it: its config, its pool and its listener. The chain's
     * cache and extra beans are carried for networks that need them; these do not.
     */
    public AdLoader rebuild(AdConfig config, AdLoaderPool pool, Object cacheBean, Object extraBean, AdListener listener) {
        // A null config keeps the current one. pool is replaced even by null, and the listener is
        // wrapped again so that events go to the chain's listener.
        if (config != null) adConfig = config;
        this.pool = pool;
        adListener = new AdListenerAdapter(listener, this);
        return this;
    }

    public boolean isAdValid() {
        // For example, an ad that loaded 30 s ago with a 60 000 ms expiry and has not been shown
        // is valid.
        return loadSucceeded && !consumed && !isExpired();
    }

    public boolean isExpired() {
        long expireMillis = positionConfigItem.expireMillis;
        // Only a successful load can expire. An ad loaded at uptime 10 000 with a 60 000 ms expiry
        // is expired from 70 001 on.
        return loadSucceeded && expireMillis > 0 && SystemClock.uptimeMillis() - loadedAt > expireMillis;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public boolean hasLoadError() {
        // True only once a result has come and that result was a failure; a load still running is
        // neither failed nor succeeded.
        return loadComplete && !loadSucceeded;
    }

    public boolean isFromCache() {
        // AdCache.put sets this link and AdCache.remove clears it.
        return cache != null;
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    public boolean isFallback() {
        return fallback;
    }

    public void removeCache() {
        // The cache is read into a local; AdCache.remove clears loader.cache when it points to
        // that cache.
        AdCache holder = cache;
        if (holder != null) holder.remove(this);
    }

    /** Prepares a loader taken from a cache for its new use. */
    public void infoInit() {
        // The loader's ad and state stay as they are. Only its cache entry goes, so the cache
        // cannot hand the loader out again.
        removeCache();
    }

    public AdLoaderGroup getParentGroup() {
        return parentGroup;
    }

    public void setParentGroup(AdLoaderGroup parentGroup) {
        this.parentGroup = parentGroup;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public AdLoader next() {
        return next;
    }

    /** This loader, or the first after it in its group, that holds a valid ad. */
    public AdLoader getReadyLoader() {
        // Walks next from this loader onward, so loaders earlier in the group are not checked.
        for (AdLoader loader = this; loader != null; loader = loader.next) {
            if (loader.isAdValid()) return loader;
        }
        return null;
    }

    /** The loader that this loader's group holds, else as {@link #getReadyLoader()}. */
    public AdLoader pollReady() {
        AdLoaderGroup group = parentGroup;
        return group != null ? group.findLoader() : getReadyLoader();
    }

    /** Its group shows this loader: the group's other bidders lose to it. */
    public void onSelected() {
        AdLoaderGroup group = parentGroup;
        if (group == null) return;
        // Unlike getReadyLoader, this walks the whole group from its head. Only loaded loaders
        // that are bidding are told, each with this loader as the winner.
        for (AdLoader loader = group.head; loader != null; loader = loader.next) {
            if (loader != this && loader.loadSucceeded && loader.isBidding()) loader.onBidLoss(this);
        }
    }

    public void onBidLoss(AdLoader winner) {
        // The base only records the winner.
        bidWinner = winner;
    }

    public AdSourceType getAdSourceType() {
        return positionConfigItem.sourceType;
    }

    public boolean getSplashAd() {
        return getAdSourceType() == AdSourceType.SPLASH;
    }

    public boolean getInterstitialAd() {
        return getAdSourceType() == AdSourceType.INTERACTION;
    }

    public boolean getDrawAd() {
        return getAdSourceType() == AdSourceType.DRAW;
    }

    /** Priced by auction (bidding) rather than by its configured eCPM. */
    public boolean getAuction() {
        return positionConfigItem.bidding;
    }

    /** Whether the network takes part in bidding. */
    public boolean isBiddingEnabled() {
        // Always true here, so isBidding follows the source's configured bidding flag unless a
        // subclass answers otherwise.
        return true;
    }

    public boolean isBidding() {
        return getAuction() && isBiddingEnabled();
    }

    public PositionConfigBean.PositionConfigItem getSource() {
        return positionConfigItem;
    }

    public String getSourceName() {
        return getClass().getSimpleName();
    }

    public String getPositionId() {
        return posId;
    }

    public double getEcpm() {
        return ecpm;
    }

    /** A new price; a loaded loader tells its group. */
    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
        AdLoaderGroup group = parentGroup;
        // Only a loaded loader that has a group reports the change; a price set before that is
        // simply held.
        if (loadSucceeded && group != null) group.onLoaderUpdate(this);
    }

    /** The price asked before any bid: the configured eCPM. */
    public double getBidPrice() {
        return positionConfigItem.ecpm;
    }

    public String getLabel() {
        // For example, "BaiduFeedAd@home": the simple class name, then the position.
        return getSourceName() + "@" + posId;
    }

    public String getSummary() {
        // For example, "BaiduFeedAd@feed ecpm=50.0 loading", or "… failed: load timed out after 45
        // s" once the timeout has fired.
        return getLabel() + " ecpm=" + ecpm + (loadSucceeded ? " loaded" : loadComplete ? " failed: " + errorMessage : " loading");
    }

    public String getSessionId() {
        return sessionId;
    }

    public Map<String, Object> getStatisticsAdBean() {
        // Each call builds a new map, and failReason may be null.
        Map<String, Object> bean = new HashMap<>();
        bean.put("posId", posId);
        bean.put("source", getSourceName());
        bean.put("ecpm", ecpm);
        bean.put("session", sessionId);
        bean.put("failReason", failReason);
        return bean;
    }

    /** The network's own ad object. */
    public Object getRawObject() throws Throwable {
        return null;
    }

    public void destroy() {
        // Cancels the pending timeout and posted notices and leaves the cache, but does not reset
        // the load state.
        handler.removeCallbacksAndMessages(null);
        removeCache();
    }
}
