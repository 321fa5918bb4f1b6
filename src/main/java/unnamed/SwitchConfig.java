/*
 * Reads the log level on every call. Nothing is cached, so a change takes effect at once.
 */
package unnamed;

import android.util.Log;

public class SwitchConfig {
    /** On when debug logging is on for the ad groups ({@code setprop log.tag.AdGroup DEBUG}). */
    public static boolean isEnabled() {
        return Log.isLoggable("AdGroup", Log.DEBUG);
    }
}
