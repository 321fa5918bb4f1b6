/*
 * Adapts the Baidu native feed SDK to the BaseAdAdapter contract. The constructor builds a
 * BaiduNativeManager for the inherited placementId, and loadAd sends a feed request whose listener
 * does one of two things. On failure it records an error and reports a failed load. On success it
 * keeps the first NativeResponse, stores its eCPM when bidding, wraps it as adContent and tells
 * the listener the ad loaded. showAd depends on that earlier load: it binds the activity, installs
 * a listener that reports the bid win when the ad is shown, and calls displayAd. onBidLoss reports
 * the winning price back to the SDK for a loaded response.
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

public class BaiduNativeFeedAd extends BaseAdAdapter {
    /**
     * Final and built once in the constructor, so every loadAd call on this adapter reuses the
     * same manager and placement.
     */
    public final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list; the show-time win report and onBidLoss
     * both check it before use, and getRawObject reads from it by reflection.
     */
    public NativeResponse nativeResponse;

    public BaiduNativeFeedAd(Context context, AdConfig config, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, final AdContainer adContainer, String posId) {
        super(context, config, positionConfigItem, listener, adContainer, posId);
        // placementId is the inherited field, so the superclass constructor must already have set
        // it; the manager keeps the value it has at this point.
        nativeManager = new BaiduNativeManager(context, placementId);
    }

    /**
     * The result is always FEED, whatever state the adapter is in.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1718176234328L) {
            System.out.println(l + "");
        }
        return type;
    }

    // Static accessors used by the anonymous listeners; each is wrapped in an
    // elapsed-time check whose threshold is never reached in practice.
    public static String getPosIdForVideo(BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId = baiduNativeFeedAd.posId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1718176234328L) {
            System.out.println(l + "");
        }
        return posId;
    }

    /**
     * Same read as getPosIdForVideo; onNoAd calls it before it stores the error.
     */
    public static String getPosIdForNoAd(BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId = baiduNativeFeedAd.posId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1718176234328L) {
            System.out.println(l + "");
        }
        return posId;
    }

    /**
     * onNoAd calls this before notifyLoadFailedForNoAd, so the error text is already set when the
     * failure is reported.
     */
    public static void setErrorForNoAd(BaiduNativeFeedAd baiduNativeFeedAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedAd.setErrorMessage(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1718176234328L) {
            System.out.println(l + "");
        }
    }

    /**
     * Returns the same adListener field as getLoadListener and getStatListener.
     */
    public static AdListener getAdListener(BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = baiduNativeFeedAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1718176234328L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static String getPosIdForNativeFail(BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId = baiduNativeFeedAd.posId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1718176234328L) {
            System.out.println(l + "");
        }
        return posId;
    }

    /**
     * A null result here means onNativeLoad skips onAdLoaded; the load result is still kept in
     * adContent.
     */
    public static AdListener getLoadListener(BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = baiduNativeFeedAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1718176234328L) {
            System.out.println(l + "");
        }
        return listener;
    }

    /**
     * Must run after setErrorForNoAd in onNoAd so the stored error matches this failure.
     */
    public static void notifyLoadFailedForNoAd(BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedAd.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1718176234328L) {
            System.out.println(l + "");
        }
    }

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    public static AdContent setAdContent(BaiduNativeFeedAd baiduNativeFeedAd, AdContent adContent) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedAd.adContent = adContent;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1718176234328L) {
            System.out.println(l + "");
        }
        return adContent;
    }

    public static String getPosIdForLoad(BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId = baiduNativeFeedAd.posId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1718176234328L) {
            System.out.println(l + "");
        }
        return posId;
    }

    /**
     * Used only when the SDK reports success with a null or empty list.
     */
    public static void setErrorForLoad(BaiduNativeFeedAd baiduNativeFeedAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedAd.setErrorMessage(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1718176234328L) {
            System.out.println(l + "");
        }
    }

    /**
     * Counterpart of notifyLoadFailedForNoAd for the onNativeFail path; the ordering rule is the
     * same.
     */
    public static void notifyLoadFailedForNativeFail(BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedAd.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1718176234328L) {
            System.out.println(l + "");
        }
    }

    public static String getPosIdForVideoFail(BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId = baiduNativeFeedAd.posId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1718176234328L) {
            System.out.println(l + "");
        }
        return posId;
    }

    /**
     * The listener handed to NativeAdWrapper; it is the same object onAdLoaded is called on.
     */
    public static AdListener getStatListener(BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = baiduNativeFeedAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1718176234328L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static void notifyLoadFailedForLoad(BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedAd.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1718176234328L) {
            System.out.println(l + "");
        }
    }

    /**
     * Can return null before any load succeeds; the onAdShowed override checks for that before it
     * reports a win.
     */
    public static NativeResponse getNativeResponse(BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse response = baiduNativeFeedAd.nativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1718176234328L) {
            System.out.println(l + "");
        }
        return response;
    }

    public static void setErrorForNativeFail(BaiduNativeFeedAd baiduNativeFeedAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedAd.setErrorMessage(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1718176234328L) {
            System.out.println(l + "");
        }
    }

    /**
     * Gives the placement the manager was built with; it appears in the message built when the ad
     * is shown.
     */
    public static String getPlacementIdForShow(BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = baiduNativeFeedAd.placementId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1718176234328L) {
            System.out.println(l + "");
        }
        return placementId;
    }

    /**
     * Takes a boxed Double, so the primitive parsed in onNativeLoad is autoboxed on the way into
     * setEcpm.
     */
    public static void updateBidPrice(BaiduNativeFeedAd baiduNativeFeedAd, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedAd.setEcpm(d);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1718176234328L) {
            System.out.println(l + "");
        }
    }

    /**
     * Replaces any response kept from an earlier load, then returns its argument.
     */
    public static NativeResponse setNativeResponse(BaiduNativeFeedAd baiduNativeFeedAd, NativeResponse nativeResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedAd.nativeResponse = nativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1718176234328L) {
            System.out.println(l + "");
        }
        return nativeResponse;
    }

    /**
     * The context captured by the superclass, passed into NativeAdWrapper when the response is
     * wrapped.
     */
    public static Context getContext(BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = baiduNativeFeedAd.context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1718176234328L) {
            System.out.println(l + "");
        }
        return context;
    }

    public static String getPosIdForShow(BaiduNativeFeedAd baiduNativeFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId = baiduNativeFeedAd.posId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1718176234328L) {
            System.out.println(l + "");
        }
        return posId;
    }

    /**
     * Builds default request parameters from newRequestBuilder and starts a feed request; the
     * outcome is reported only through the callbacks below, never by a return value.
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters parameters = newRequestBuilder().build();
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            // Closing the landing page changes no adapter state.
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1718176234327L) {
                    System.out.println(l + "");
                }
            }

            // Joins the code and the message into one error string, stores it and then reports the
            // failed load, in that order.
            @Override
            public void onNoAd(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // The int code is turned into text by concatenation: code 40 with message "no
                // fill" gives "40", then the Lookup separator, then "no fill".
                String error = code + Lookup.lookup("") + message;
                getPosIdForNoAd(BaiduNativeFeedAd.this);
                String logMessage = Lookup.lookup("") + error;
                setErrorForNoAd(BaiduNativeFeedAd.this, error);
                notifyLoadFailedForNoAd(BaiduNativeFeedAd.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1718176234327L) {
                    System.out.println(l + "");
                }
            }

            // Handled the same way as onNoAd, through its own set of accessors.
            @Override
            public void onNativeFail(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                String error = code + Lookup.lookup("") + message;
                getPosIdForNativeFail(BaiduNativeFeedAd.this);
                String logMessage = Lookup.lookup("") + error;
                setErrorForNativeFail(BaiduNativeFeedAd.this, error);
                notifyLoadFailedForNativeFail(BaiduNativeFeedAd.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1718176234327L) {
                    System.out.println(l + "");
                }
            }

            // Whether the video downloads does not affect the load result; neither video callback
            // touches the response, the content or the listener.
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                getPosIdForVideo(BaiduNativeFeedAd.this);
                String str = Lookup.lookup("");
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1718176234327L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                getPosIdForVideoFail(BaiduNativeFeedAd.this);
                String str = Lookup.lookup("");
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1718176234327L) {
                    System.out.println(l + "");
                }
            }

            // The success path; nothing is stored or reported until the list has been checked.
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                getPosIdForLoad(BaiduNativeFeedAd.this);
                String str = Lookup.lookup("");
                // A null or empty list counts as a failed load and returns before anything is
                // stored, so nativeResponse keeps any value from an earlier load.
                if (list == null || list.size() == 0) {
                    setErrorForLoad(BaiduNativeFeedAd.this, Lookup.lookup(""));
                    notifyLoadFailedForLoad(BaiduNativeFeedAd.this);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1718176234327L) {
                        System.out.println(l + "");
                    }
                    return;
                }
                // Only the first response is kept; any further entries in the list are dropped.
                setNativeResponse(BaiduNativeFeedAd.this, list.get(0));
                // When bidding, the SDK's eCPM level string is parsed to a double and stored as
                // this adapter's price before onAdLoaded fires.
                if (isBidding()) {
                    double ecpm = parsePrice(getNativeResponse(BaiduNativeFeedAd.this).getECPMLevel());
                    updateBidPrice(BaiduNativeFeedAd.this, ecpm);
                }
                // The wrapper becomes adContent, which showAd needs to be non-null before it can
                // attach its show listener.
                setAdContent(BaiduNativeFeedAd.this, new NativeAdWrapper(getContext(BaiduNativeFeedAd.this), getNativeResponse(BaiduNativeFeedAd.this), getStatListener(BaiduNativeFeedAd.this)));
                // getLoadListener and getAdListener read the same adListener field, so this null
                // check guards the call below.
                if (getLoadListener(BaiduNativeFeedAd.this) != null) {
                    getAdListener(BaiduNativeFeedAd.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1718176234327L) {
                    System.out.println(l + "");
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1718176234328L) {
            System.out.println(l + "");
        }
    }

    /**
     * The decision is left entirely to the superclass.
     */
    @Override
    public boolean isBiddingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isBiddingEnabled = super.isBiddingEnabled();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1718176234328L) {
            System.out.println(l + "");
        }
        return isBiddingEnabled;
    }

    /**
     * Reads a field, named by a Lookup string, from the stored SDK response by reflection instead
     * of through NativeResponse's public methods; reflection failures propagate through the throws
     * clause.
     */
    @Override
    public Object getRawObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object o = ReflectUtils.reflect(nativeResponse).field(Lookup.lookup("")).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1718176234328L) {
            System.out.println(l + "");
        }
        return o;
    }

    /**
     * If no load has succeeded, adContent is null and no show listener is installed, but displayAd
     * still runs.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adContent != null) {
            // Only a NativeAdWrapper is given the activity; other AdContent types are displayed
            // without it.
            if (adContent instanceof NativeAdWrapper) {
                ((NativeAdWrapper) adContent).bindActivity(activity);
            }
            // The adapter forwards events to adListener and overrides only onAdShowed, so a bid
            // win is reported when the ad is displayed, not when it loads.
            adContent.setAdListener(new AdListenerAdapter(adListener, null) {
                @Override
                public void onAdShowed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The outer listener hears of the show before the bid win is sent to the SDK.
                    super.onAdShowed();
                    // A win is reported only for a bidding ad with a stored response, and the SDK
                    // is given its own eCPM level as the winning price.
                    if (BaiduNativeFeedAd.this.isBidding() && getNativeResponse(BaiduNativeFeedAd.this) != null) {
                        getPosIdForShow(BaiduNativeFeedAd.this);
                        String message = Lookup.lookup("") + BaiduNativeFeedAd.this.getSource().getSourceType() + Lookup.lookup("") + getPlacementIdForShow(BaiduNativeFeedAd.this) + Lookup.lookup("") + getNativeResponse(BaiduNativeFeedAd.this).getECPMLevel();
                        getNativeResponse(BaiduNativeFeedAd.this).biddingSuccess(getNativeResponse(BaiduNativeFeedAd.this).getECPMLevel());
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1718176234328L) {
                        System.out.println(l + "");
                    }
                }
            });
        }
        displayAd();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1718176234328L) {
            System.out.println(l + "");
        }
    }

    /**
     * The superclass handles the loss first; then, only if a response was loaded, the SDK gets the
     * winner's price and bid parameters built from the winning loader.
     */
    @Override
    public void onBidLoss(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onBidLoss(adLoader);
        if (nativeResponse != null) {
            String winnerPrice = getWinnerPrice();
            HashMap bidParams = buildBidParams(adLoader);
            String message = Lookup.lookup("") + getSource().getSourceType() + Lookup.lookup("") + placementId + Lookup.lookup("") + winnerPrice + Lookup.lookup("") + bidParams.toString();
            nativeResponse.biddingFail(winnerPrice, bidParams);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1718176234328L) {
            System.out.println(l + "");
        }
    }
}
