/*
 * Loads one Baidu feed ad for a position and shows it as a video feed. loadAd asks the native
 * manager for a 16:9 ad sized to the screen width. The first response becomes the ad content, its
 * eCPM level sets the price when bidding, its video is preloaded, and the listener hears of the
 * load; every failure callback records an error and notifies that the load failed. showAd needs a
 * container with a content view, binds the activity, and installs a listener that reports a won
 * bid to Baidu; onBidLoss reports a lost bid. Static accessors give the anonymous callbacks the
 * outer instance's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Extends BaseAdAdapter, whose fields (context, placementId, posId, adListener, adContainer,
 * adContent) and helpers this adapter reads and sets.
 */
public class BaiduVideoFeedAd extends BaseAdAdapter {
    public final BaiduNativeManager nativeManager;
    /**
     * Set from the first response of a successful load and null before that; onBidLoss and the
     * show listener check it.
     */
    public NativeResponse nativeResponse;

    public BaiduVideoFeedAd(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainer adContainer, String posId) {
        super(context, adConfig, positionConfigItem, adListener, adContainer, posId);
        // placementId is read after super returns, so the base constructor must have set it; the
        // true flag is passed to Baidu's constructor unchanged.
        this.nativeManager = new BaiduNativeManager(context, this.placementId, true);
    }

