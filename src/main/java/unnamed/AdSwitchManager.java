/*
 * A switch per position, kept as a thread-safe set of switched-off ids in a singleton.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Whether a configured position may use the native ad cache; on unless switched off. */
public class AdSwitchManager {
    private static final AdSwitchManager INSTANCE = new AdSwitchManager();
    private final Set<String> disabled = ConcurrentHashMap.newKeySet();

    /**
     * Protected, so a subclass can build its own instance with its own separate set.
     */
    protected AdSwitchManager() {
    }

    public static AdSwitchManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(String posId, PositionConfigBean config) {
        // A position without config is always off, whatever the set holds.
        return config != null && !disabled.contains(posId);
    }

    public void setEnabled(String posId, boolean enabled) {
        // Adding an id twice, or removing an id that is absent, changes nothing.
        if (enabled) disabled.remove(posId); else disabled.add(posId);
    }
}
