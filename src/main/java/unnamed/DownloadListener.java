/*
 * Holds the loader whose ad started the download. The reference is fixed at construction.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** Hears the app downloads that a Pangle ad starts, for its loader. */
public class DownloadListener implements TTAppDownloadListener {
    public final AdLoader loader;

    public DownloadListener(AdLoader loader) {
        this.loader = loader;
    }
}
