/*
 * Logs each statistics event.
 */
package unnamed;

import android.util.Log;

/** Ad statistics: each event is logged; the reporting service behind it is not part of this library. */
public class AdStatistics {
    public static void record(Object adBean, int event) {
        // Logged at info level under the AdStatistics tag as the event number, a space, and the
        // bean's string form.
        Log.i("AdStatistics", event + " " + adBean);
    }
}
