/*
 * A plain View whose one addition is a hook. After the framework's own work in
 * onDetachedFromWindow, it calls the listener set by setRemoveListener, once for each detach. A
 * new listener replaces the old one, and null turns the hook off.
 */
package com.cyridor.yun.component.views;

import android.content.Context;
import android.view.View;

/** A view that calls its listener when it is detached from the window, as when it is removed. */
public class ObservableRemoveView extends View {

    public interface OnRemoveListener {
        void onRemove();
    }

    private OnRemoveListener removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setRemoveListener(OnRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (removeListener != null) {
            removeListener.onRemove();
        }
    }
}
