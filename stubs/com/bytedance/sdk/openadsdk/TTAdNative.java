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

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    public static final int ERROR_CODE_ID = 40006;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        TTAdSdk.answer(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                listener.onError(ERROR_CODE_ID, "no ad for an empty code id");
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            boolean blankBid = slot.bid != null && slot.bid.trim().isEmpty();
            // Here a non-empty code id always gets exactly adCount ads, built locally; Pangle
            // requests ads from its servers and may fill fewer.
            for (int i = 0; i < slot.adCount && !blankBid; i++) ads.add(new TTNativeExpressAd(context, slot));
            listener.onNativeExpressAdLoad(ads);
        }, TTAdSdk.responseDelay());
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
