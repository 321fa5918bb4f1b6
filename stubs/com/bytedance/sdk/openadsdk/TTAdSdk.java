/*
 * STAND-IN for ByteDance's Pangle SDK (com.bytedance.sdk.openadsdk), which no registry serves here.
 * Not ByteDance's code: a plain ad service with only the members this library calls, written from
 * its callers. It answers each request from what it is given, through the same callbacks, on the
 * main thread: an express ad with a view for a code id, an error for an empty one, no ad for a blank
 * bid; a view wider than the screen fails to render. A test's own call may slow its answers
 * (TTAdSdk.setResponseDelay).
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static volatile long responseDelayMillis;

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** How long the ad service takes to answer a load. */
    public static void setResponseDelay(long millis) {
        responseDelayMillis = millis;
    }

    static void answer(Runnable answer, long delayMillis) {
        // Every answer here is only posted to the main looper after the test's delay, with no
        // network request, unlike Pangle, which fetches ads from its servers.
        new Handler(Looper.getMainLooper()).postDelayed(answer, delayMillis);
    }

    static long responseDelay() {
        return responseDelayMillis;
    }
}
