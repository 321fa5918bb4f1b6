/*
 * Wraps a Baidu NativeResponse together with the caller's listener by passing both to
 * NativeAdWrapper unchanged.
 */
package unnamed;

import android.content.Context;

import com.baidu.mobads.sdk.api.NativeResponse;

/** A Baidu video feed ad, shown on an activity. */
public class BaiduFeedContent extends NativeAdWrapper {
    public BaiduFeedContent(Context context, NativeResponse response, AdListener listener) {
        super(context, response, listener);
    }
}
