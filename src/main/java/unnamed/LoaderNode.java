/*
 * Orders loaders for sorted collections: dearest first, then higher priority. A final
 * identity-hash step gives distinct loaders with equal eCPM and priority an order of their own.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** A loader in a sorted set: the higher eCPM first, then the higher priority. */
public class LoaderNode implements Comparable<LoaderNode> {
    public final AdLoader loader;

    public LoaderNode(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(LoaderNode other) {
        if (loader == other.loader) return 0;
        // The arguments are reversed to sort in descending order. eCPM 30 against 10 gives -1, so
        // the 30 loader comes first.
        int order = Double.compare(other.loader.getEcpm(), loader.getEcpm());
        if (order == 0) order = Integer.compare(AdLoaderSelector.getLoaderPriority(other.loader), AdLoaderSelector.getLoaderPriority(loader));
        if (order == 0) order = Integer.compare(System.identityHashCode(loader), System.identityHashCode(other.loader));
        return order;
    }
}
