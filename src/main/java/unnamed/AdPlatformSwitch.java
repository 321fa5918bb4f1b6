/*
 * A process-wide flag that any thread may read or set.
 */
package unnamed;

/** Whether the banner ad cache is used; on unless switched off. */
public class AdPlatformSwitch {
    /**
     * Volatile, so a change made on one thread is seen by readers on other threads.
     */
    private static volatile boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        AdPlatformSwitch.enabled = enabled;
    }
}
