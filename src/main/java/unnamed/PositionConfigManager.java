/*
 * A process-wide map from position id to config, shared by all threads. A later put for the same
 * id replaces the earlier config.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The position configs, as the caller hands them in. */
public class PositionConfigManager {
    private static final Map<String, PositionConfigBean> CONFIGS = new ConcurrentHashMap<>();

    public static PositionConfigBean getPositionConfig(String posId) {
        // ConcurrentHashMap throws on a null key, so a null id is answered with null here instead.
        return posId == null ? null : CONFIGS.get(posId);
    }

    public static void putPositionConfig(String posId, PositionConfigBean config) {
        CONFIGS.put(posId, config);
    }
}
