/*
 * Detaches a view from its parent ViewGroup so it can be added to another one. A null view or a
 * view with no parent is left alone.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ExpressViewHelper {
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
