/*
 * Loads one template-rendered native express ad through the ad SDK and later places its view in
 * the host container. loadAd builds a slot sized to the container, keeps the first returned ad,
 * installs an interaction listener and renders it. A successful render stores the view and its
 * pixel size and reports loaded; errors, empty results and render failures report failure. showAd,
 * called afterwards with an Activity, reattaches the listeners, adds a dislike callback that
 * removes the view and reports closed, and adds the view in a centered wrapper; destroy releases
 * the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ShowAdController extends BaseNativeAd {

    /**
     * Set from the first ad of a successful load and cleared by destroy; showAd and buildExtraInfo
     * skip their ad work while it is null.
     */
    public TTNativeExpressAd expressAd;
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    /**
     * Set only in onRenderSuccess, so showAd attaches nothing until a render has succeeded.
     */
    public View adView;

    /**
     * Render size converted from dp to px; both stay 0 until a render succeeds, and then the view
     * is added with default layout.
     */
    public int adWidth;
    public int adHeight;

    public ShowAdController(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener,
                            AdContainer adContainer, String posId) {
        super(context, adConfig, positionConfigItem, adListener, adContainer, posId);
    }

    @Override
    public String getBiddingToken() {
        // Uses the same slot as loadAd, so the width in the token request depends on the
        // container's layout at call time.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 5);
    }

    @Override
    public void showAd(Activity activity) {
        if (activity == null) {
            StringDecoder.decode("");
            return;
        }

        // The dislike callback needs the Activity, which is only known here, so it is hooked at
        // show time rather than at load.
        if (expressAd != null) {
            expressAd.setDownloadListener(new DownloadListener(this));
            expressAd.setExpressInteractionListener(interactionListener);

            //dislike设置
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // Choosing a dislike option detaches the rendered view and reports the ad
                    // closed; cancel and show need no action.
                    if (expressAd != null) {
                        ExpressViewHelper.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onShow() {
                }
            });

        }

        // The parent check keeps a second showAd call from adding the same view again.
        if (adView != null && adView.getParent() == null && adContainer != null && adContainer.getContainerView() != null) {
            ViewGroup container = adContainer.getContainerView();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            FrameLayout frameLayout = new FrameLayout(activity);
            layoutParams.gravity = Gravity.CENTER;
            container.addView(frameLayout, layoutParams);

            // For example, a render of 300 x 150 dp gives a px size from dpToPx and the view gets
            // exactly that size, centered in the wrapper.
            if (adWidth > 0 && adHeight > 0) {
                FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(adWidth,adHeight);
                adLayoutParams.gravity = Gravity.CENTER;
                frameLayout.addView(adView, adLayoutParams);
            } else {
                frameLayout.addView(adView);
            }
        }

    }

    @Override
    public Object getRawObject() throws Throwable {
        return buildExtraInfo();
    }

    /**
     * Reads two fields in turn by reflection, starting from the ad object, then calls a method on
     * the inner object and returns its result; returns null when no ad is loaded, and any
     * reflection failure propagates to getRawObject.
     */
    public JSONObject buildExtraInfo() throws Throwable {
        if (expressAd == null) {
            return null;
        }
        Object o = ReflectUtils.reflect(expressAd).field(StringDecoder.decode("")).get();
        Object pangleAdSdk = ReflectUtils.reflect(o).field(StringDecoder.decode("")).get();
        return ReflectUtils.reflect(pangleAdSdk).method(StringDecoder.decode("")).get();
    }

    public final AdSlot buildAdSlot() {
        // Fallback width in dp when there is no container or it has not been laid out yet.
        int expressWidth = 320;
        //按容器可用宽度确定模板宽度
        if (adContainer != null && adContainer.getContainerView() != null) {
            ViewGroup container = adContainer.getContainerView();
            // For example, a 1080 px container with 24 px padding on each side gives 1032 px,
            // which pxToDp converts to the template width.
            int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (width > 0) {
                expressWidth = DisplayUtils.pxToDp(width);
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, 0)
                .setImageAcceptedSize(640, 320);
        // A bid is added only when non-empty; configureBuilder then gets the builder before build.
        if (!TextUtils.isEmpty(bid)) {
            builder.withBid(bid);
        }
        configureBuilder(builder);

        return builder.build();
    }

    @Override
    public void loadAd() {
        // The slot is built at load time, so a container that is not yet laid out falls back to
        // 320 dp.
        AdSlot adSlot = buildAdSlot();
        getTTAdNative().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String msg) {
                setErrorMessage(code + StringDecoder.decode("") + msg);
                String errorMessage = StringDecoder.decode("") + code + StringDecoder.decode("") + msg;
                notifyLoadFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result counts as a failed load.
                if (ads == null || ads.isEmpty()) {
                    notifyLoadFailed();
                    return;
                }
                StringDecoder.decode("");
                // Only the first ad is used, matching the ad count of 1 in the slot.
                expressAd = ads.get(0);
                setMediaExtraInfo(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new DownloadListener(ShowAdController.this));
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure is reported as a load failure, because loaded is
                        // reported only after a render succeeds.
                        String errorMessage = StringDecoder.decode("") + msg;
                        setErrorMessage(code + StringDecoder.decode("") + msg);
                        notifyLoadFailed();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        adView = view;
                        adWidth = DisplayUtils.dpToPx(width);
                        adHeight = DisplayUtils.dpToPx(height);

                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // Loading finishes only through the render callbacks above.
                expressAd.render();
            }
        });
    }

    @Override
    public void destroy() {
        // Clearing expressAd after destroying it makes later showAd and buildExtraInfo calls skip
        // the ad.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }
}
