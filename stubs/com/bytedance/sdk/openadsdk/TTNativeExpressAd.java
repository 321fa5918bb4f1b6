/*
 * STAND-IN for ByteDance's Pangle SDK (com.bytedance.sdk.openadsdk), which no registry serves here.
 * Not ByteDance's code: a plain ad service with only the members this library calls, written from
 * its callers. It answers each request from what it is given, through the same callbacks, on the
 * main thread: an express ad with a view for a code id, an error for an empty one, no ad for a blank
 * bid; a view wider than the screen fails to render. A test's own call may slow its answers
 * (TTAdSdk.setResponseDelay).
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/** An express ad: a view of the slot's size with a dislike button, rendered on demand. */
public class TTNativeExpressAd {
    public static final int ERROR_RENDER = 107;

    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener interactionListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private FrameLayout view;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    /** This stand-in serves no download ads: the listener has nothing to hear. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    /**
     * This stub ignores the activity, and the dislike button calls the callback at once; Pangle
     * first shows its own dislike dialog in that activity.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public View getExpressAdView() {
        return view;
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("code_id", slot.codeId);
        info.put("bidding", slot.bid != null);
        return info;
    }

    /** Builds the view at the slot's width in dp, its height from the image's aspect when not given. */
    public void render() {
        TTAdSdk.answer(() -> {
            if (interactionListener == null) return; // destroyed
            float screenDp = Resources.getSystem().getDisplayMetrics().widthPixels / Resources.getSystem().getDisplayMetrics().density;
            if (slot.expressWidth <= 0 || slot.expressWidth > screenDp) {
                interactionListener.onRenderFail(view, "express width " + slot.expressWidth + " dp does not fit the screen", ERROR_RENDER);
                return;
            }
            float widthDp = slot.expressWidth;
            float heightDp = slot.expressHeight > 0 ? slot.expressHeight
                    : slot.imageWidth > 0 ? widthDp * slot.imageHeight / slot.imageWidth : widthDp;
            // The ad view here is a bare FrameLayout holding one button with no creative; Pangle
            // renders the ad's own content.
            view = new FrameLayout(context);
            Button dislike = new Button(context);
            dislike.setText("Not interested");
            dislike.setOnClickListener(clicked -> {
                if (dislikeCallback != null) dislikeCallback.onSelected(0, "not interested", false);
            });
            view.addView(dislike, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setOnClickListener(clicked -> {
                if (interactionListener != null) interactionListener.onAdClicked(clicked, 1);
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View attached) {
                    if (interactionListener != null) interactionListener.onAdShow(attached, 1);
                }

                @Override
                public void onViewDetachedFromWindow(View detached) {
                }
            });
            interactionListener.onRenderSuccess(view, widthDp, heightDp);
        }, 0);
    }

    public void destroy() {
        interactionListener = null;
        dislikeCallback = null;
        view = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
