/*
 * Wires loaders into a singly linked chain through each loader's next field.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdChainHelper {
    /** Links the given loaders, in order, as each one's next; nulls and repeats are left out. */
    public static void link(AdLoader... loaders) {
        List<AdLoader> chain = new ArrayList<>();
        for (AdLoader loader : loaders) {
            if (loader != null && !chain.contains(loader)) chain.add(loader);
        }
        // For a, null, b, a the chain is a, b, so a.next becomes b; the last loader's next is left
        // as it was, not cleared.
        for (int i = 0; i + 1 < chain.size(); i++) chain.get(i).next = chain.get(i + 1);
    }
}
