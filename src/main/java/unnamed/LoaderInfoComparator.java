/*
 * Compares the loaders' live values, not the snapshot fields. It builds a fresh LoaderNode pair
 * for each comparison.
 */
package unnamed;

import java.util.Comparator;

/** Best first, in the order {@link LoaderNode} gives loaders. */
public class LoaderInfoComparator implements Comparator<LoaderInfo> {
    @Override
    public int compare(LoaderInfo a, LoaderInfo b) {
        return new LoaderNode(a.loader).compareTo(new LoaderNode(b.loader));
    }
}
