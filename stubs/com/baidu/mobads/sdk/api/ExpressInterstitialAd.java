/*
 * STAND-IN for Baidu's mobads SDK (com.baidu.mobads.sdk.api), which no registry serves here.
 * Not Baidu's code: a plain ad service with only the members this library calls, written from its
 * callers. It answers each request from what it is given, through the same callbacks, on the main
 * thread: an ad for a numeric placement id, no ad for an empty one, a failure for any other.
 * A price that a test needs is set by the test's own call (BaiduNativeManager.setECPMLevel).
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.HashMap;

/** An interstitial: shown over the activity's content, with a close button. */
public class ExpressInterstitialAd {
    private final String placementId;
    private ExpressInterstitialListener listener;
    private volatile boolean ready;
    /** What the ad service was told of this ad's auction. */
    public String biddingResult;

    public ExpressInterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    /** An interstitial covers the activity: it takes no size from the request. */
    public void setRequestParameters(RequestParameters parameters) {
    }

    @SuppressWarnings("deprecation")
    public void load() {
        BaiduNativeManager.answer(() -> {
            Integer error = BaiduNativeManager.placementError(placementId);
            if (error == null) {
                listener.onADLoaded();
                ready = true;
                listener.onVideoDownloadSuccess();
                listener.onAdCacheSuccess();
            } else if (error == BaiduNativeManager.ERROR_NO_AD) {
                listener.onNoAd(error, "no ad for an empty placement id");
            } else {
                listener.onAdFailed(error, "not a placement id: " + placementId);
            }
        });
    }

    /**
     * The price comes from BaiduNativeManager.setECPMLevel, or "0" when unset, rather than from
     * the server's answer as in the Baidu SDK.
     */
    public String getECPMLevel() {
        return BaiduNativeManager.ecpmLevel(placementId);
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows the ad once, over the activity; a click on it and its close button go to the listener. */
    public void show(Activity activity) {
        if (!ready || activity == null || activity.isFinishing()) {
            listener.onADExposureFailed();
            return;
        }
        ready = false;
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout adView = new FrameLayout(activity);
        Button close = new Button(activity);
        close.setText("Close");
        adView.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        adView.setOnClickListener(clicked -> listener.onAdClick());
        close.setOnClickListener(clicked -> {
            content.removeView(adView);
            listener.onAdClose();
        });
        content.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        listener.onADExposed();
    }

    public void biddingFail(String winnerPrice, HashMap<String, Object> params) {
        biddingResult = "loss to " + winnerPrice + " " + params;
    }
}
