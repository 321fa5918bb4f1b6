/*
 * Holds one static cache per ad kind for the whole process and routes each loaded loader to the
 * cache that matches its source type. Callers reach a cache through its getter, or hand a loader
 * to cache.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;

/** The four caches of loaded ads, one per kind. */
public class AdCacheManager {
    /**
     * Static and final, so every group in the process shares these four caches for as long as the
     * process runs.
     */
    private static final AdCache SPLASH = new AdCache();
    private static final AdCache NATIVE = new AdCache();
    private static final AdCache INTERSTITIAL = new AdCache();
    private static final AdCache BANNER = new AdCache();

    public static AdCache getSplashCache() {
        return SPLASH;
    }

    public static AdCache getNativeCache() {
        return NATIVE;
    }

    public static AdCache getInterstitialCache() {
        return INTERSTITIAL;
    }

    public static AdCache getBannerCache() {
        return BANNER;
    }

    /** A loaded ad enters the cache of its kind. */
    public static void cache(AdLoader loader) {
        // The loader must not be null; its source type is read once and compared by identity
        // against the enum constants.
        AdSourceType type = loader.getAdSourceType();
        // INTERACTION goes to the interstitial cache, and any type other than SPLASH, INTERACTION
        // or BANNER, FEED included, falls to the native cache.
        AdCache cache = type == AdSourceType.SPLASH ? SPLASH
                : type == AdSourceType.INTERACTION ? INTERSTITIAL
                : type == AdSourceType.BANNER ? BANNER : NATIVE;
        cache.put(loader);
    }
}
