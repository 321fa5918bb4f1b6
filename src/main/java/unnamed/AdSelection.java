/*
 * A mutable holder that a group fills; both fields start as null.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** A group's view of its loaders: the loaded one it would pick, and the one it works on. */
public class AdSelection {
    public AdLoader candidate;
    public AdLoader chosen;
}