    @Override
    public void loadAd() {
        long t1 = System.currentTimeMillis();
        // The width in pixels of the app's usable screen, for example 1080.
        final int appScreenWidth = ScreenUtils.getAppScreenWidth();
        // 16:9 slot based on the screen width
        RequestParameters requestParameters = newRequestBuilder().setWidth(appScreenWidth).setHeight((int) (appScreenWidth / 1.7777778F)).build();
        // The listener's callbacks report the outcome; loadAd itself only sends the request.
        this.nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long t1 = System.currentTimeMillis();
                BaiduVideoFeedAd.getPosIdForLoad(BaiduVideoFeedAd.this);
                LogUtil.format("");
                // A null or empty list counts as a failure, and the error is set before the
                // failure is notified.
                if (list == null || list.size() == 0) {
                    setErrorForLoad(BaiduVideoFeedAd.this, LogUtil.format(""));
                    BaiduVideoFeedAd.notifyLoadFailedForLoad(BaiduVideoFeedAd.this);
                    long t2 = System.currentTimeMillis() - t1;
                    if (t2 > 1718176234330L) {
                        System.out.println(t2 + "");
                    }
                    return;
                }
                // Only the first response is kept; any others in the list are ignored.
                setNativeResponseForLoad(BaiduVideoFeedAd.this, list.get(0));
                // The price is taken from Baidu's eCPM level only for bidding positions; otherwise
                // the adapter keeps whatever eCPM it already had.
                if (isBidding()) {
                    BaiduVideoFeedAd.setEcpmForLoad(BaiduVideoFeedAd.this, BaiduVideoFeedAd.this.parsePrice(getNativeResponseForLoad(BaiduVideoFeedAd.this).getECPMLevel()));
                }
                // The content is built with the outer listener, so feed events reach the same
                // listener that hears the load result.
                setAdContentForLoad(BaiduVideoFeedAd.this, new BaiduFeedContent(BaiduVideoFeedAd.getContextForLoad(BaiduVideoFeedAd.this), getNativeResponseForLoad(BaiduVideoFeedAd.this), BaiduVideoFeedAd.getListenerForFeed(BaiduVideoFeedAd.this)));
                ((XAdNativeResponse) getNativeResponseForLoad(BaiduVideoFeedAd.this)).preloadVideoMaterial();
                // onAdLoaded runs last, after a null check, so the content and price are already
                // set when the caller hears of the load.
                if (BaiduVideoFeedAd.getListenerForLoad(BaiduVideoFeedAd.this) != null) {
                    BaiduVideoFeedAd.getListenerForLoaded(BaiduVideoFeedAd.this).onAdLoaded();
                }
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1718176234330L) {
                    System.out.println(t2 + "");
                }
            }

            @Override
            public void onNoAd(int status, String message) {
                long t1 = System.currentTimeMillis();
                // The error text joins the status code, a separator and Baidu's message.
                String error = status + LogUtil.format("") + message;
                BaiduVideoFeedAd.getPosIdForNoAd(BaiduVideoFeedAd.this);
                String logMessage = LogUtil.format("") + error;
                // The error message is recorded before notifyLoadFailed, so whatever reads it on
                // failure finds it set.
                BaiduVideoFeedAd.setErrorForNoAd(BaiduVideoFeedAd.this, error);
                BaiduVideoFeedAd.notifyLoadFailedForNoAd(BaiduVideoFeedAd.this);
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1718176234330L) {
                    System.out.println(t2 + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long t1 = System.currentTimeMillis();
                BaiduVideoFeedAd.getPosIdForVideo(BaiduVideoFeedAd.this);
                LogUtil.format("");
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1718176234330L) {
                    System.out.println(t2 + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long t1 = System.currentTimeMillis();
                BaiduVideoFeedAd.getPosIdForVideoFail(BaiduVideoFeedAd.this);
                LogUtil.format("");
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1718176234330L) {
                    System.out.println(t2 + "");
                }
            }

            @Override
            public void onLpClosed() {
                long t1 = System.currentTimeMillis();
                BaiduVideoFeedAd.getPosIdForLpClose(BaiduVideoFeedAd.this);
                LogUtil.format("");
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1718176234330L) {
                    System.out.println(t2 + "");
                }
            }

            @Override
            public void onNativeFail(int reason, String message) {
                long t1 = System.currentTimeMillis();
                String error = reason + LogUtil.format("") + message;
                BaiduVideoFeedAd.getPosIdForNativeFail(BaiduVideoFeedAd.this);
                String logMessage = LogUtil.format("") + error;
                BaiduVideoFeedAd.setErrorForNativeFail(BaiduVideoFeedAd.this, error);
                BaiduVideoFeedAd.notifyLoadFailedForNativeFail(BaiduVideoFeedAd.this);
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1718176234330L) {
                    System.out.println(t2 + "");
                }
            }
        });
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
    }

    @Override
    public boolean isVideoAd() {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        // Always true for this adapter.
        return true;
    }

    @Override
    public Object getRawObject() throws Throwable {
        long t1 = System.currentTimeMillis();
        // Reads a field of the response by reflection through ReflectUtils, with the field name
        // produced by LogUtil. The call throws if the response is null or has no such field, which
        // the throws clause lets through.
        Object material = ReflectUtils.reflect(this.nativeResponse).field(LogUtil.format("")).get();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return material;
    }

    @Override
    public boolean isBiddingEnabled() {
        long t1 = System.currentTimeMillis();
        // Defers entirely to the base class.
        boolean enabled = super.isBiddingEnabled();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return enabled;
    }

    @Override
    public void showAd(Activity activity) {
        long t1 = System.currentTimeMillis();
        AdContainer adContainer = this.adContainer;
        // A missing container or content view fails the show with code -100 and returns before any
        // listener is set or the ad is displayed.
        if (adContainer == null || adContainer.getContentView() == null) {
            setErrorMessage(LogUtil.format(""));
            reportShowFailure(-100, LogUtil.format(""));
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1718176234331L) {
                System.out.println(t2 + "");
            }
            return;
        }
        AdContent adContent = this.adContent;
        // With no content, the ad is still marked displayed below, but no listener is installed.
        if (adContent != null) {
            // Only a BaiduFeedContent is bound to the activity; any other content gets just the
            // listener.
            if (adContent instanceof BaiduFeedContent) {
                ((BaiduFeedContent) adContent).bindActivity(activity);
            }
            // No loader is passed, so the base adapter only forwards events and never touches load
            // completion here.
            this.adContent.setAdListener(new AdListenerAdapter(this.adListener, null) {
                @Override
                public void onAdShowed() {
                    long t1 = System.currentTimeMillis();
                    // The caller hears of the show before the bid result goes to Baidu.
                    super.onAdShowed();
                    // Bid success is reported only for bidding positions that hold a response.
                    if (BaiduVideoFeedAd.this.isBidding() && BaiduVideoFeedAd.getNativeResponseForLoad(BaiduVideoFeedAd.this) != null) {
                        BaiduVideoFeedAd.getPosIdForShow(BaiduVideoFeedAd.this);
                        String message = LogUtil.format("") + BaiduVideoFeedAd.this.getSource().getSourceType() + LogUtil.format("") + BaiduVideoFeedAd.getPlacementIdForShow(BaiduVideoFeedAd.this) + LogUtil.format("") + BaiduVideoFeedAd.getNativeResponseForLoad(BaiduVideoFeedAd.this).getECPMLevel();
                        // Baidu is told it won at its own eCPM level, the same value used as the
                        // price at load.
                        BaiduVideoFeedAd.getNativeResponseForLoad(BaiduVideoFeedAd.this).biddingSuccess(BaiduVideoFeedAd.getNativeResponseForLoad(BaiduVideoFeedAd.this).getECPMLevel());
                    }
                    long t2 = System.currentTimeMillis() - t1;
                    if (t2 > 1718176234331L) {
                        System.out.println(t2 + "");
                    }
                }
            });
        }
        // displayAd runs on every path past the container check, whether or not content exists.
        displayAd();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
    }

    @Override
    public void onBidLoss(AdLoader adLoader) {
        long t1 = System.currentTimeMillis();
        // The base class handles the loss first; Baidu is told only if a response was loaded.
        super.onBidLoss(adLoader);
        if (this.nativeResponse != null) {
            // The winner's price and the bid parameters come from the base class and the winning
            // loader.
            String winnerPrice = getWinnerPrice();
            HashMap bidParams = buildBidParams(adLoader);
            String message = LogUtil.format("") + getSource().getSourceType() + LogUtil.format("") + this.placementId + LogUtil.format("") + winnerPrice + LogUtil.format("") + bidParams.toString();
            // Sends the loss to Baidu with the winner's price and parameters.
            this.nativeResponse.biddingFail(winnerPrice, bidParams);
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long t1 = System.currentTimeMillis();
        // Reported as FEED, so AdCacheManager.cache files this loader in the native cache.
        AdSourceType type = AdSourceType.FEED;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return type;
    }

    /**
     * Used by onVideoDownloadSuccess to read the position id of the given adapter.
     */
    public static String getPosIdForVideo(BaiduVideoFeedAd baiduVideoFeedAd) {
        long t1 = System.currentTimeMillis();
        String posId = baiduVideoFeedAd.posId;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return posId;
    }

    /**
     * Used by onNoAd; returns posId as the field holds it, null included.
     */
    public static String getPosIdForNoAd(BaiduVideoFeedAd baiduVideoFeedAd) {
        long t1 = System.currentTimeMillis();
        String posId = baiduVideoFeedAd.posId;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return posId;
    }

    /**
     * Used by onNoAd to record the failure text before the failure is notified.
     */
    public static void setErrorForNoAd(BaiduVideoFeedAd baiduVideoFeedAd, String message) {
        long t1 = System.currentTimeMillis();
        baiduVideoFeedAd.setErrorMessage(message);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
    }

    /**
     * Used for the null check the load callback makes before onAdLoaded.
     */
    public static AdListener getListenerForLoad(BaiduVideoFeedAd baiduVideoFeedAd) {
        long t1 = System.currentTimeMillis();
        AdListener listener = baiduVideoFeedAd.adListener;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return listener;
    }

    /**
     * Used by onNativeFail to read posId.
     */
    public static String getPosIdForNativeFail(BaiduVideoFeedAd baiduVideoFeedAd) {
        long t1 = System.currentTimeMillis();
        String posId = baiduVideoFeedAd.posId;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return posId;
    }

    /**
     * Supplies the listener that the feed content is built with; it is the same field as the load
     * listener.
     */
    public static AdListener getListenerForFeed(BaiduVideoFeedAd baiduVideoFeedAd) {
        long t1 = System.currentTimeMillis();
        AdListener listener = baiduVideoFeedAd.adListener;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return listener;
    }

    /**
     * Used by onNoAd after the error is set; notifyLoadFailed belongs to the base adapter.
     */
    public static void notifyLoadFailedForNoAd(BaiduVideoFeedAd baiduVideoFeedAd) {
        long t1 = System.currentTimeMillis();
        baiduVideoFeedAd.notifyLoadFailed();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
    }

    /**
     * Stores the price parsed from Baidu's eCPM level; a null Double is passed to setEcpm as it
     * is.
     */
    public static void setEcpmForLoad(BaiduVideoFeedAd baiduVideoFeedAd, Double ecpm) {
        long t1 = System.currentTimeMillis();
        baiduVideoFeedAd.setEcpm(ecpm);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
    }

    /**
     * Read at the start of onNativeLoad.
     */
    public static String getPosIdForLoad(BaiduVideoFeedAd baiduVideoFeedAd) {
        long t1 = System.currentTimeMillis();
        String posId = baiduVideoFeedAd.posId;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return posId;
    }

    /**
     * Records the error for an empty response list.
     */
    public static void setErrorForLoad(BaiduVideoFeedAd baiduVideoFeedAd, String message) {
        long t1 = System.currentTimeMillis();
        baiduVideoFeedAd.setErrorMessage(message);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
    }

    /**
     * Notifies the failure for onNativeFail, after its error has been recorded.
     */
    public static void notifyLoadFailedForNativeFail(BaiduVideoFeedAd baiduVideoFeedAd) {
        long t1 = System.currentTimeMillis();
        baiduVideoFeedAd.notifyLoadFailed();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
    }

    /**
     * Used by onVideoDownloadFailed.
     */
    public static String getPosIdForVideoFail(BaiduVideoFeedAd baiduVideoFeedAd) {
        long t1 = System.currentTimeMillis();
        String posId = baiduVideoFeedAd.posId;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return posId;
    }

    /**
     * The context that the feed content is built with.
     */
    public static Context getContextForLoad(BaiduVideoFeedAd baiduVideoFeedAd) {
        long t1 = System.currentTimeMillis();
        Context context = baiduVideoFeedAd.context;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return context;
    }

    /**
     * Notifies the failure for an empty response list after its error is set.
     */
    public static void notifyLoadFailedForLoad(BaiduVideoFeedAd baiduVideoFeedAd) {
        long t1 = System.currentTimeMillis();
        baiduVideoFeedAd.notifyLoadFailed();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
    }

    /**
     * The placement id used in the bid-success message at show.
     */
    public static String getPlacementIdForShow(BaiduVideoFeedAd baiduVideoFeedAd) {
        long t1 = System.currentTimeMillis();
        String placementId = baiduVideoFeedAd.placementId;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return placementId;
    }

    /**
     * Records the error for onNativeFail.
     */
    public static void setErrorForNativeFail(BaiduVideoFeedAd baiduVideoFeedAd, String message) {
        long t1 = System.currentTimeMillis();
        baiduVideoFeedAd.setErrorMessage(message);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
    }

    /**
     * Stores the response and returns it unchanged, replacing any earlier response.
     */
    public static NativeResponse setNativeResponseForLoad(BaiduVideoFeedAd baiduVideoFeedAd, NativeResponse response) {
        long t1 = System.currentTimeMillis();
        baiduVideoFeedAd.nativeResponse = response;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return response;
    }

    /**
     * Read in the show listener when a won bid is reported.
     */
    public static String getPosIdForShow(BaiduVideoFeedAd baiduVideoFeedAd) {
        long t1 = System.currentTimeMillis();
        String posId = baiduVideoFeedAd.posId;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return posId;
    }

    /**
     * Stores the content that showAd later installs its listener on, and returns it unchanged.
     */
    public static AdContent setAdContentForLoad(BaiduVideoFeedAd baiduVideoFeedAd, AdContent adContent) {
        long t1 = System.currentTimeMillis();
        baiduVideoFeedAd.adContent = adContent;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return adContent;
    }

    /**
     * Read by the load and show callbacks; null until a response is stored.
     */
    public static NativeResponse getNativeResponseForLoad(BaiduVideoFeedAd baiduVideoFeedAd) {
        long t1 = System.currentTimeMillis();
        NativeResponse response = baiduVideoFeedAd.nativeResponse;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return response;
    }

    /**
     * The listener that gets onAdLoaded, read after the null check made through
     * getListenerForLoad.
     */
    public static AdListener getListenerForLoaded(BaiduVideoFeedAd baiduVideoFeedAd) {
        long t1 = System.currentTimeMillis();
        AdListener listener = baiduVideoFeedAd.adListener;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return listener;
    }

    /**
     * Used by onLpClosed.
     */
    public static String getPosIdForLpClose(BaiduVideoFeedAd baiduVideoFeedAd) {
        long t1 = System.currentTimeMillis();
        String posId = baiduVideoFeedAd.posId;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return posId;
    }
}
