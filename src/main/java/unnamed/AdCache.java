/*
 * Keeps loaders in insertion-ordered sets of CacheItem, one set per position, and ranks them on
 * demand by putting LoaderNode wrappers into a TreeSet, whose order decides which is best. A
 * loader belongs to at most one cache: put takes it out of any earlier cache and sets
 * loader.cache, and remove clears that link. AdLoader.removeCache and destroy call back into
 * remove. The changing methods and getCacheItems hold the cache's lock, while the ranking methods
 * work on the copy that getCacheItems returns.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Loaded ads kept for later, by the position they were loaded for. The queries return valid ads,
 * best first; whether one should replace the caller's current loader is AdLoaderSelector's choice.
 */
public class AdCache {
    private final Map<String, Set<CacheItem>> items = new HashMap<>();

    synchronized void put(AdLoader loader) {
        // Leaving the old cache first keeps the one-cache rule. Putting a loader again into the
        // same cache also drops its old item before the new one is added.
        if (loader.cache != null) loader.cache.remove(loader);
        items.computeIfAbsent(loader.getPositionId(), key -> new LinkedHashSet<>()).add(new CacheItem(loader));
        loader.cache = this;
    }

    public synchronized void remove(AdLoader loader) {
        Set<CacheItem> set = items.get(loader.getPositionId());
        // Items are matched by identity of the wrapped loader.
        if (set != null) set.removeIf(item -> item.loader == loader);
        // The back-link is cleared only when it points here, so a loader already moved to another
        // cache keeps that link.
        if (loader.cache == this) loader.cache = null;
    }

    public synchronized Set<CacheItem> getCacheItems(String posId, boolean validOnly) {
        Set<CacheItem> result = new LinkedHashSet<>();
        for (CacheItem item : items.getOrDefault(posId, Collections.emptySet())) {
            if (!validOnly || AdLoaderChecker.isLoaderValid(item.loader)) result.add(item);
        }
        return result;
    }

    /** The best and the second best valid ad cached for the position; null where there is none. */
    public AdLoader[] getCachedLoaders(String posId, AdLoader current, boolean fromPre) {
        // A TreeSet keeps one node per position in LoaderNode's order, so nodes that compare as
        // equal collapse into one.
        TreeSet<LoaderNode> nodes = new TreeSet<>();
        for (CacheItem item : getCacheItems(posId, true)) nodes.add(new LoaderNode(item.loader));
        AdLoader[] best = new AdLoader[2];
        Iterator<LoaderNode> it = nodes.iterator();
        // One valid ad gives [it, null], and none gives [null, null].
        for (int i = 0; i < best.length && it.hasNext(); i++) best[i] = it.next().loader;
        return best;
    }

    public AdLoader getCachedLoader(String posId, AdLoader current, boolean fromPre, boolean validOnly) {
        TreeSet<LoaderNode> nodes = new TreeSet<>();
        for (CacheItem item : getCacheItems(posId, validOnly)) nodes.add(new LoaderNode(item.loader));
        // With validOnly false, loaders that fail the validity check are ranked too.
        return nodes.isEmpty() ? null : nodes.first().loader;
    }

    /** Banner queries also carry the asking position and its ad type; banners are cached by their own position. */
    public AdLoader[] getCachedLoaders(String bannerPosId, String posId, int adType, AdLoader current, boolean fromPre) {
        return getCachedLoaders(bannerPosId, current, fromPre);
    }

    public AdLoader getCachedLoader(String bannerPosId, String posId, int adType, AdLoader current, boolean fromPre, boolean validOnly) {
        return getCachedLoader(bannerPosId, current, fromPre, validOnly);
    }
}
