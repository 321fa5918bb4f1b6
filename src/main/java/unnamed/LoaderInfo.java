/*
 * A snapshot of a loader's position, source and eCPM, read once at construction. Later changes to
 * the loader do not show in these fields.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** What a list of cached ads tells of each. */
public class LoaderInfo {
    public final AdLoader loader;
    public final String positionId;
    public final String sourceName;
    public final double ecpm;

    public LoaderInfo(AdLoader loader) {
        this.loader = loader;
        this.positionId = loader.getPositionId();
        this.sourceName = loader.getSourceName();
        this.ecpm = loader.getEcpm();
    }
}
