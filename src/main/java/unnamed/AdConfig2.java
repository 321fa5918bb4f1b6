package unnamed;

import com.cyridor.yun.major.adcore.core.XYAdHandler;

/** The config of a {@link ChainAdLoader}. */
public class AdConfig2 extends AdGroupConfig {
    public AdConfig2(String id, AdListener listener, XYAdHandler handler, long loadDelay, boolean parallel, AdConfig adConfig) {
        super(id, listener, handler, loadDelay, parallel, adConfig);
    }
}
