/*
 * STAND-IN for Baidu's mobads SDK (com.baidu.mobads.sdk.api), which no registry serves here.
 * Not Baidu's code: a plain ad service with only the members this library calls, written from its
 * callers. It answers each request from what it is given, through the same callbacks, on the main
 * thread: an ad for a numeric placement id, no ad for an empty one, a failure for any other.
 * A price that a test needs is set by the test's own call (BaiduNativeManager.setECPMLevel).
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BaiduNativeManager {
    public static final int ERROR_NO_AD = 3040;
    public static final int ERROR_PLACEMENT_ID = 1010;

    /**
     * Prices come only from this map, filled by setECPMLevel, with "0" for an unset placement. In
     * the Baidu SDK, an ad's price comes from the server's answer.
     */
    private static final Map<String, String> ECPM_LEVELS = new ConcurrentHashMap<>();

    final Context context;
    final String placementId;
    final boolean video;

    public BaiduNativeManager(Context context, String placementId) {
        this(context, placementId, false);
    }

    /** With {@code video}, the ads come with video material to preload. */
    public BaiduNativeManager(Context context, String placementId, boolean video) {
        this.context = context;
        this.placementId = placementId;
        this.video = video;
    }

    /** The price the ad service bids for a placement; "0" unless set. */
    public static void setECPMLevel(String placementId, String ecpmLevel) {
        ECPM_LEVELS.put(placementId, ecpmLevel);
    }

    static String ecpmLevel(String placementId) {
        return ECPM_LEVELS.getOrDefault(placementId, "0");
    }

    /** Runs on the main thread: the ad service's answers arrive there. */
    static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** The request's failure for a placement id, or null when it can be served. */
    static Integer placementError(String placementId) {
        if (placementId == null || placementId.isEmpty()) return ERROR_NO_AD;
        return placementId.matches("\\d+") ? null : ERROR_PLACEMENT_ID;
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        answer(() -> {
            Integer error = placementError(placementId);
            if (error == null) {
                List<NativeResponse> ads = Collections.singletonList(new XAdNativeResponse(this, listener));
                listener.onNativeLoad(ads);
            } else if (error == ERROR_NO_AD) {
                listener.onNoAd(error, "no ad for an empty placement id");
            } else {
                listener.onNativeFail(error, "not a placement id: " + placementId);
            }
        });
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onLpClosed();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }
}
