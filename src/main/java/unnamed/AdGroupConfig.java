/*
 * Immutable settings that a loader group copies into its own fields when it is built; the id also
 * becomes the group's initial pending key.
 */
package unnamed;

import com.cyridor.yun.major.adcore.core.XYAdHandler;

/** What a loader group is built with. */
public class AdGroupConfig {
    /** The position the group loads for. */
    public final String id;
    /**
     * The listener the group reports to; groups check it for null before each call.
     */
    public final AdListener listener;
    /**
     * The group reaches the ad cache and its debug info through this handler, and skips cache
     * lookups when it is null.
     */
    public final XYAdHandler handler;
    /** How long the group waits for its loaders before it decides, in milliseconds. */
    public final long loadDelay;
    /** Show with a backup: the best cached ad, then the current loader, then the next best. */
    public final boolean parallel;
    public final AdConfig adConfig;

    public AdGroupConfig(String id, AdListener listener, XYAdHandler handler, long loadDelay, boolean parallel, AdConfig adConfig) {
        this.id = id;
        this.listener = listener;
        this.handler = handler;
        this.loadDelay = loadDelay;
        this.parallel = parallel;
        this.adConfig = adConfig;
    }

    public String getId() {
        return id;
    }
}
