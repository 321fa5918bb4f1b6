/*
 * STAND-IN for Baidu's mobads SDK (com.baidu.mobads.sdk.api), which no registry serves here.
 * Not Baidu's code: a plain ad service with only the members this library calls, written from its
 * callers. It answers each request from what it is given, through the same callbacks, on the main
 * thread: an ad for a numeric placement id, no ad for an empty one, a failure for any other.
 * A price that a test needs is set by the test's own call (BaiduNativeManager.setECPMLevel).
 */
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onADLoaded();

    void onAdFailed(int code, String message);

    void onADExposureFailed();

    void onADExposed();

    void onAdClick();

    void onLpClosed();

    void onAdClose();

    void onNoAd(int code, String message);

    /** @deprecated the ad's cache callbacks tell the same */
    @Deprecated
    void onVideoDownloadSuccess();

    /** @deprecated the ad's cache callbacks tell the same */
    @Deprecated
    void onVideoDownloadFailed();

    void onAdCacheSuccess();

    void onAdCacheFailed();
}
