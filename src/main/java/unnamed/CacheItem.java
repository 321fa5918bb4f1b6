/*
 * Wraps one loader for the cache. Expiry is asked of the loader itself, so the loader must not be
 * null.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** A loader held in an {@link AdCache}. */
public class CacheItem {
    public final AdLoader loader;

    public CacheItem(AdLoader loader) {
        this.loader = loader;
    }

    public static boolean isExpired(AdLoader loader) {
        return loader.isExpired();
    }
}
