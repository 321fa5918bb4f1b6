/*
 * Converts using the system display density and rounds to the nearest whole number. At density
 * 2.75, 100 px gives 36 dp and 16 dp gives 44 px.
 */
package unnamed;

import android.content.res.Resources;

/** Pixels and dp, at the display's density. */
public class DisplayUtils {
    public static int pxToDp(int px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
