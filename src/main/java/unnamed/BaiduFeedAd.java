/*
 * Adapts the Baidu native feed SDK to the BaseAdAdapter contract. The constructor binds a
 * BaiduNativeManager to placementId, and loadAd asks it for a feed ad. On success the listener
 * keeps the first NativeResponse, records its ECPM for bidding slots, wraps it in a
 * NativeAdWrapper as adContent and signals onAdLoaded; on failure it records an error and calls
 * notifyLoadFailed. showAd attaches the activity and, once the ad is shown, reports a bidding win
 * to the response, while onBidLoss reports a loss with the winning price. The static helpers read
 * or write this adapter's fields for the anonymous listener classes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

// Every method measures its own run time and prints it only when it exceeds the threshold.
public class BaiduFeedAd extends BaseAdAdapter {

    /**
     * Created once per adapter for the placement id; every loadAd call reuses the same manager.
     */
    public final BaiduNativeManager nativeManager;
    /**
     * Null until the first non-empty load result arrives. Each later successful load replaces it,
     * while a failed load leaves any earlier response in place, so showAd and onBidLoss act on
     * whatever response was stored last.
     */
    public NativeResponse nativeResponse;

    public BaiduFeedAd(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainer adContainer, String posId) {
        super(context, adConfig, positionConfigItem, adListener, adContainer, posId);
        // Runs after super(...), so it reads placementId as the base constructor left it.
        nativeManager = new BaiduNativeManager(context, placementId);
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        RequestParameters requestParameters = newRequestBuilder().build();
        // Load success or failure is reported only from inside this listener's onNativeLoad,
        // onNativeFail and onNoAd; loadAd itself signals nothing to the caller.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                getPosIdForLoad(BaiduFeedAd.this);
                StringResolver.resolve("");
                // A null or empty list is handled as a load failure. When several responses
                // arrive, only the first is kept and the rest are ignored.
                if (list != null && list.size() != 0) {
                    nativeResponse = list.get(0);
                    // ECPM is recorded only for bidding slots: the response's ECPM level string
                    // goes through parsePrice and the resulting double is stored with setEcpm.
                    // This happens before the content is set and before onAdLoaded fires.
                    if (isBidding()) {
                        double ecpm = parsePrice(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        reportEcpm(BaiduFeedAd.this, ecpm);
                    }
                    // The wrapper gets the adapter's context, the response just stored and the
                    // same adListener. showAd relies on this concrete type when it binds an
                    // activity.
                    AdContent adContent = new NativeAdWrapper(getContext(BaiduFeedAd.this), getNativeResponse(BaiduFeedAd.this), getShowListener(BaiduFeedAd.this));
                    setAdContent(BaiduFeedAd.this, adContent);
                    // getAdListener and getLoadListener both return the adListener field, so this
                    // check is what keeps the onAdLoaded call from running on null.
                    if (getAdListener(BaiduFeedAd.this) != null) {
                        getLoadListener(BaiduFeedAd.this).onAdLoaded();
                    }
                } else {
                    // The message is set first so that it is already stored when notifyLoadFailed
                    // runs.
                    setErrorForLoad(BaiduFeedAd.this, StringResolver.resolve(""));
                    notifyLoadFailedForLoad(BaiduFeedAd.this);
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1718176234323L) {
                    System.out.println(elapsedTime + "");
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long startTime = System.currentTimeMillis();
                // Puts the SDK's numeric error code first, then a resolved string, then the SDK's
                // own message text.
                String loadAdError = i + StringResolver.resolve("") + s;
                getPosIdForNativeFail(BaiduFeedAd.this);
                String errorMessage = StringResolver.resolve("") + loadAdError;
                // onNativeFail and onNoAd store the error and notify failure through the same
                // steps, so afterwards they differ only in the stored text.
                setErrorForNativeFail(BaiduFeedAd.this, loadAdError);
                notifyLoadFailedForNativeFail(BaiduFeedAd.this);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1718176234323L) {
                    System.out.println(elapsedTime + "");
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long startTime = System.currentTimeMillis();
                String loadAdError = i + StringResolver.resolve("") + s;
                getPosIdForNoAd(BaiduFeedAd.this);
                String errorMessage = StringResolver.resolve("") + loadAdError;
                setErrorForNoAd(BaiduFeedAd.this, loadAdError);
                notifyLoadFailedForNoAd(BaiduFeedAd.this);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1718176234323L) {
                    System.out.println(elapsedTime + "");
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                getPosIdForLpClose(BaiduFeedAd.this);
                StringResolver.resolve("");
                // Closing the landing page is reported to adListener as onAdClosed. The null check
                // covers the same field that getAdCallback returns.
                if (getFeedListener(BaiduFeedAd.this) != null) {
                    getAdCallback(BaiduFeedAd.this).onAdClosed();
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1718176234323L) {
                    System.out.println(elapsedTime + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // Video download outcomes change no state and notify no listener; only posId is
                // read.
                getPosIdForVideo(BaiduFeedAd.this);
                StringResolver.resolve("");
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1718176234323L) {
                    System.out.println(elapsedTime + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                getPosIdForVideoFail(BaiduFeedAd.this);
                StringResolver.resolve("");
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1718176234323L) {
                    System.out.println(elapsedTime + "");
                }
            }
        });
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
    }

    @Override
    public Object getRawObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of the SDK response by reflection, with the field name resolved at run
        // time. Any reflection error propagates to the caller.
        final Object result = ReflectUtils.reflect(nativeResponse).field(StringResolver.resolve("")).get();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    @Override
    public boolean isAdValid() {
        long startTime = System.currentTimeMillis();
        // Validity is decided entirely by the base class.
        final boolean result = super.isAdValid();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // When nothing has been loaded, no listener is attached, but displayAd still runs.
        if (this.adContent != null) {
            // Only NativeAdWrapper content, which is what the load path creates, receives the
            // activity.
            if (this.adContent instanceof NativeAdWrapper) {
                ((NativeAdWrapper) this.adContent).bindActivity(activity);
            }
            // Wraps adListener in an AdListenerAdapter whose onAdShowed keeps the inherited
            // behaviour and then adds bid reporting.
            this.adContent.setAdListener(new AdListenerAdapter(this.adListener, null) {
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdShowed();
                    // A win is reported to the SDK only for bidding slots that hold a response.
                    // The price reported is the response's own ECPM level, the same value recorded
                    // at load time.
                    if (BaiduFeedAd.this.isBidding() && getNativeResponse(BaiduFeedAd.this) != null) {
                        getPosIdForShow(BaiduFeedAd.this);
                        String message = StringResolver.resolve("") + BaiduFeedAd.this.getSource().getSourceType() + StringResolver.resolve("") + getPlacementIdForShow(BaiduFeedAd.this) + StringResolver.resolve("") + getNativeResponse(BaiduFeedAd.this).getECPMLevel();
                        getNativeResponse(BaiduFeedAd.this).biddingSuccess(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                    }
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1718176234323L) {
                        System.out.println(elapsedTime + "");
                    }
                }
            });
        }
        // The listener is attached before displayAd is called, so it is in place for any show
        // event the display triggers.
        displayAd();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // This adapter always reports the FEED source type.
        final AdSourceType adSourceType = AdSourceType.FEED;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
        return adSourceType;
    }

    @Override
    public void onBidLoss(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The base class handles the loss first. The SDK is told about the loss only if a response
        // was loaded, and it receives the winner's price and parameters built from the winning
        // loader.
        super.onBidLoss(adLoader);
        if (nativeResponse != null) {
            String winnerPrice = getWinnerPrice();
            HashMap bidParams = buildBidParams(adLoader);
            String message = StringResolver.resolve("") + getSource().getSourceType() + StringResolver.resolve("") + placementId + StringResolver.resolve("") + winnerPrice + StringResolver.resolve("") + bidParams.toString();
            nativeResponse.biddingFail(winnerPrice, bidParams);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Static accessors like this one let the anonymous listener classes reach the adapter's fields
     * through an explicit instance. Several differ only in name: every getPosIdFor helper returns
     * posId.
     */
    public static Context getContext(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        final Context context = baiduFeedAd.context;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
        return context;
    }

    public static String getPosIdForLoad(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        final String posId = baiduFeedAd.posId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
        return posId;
    }

    public static void reportEcpm(BaiduFeedAd baiduFeedAd, Double ecpm) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd.setEcpm(ecpm);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        final NativeResponse nativeResponse = baiduFeedAd.nativeResponse;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
        return nativeResponse;
    }

    public static String getPosIdForNoAd(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        final String posId = baiduFeedAd.posId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
        return posId;
    }

    /**
     * setErrorForLoad, setErrorForNativeFail and setErrorForNoAd all delegate unchanged to
     * setErrorMessage.
     */
    public static void setErrorForLoad(BaiduFeedAd baiduFeedAd, String str) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd.setErrorMessage(str);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
    }

    public static void setErrorForNativeFail(BaiduFeedAd baiduFeedAd, String str) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd.setErrorMessage(str);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
    }

    public static void setErrorForNoAd(BaiduFeedAd baiduFeedAd, String str) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd.setErrorMessage(str);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
    }

    public static String getPosIdForNativeFail(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        final String posId = baiduFeedAd.posId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
        return posId;
    }

    public static String getPlacementIdForShow(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        final String placementId = baiduFeedAd.placementId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
        return placementId;
    }

    /**
     * Stores the content and returns it, so a caller can use the assignment as a value.
     */
    public static AdContent setAdContent(BaiduFeedAd baiduFeedAd, AdContent adContent) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd.adContent = adContent;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
        return adContent;
    }

    /**
     * The notifyLoadFailedFor variants all call notifyLoadFailed in the same way.
     */
    public static void notifyLoadFailedForNoAd(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd.notifyLoadFailed();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Assigns the response field directly and returns it; the load path writes nativeResponse
     * itself instead of calling this.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd baiduFeedAd, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd.nativeResponse = nativeResponse;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
        return nativeResponse;
    }

    /**
     * getAdListener, getLoadListener, getShowListener, getAdCallback and getFeedListener all
     * return the same adListener field.
     */
    public static AdListener getAdListener(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        final AdListener adListener = baiduFeedAd.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
        return adListener;
    }

    public static AdListener getLoadListener(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        final AdListener adListener = baiduFeedAd.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
        return adListener;
    }

    public static AdListener getShowListener(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        final AdListener adListener = baiduFeedAd.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
        return adListener;
    }

    public static String getPosIdForShow(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        final String posId = baiduFeedAd.posId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
        return posId;
    }

    public static String getPosIdForVideo(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        final String posId = baiduFeedAd.posId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
        return posId;
    }

    public static AdListener getAdCallback(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        final AdListener adListener = baiduFeedAd.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
        return adListener;
    }

    public static AdListener getFeedListener(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        final AdListener adListener = baiduFeedAd.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
        return adListener;
    }

    public static String getPosIdForLpClose(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        final String posId = baiduFeedAd.posId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
        return posId;
    }

    public static String getPosIdForVideoFail(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        final String posId = baiduFeedAd.posId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
        return posId;
    }

    public static void notifyLoadFailedForNativeFail(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd.notifyLoadFailed();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
    }

    public static void notifyLoadFailedForLoad(BaiduFeedAd baiduFeedAd) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd.notifyLoadFailed();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1718176234324L) {
            System.out.println(elapsedTime + "");
        }
    }
}
