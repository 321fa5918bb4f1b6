/*
 * Extends the load chain with waiting lists per key and a show counter. Loaders enqueued under a
 * key stay out of the cache until commit moves them all at once to the cache of their kind.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The loading group of a position, built for a group by {@link AdLoaderGroup#getLoaderGroup()}: it
 * loads the loaders appended to it as an {@link AdLoadChain}, counts the ads shown for the position,
 * and takes loaders back to the cache.
 */
public class AdLoaderPool extends AdLoadChain {
    /** Loaders waiting to go back to the cache, by key. */
    public final Map<String, List<AdLoader>> pending = new ConcurrentHashMap<>();
    public volatile int shows;

    public AdLoaderPool(AdGroupConfig config) {
        super(config);
    }

    @Override
    public AdLoaderPool getLoaderGroup() {
        // Returning itself keeps a pool from building a pool of its own.
        return this;
    }

    /** The loaders waiting under {@code key} enter the cache of their kind. */
    public void commit(String key) {
        // remove takes the list atomically, so a concurrent second commit of the same key finds
        // nothing and returns.
        List<AdLoader> loaders = pending.remove(key);
        if (loaders == null) return;
        for (AdLoader loader : loaders) AdCacheManager.cache(loader);
    }

    /** The position has shown as many ads as its config allows. */
    public boolean isShowLimited() {
        PositionConfigBean config = PositionConfigManager.getPositionConfig(adId);
        // A missing config, or a limit of zero or less, means no limit; with a limit of 3 and 3
        // shows, the position is limited.
        return config != null && config.showLimit > 0 && shows >= config.showLimit;
    }

    void enqueue(String key, AdLoader loader) {
        // computeIfAbsent creates each key's list once; the list allows repeats, so a loader
        // enqueued twice is handed to the cache twice.
        pending.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).add(loader);
    }
}
