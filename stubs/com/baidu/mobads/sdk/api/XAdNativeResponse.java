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

public class XAdNativeResponse implements NativeResponse {
    private final BaiduNativeManager manager;
    private final BaiduNativeManager.FeedAdListener feedListener;
    private final String ecpmLevel;
    /** What the ad service was told of this ad's auction. */
    public String biddingResult;

    XAdNativeResponse(BaiduNativeManager manager, BaiduNativeManager.FeedAdListener feedListener) {
        this.manager = manager;
        this.feedListener = feedListener;
        // The price is read from the setECPMLevel map when the ad is built, so a later
        // setECPMLevel call leaves this ad unchanged. The Baidu SDK takes the price from the
        // server.
        this.ecpmLevel = BaiduNativeManager.ecpmLevel(manager.placementId);
    }

    @Override
    public String getECPMLevel() {
        return ecpmLevel;
    }

    @Override
    public void biddingSuccess(String price) {
        biddingResult = "win " + price;
    }

    @Override
    public void biddingFail(String winnerPrice, HashMap<String, Object> params) {
        biddingResult = "loss to " + winnerPrice + " " + params;
    }

    /** A click opens the ad's landing page, which this stand-in closes at once. */
    @Override
    public void registerViewForInteraction(View view, AdInteractionListener listener) {
        view.setOnClickListener(clicked -> {
            listener.onAdClick();
            feedListener.onLpClosed();
        });
        BaiduNativeManager.answer(listener::onADExposed);
    }

    /** Downloads the ad's video: there is one when the manager asked for video ads. */
    public void preloadVideoMaterial() {
        BaiduNativeManager.answer(manager.video ? feedListener::onVideoDownloadSuccess : feedListener::onVideoDownloadFailed);
    }
}
