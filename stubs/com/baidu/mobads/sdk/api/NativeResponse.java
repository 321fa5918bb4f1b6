/*
 * STAND-IN for Baidu's mobads SDK (com.baidu.mobads.sdk.api), which no registry serves here.
 * Not Baidu's code: a plain ad service with only the members this library calls, written from its
 * callers. It answers each request from what it is given, through the same callbacks, on the main
 * thread: an ad for a numeric placement id, no ad for an empty one, a failure for any other.
 * A price that a test needs is set by the test's own call (BaiduNativeManager.setECPMLevel).
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.HashMap;

public interface NativeResponse {
    String getECPMLevel();

    /** Tells the ad service that this ad won its auction at {@code price}. */
    void biddingSuccess(String price);

    /** Tells the ad service that this ad lost its auction to {@code winnerPrice}. */
    void biddingFail(String winnerPrice, HashMap<String, Object> params);

    /** Shows the ad on {@code view}: its exposure and the clicks on the view go to {@code listener}. */
    void registerViewForInteraction(View view, AdInteractionListener listener);

    interface AdInteractionListener {
        void onADExposed();

        void onAdClick();
    }
}
