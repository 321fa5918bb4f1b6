/*
 * STAND-IN for ByteDance's Pangle SDK (com.bytedance.sdk.openadsdk), which no registry serves here.
 * Not ByteDance's code: a plain ad service with only the members this library calls, written from
 * its callers. It answers each request from what it is given, through the same callbacks, on the
 * main thread: an express ad with a view for a code id, an error for an empty one, no ad for a blank
 * bid; a view wider than the screen fails to render. A test's own call may slow its answers
 * (TTAdSdk.setResponseDelay).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** What the bidding server needs to bid for the slot; null without a code id. */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        if (TextUtils.isEmpty(slot.codeId)) return null;
        // In this stub the token is only the code id, express flag, ad type and width,
        // Base64-encoded; Pangle's real token is opaque and made by the SDK.
        String request = slot.codeId + "|" + (express ? "express" : "native") + "|" + adType + "|" + slot.expressWidth;
        return Base64.encodeToString(request.getBytes(), Base64.NO_WRAP);
    }
}
