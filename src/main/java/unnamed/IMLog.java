/*
 * A static logging facade: info passes the fixed TAG to log, and warning passes it to error.
 */
package unnamed;

public class IMLog {

    private static final String TAG = "IMLog :";


    /**
     * The TAG parameter shadows the private constant, so callers of debug, error and log supply
     * their own tag.
     */
    public static void debug(String TAG, String msg) {
    }

    public static void info(String msg) {
        log(TAG, msg);
    }

    public static void error(String TAG, String msg) {
    }
    public static void warning(String msg) {
        error(TAG, msg);
    }
    public static void log(String TAG, String msg) {
    }
}
