/*
 * Static checks that the groups use before they pick or show a loader.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class AdLoaderChecker {
    /** Loaded, not expired and not shown yet. */
    public static boolean isLoaderValid(AdLoader loader) {
        return loader != null && loader.isAdValid();
    }

    /** A preloaded ad may give way to a cached one without a price comparison. */
    public static boolean canDegradeShow(AdLoader loader) {
        // Unlike the other checks, a null loader throws here.
        return loader.isPreloaded();
    }

    public static boolean shouldBlockShow(AdLoader loader) {
        // Blocks exactly when isLoaderValid is false, a null loader included.
        return !isLoaderValid(loader);
    }
}
