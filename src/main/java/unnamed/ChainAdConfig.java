/*
 * Adds nothing of its own. Every setting, including the load delay and the parallel flag, passes
 * straight to AdGroupConfig.
 */
package unnamed;

import com.cyridor.yun.major.adcore.core.XYAdHandler;

/** The config of a {@link ChainAdLoader}. */
public class ChainAdConfig extends AdGroupConfig {
    public ChainAdConfig(String id, AdListener listener, XYAdHandler handler, long loadDelay, boolean parallel, AdConfig adConfig) {
        super(id, listener, handler, loadDelay, parallel, adConfig);
    }
}
