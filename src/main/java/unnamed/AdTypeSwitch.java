/*
 * The same switch per position as its parent, with a separate singleton and therefore a separate
 * set of switched-off ids.
 */
package unnamed;

/** Whether a configured position may use the interstitial ad cache; on unless switched off. */
public class AdTypeSwitch extends AdSwitchManager {
    private static final AdTypeSwitch INSTANCE = new AdTypeSwitch();

    public static AdTypeSwitch getInstance() {
        return INSTANCE;
    }
}
