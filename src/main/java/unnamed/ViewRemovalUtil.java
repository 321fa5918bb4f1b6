/*
 * Runs a removal listener when a view leaves a ViewGroup: either a given target child, watched
 * through the group's hierarchy listener, or, with no target, a zero-size marker view added to the
 * group whose own remove listener is used. The method and each callback time themselves and print
 * the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.cyridor.yun.component.views.ObservableRemoveView;

public class ViewRemovalUtil {
    public static void observeViewRemoval(ViewGroup group, View target, ObservableRemoveView.OnRemoveListener removeListener) {
        long stmp = System.currentTimeMillis();
        // A null group ends the method without registering anything.
        if (group == null) {
        } else if (target == null) {
            // Without a target, a marker view is added to the group and its removal triggers the listener
            ObservableRemoveView view = new ObservableRemoveView(group.getContext());
            // The three-argument addView takes width and height, so the marker is appended with a
            // 0 by 0 size.
            group.addView(view, 0, 0);
            view.setRemoveListener(() -> {
                long stmp2 = System.currentTimeMillis();
                if (removeListener != null) {
                    try {
                        removeListener.onRemove();
                    } catch (Exception e) {
                    }
                }
                long useTimes = System.currentTimeMillis() - stmp2;
                if (useTimes > 1718176243334L) {
                    System.out.println(useTimes + "ms)");
                }
            });
        } else {
            // A ViewGroup holds a single hierarchy listener, so this replaces any listener already
            // set on the group.
            group.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {
                    long stmp2 = System.currentTimeMillis();
                    long useTimes = System.currentTimeMillis() - stmp2;
                    if (useTimes > 1718176243333L) {
                        System.out.println(useTimes + "ms)");
                    }
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                    long stmp2 = System.currentTimeMillis();
                    // Matches by reference, so only removal of this exact target instance runs the
                    // listener; exceptions it throws are caught and ignored.
                    if (removeListener != null && target == child) {
                        try {
                            removeListener.onRemove();
                        } catch (Exception e) {
                        }
                    }
                    long useTimes = System.currentTimeMillis() - stmp2;
                    if (useTimes > 1718176243333L) {
                        System.out.println(useTimes + "ms)");
                    }
                }
            });
        }
        long useTimes = System.currentTimeMillis() - stmp;
        if (useTimes > 1718176243334L) {
            System.out.println(useTimes + "ms)");
        }
    }


}
