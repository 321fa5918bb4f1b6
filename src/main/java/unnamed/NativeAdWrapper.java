/*
 * Pairs a Baidu native response with its listener. Binding to an activity registers the whole
 * content area for the ad's interaction and forwards exposure and clicks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.NativeResponse;

/** A Baidu native ad, shown on an activity. */
public class NativeAdWrapper implements AdContent {
    public final Context context;
    public final NativeResponse response;
    public AdListener listener;

    public NativeAdWrapper(Context context, NativeResponse response, AdListener listener) {
        this.context = context;
        this.response = response;
        this.listener = listener;
    }

    /** Shows the ad on the activity's content; its exposure and clicks go to the listener. */
    public void bindActivity(Activity activity) {
        // The listener field is read only when a callback fires. A listener set later through
        // setAdListener still gets the events, and a null listener drops them.
        response.registerViewForInteraction(activity.findViewById(android.R.id.content), new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                if (listener != null) listener.onAdShowed();
            }

            @Override
            public void onAdClick() {
                if (listener != null) listener.onAdClicked();
            }
        });
    }

    @Override
    public void setAdListener(AdListenerAdapter listener) {
        this.listener = listener;
    }
}
