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

public class BaiduFeedAd2 extends BaseAdAdapter {
    public final BaiduNativeManager nativeManager;
    public NativeResponse nativeResponse;

    public BaiduFeedAd2(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainer adContainer, String posId) {
        super(context, adConfig, positionConfigItem, adListener, adContainer, posId);
        this.nativeManager = new BaiduNativeManager(context, this.placementId, true);
    }

    @Override
    public void loadAd() {
        long t1 = System.currentTimeMillis();
        final int appScreenWidth = ScreenUtils.getAppScreenWidth();
        // 16:9 slot based on the screen width
        RequestParameters requestParameters = newRequestBuilder().setWidth(appScreenWidth).setHeight((int) (appScreenWidth / 1.7777778F)).build();
        this.nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long t1 = System.currentTimeMillis();
                BaiduFeedAd2.getPosIdForLoad(BaiduFeedAd2.this);
                LogUtil.format("");
                if (list == null || list.size() == 0) {
                    setErrorForLoad(BaiduFeedAd2.this, LogUtil.format(""));
                    BaiduFeedAd2.notifyLoadFailedForLoad(BaiduFeedAd2.this);
                    long t2 = System.currentTimeMillis() - t1;
                    if (t2 > 1718176234330L) {
                        System.out.println(t2 + "");
                    }
                    return;
                }
                setNativeResponseForLoad(BaiduFeedAd2.this, list.get(0));
                if (isBidding()) {
                    BaiduFeedAd2.setEcpmForLoad(BaiduFeedAd2.this, BaiduFeedAd2.this.parsePrice(getNativeResponseForLoad(BaiduFeedAd2.this).getECPMLevel()));
                }
                setAdContentForLoad(BaiduFeedAd2.this, new BaiduFeedContent(BaiduFeedAd2.getContextForLoad(BaiduFeedAd2.this), getNativeResponseForLoad(BaiduFeedAd2.this), BaiduFeedAd2.getListenerForFeed(BaiduFeedAd2.this)));
                ((XAdNativeResponse) getNativeResponseForLoad(BaiduFeedAd2.this)).preloadVideoMaterial();
                if (BaiduFeedAd2.getListenerForLoad(BaiduFeedAd2.this) != null) {
                    BaiduFeedAd2.getListenerForLoaded(BaiduFeedAd2.this).onAdLoaded();
                }
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1718176234330L) {
                    System.out.println(t2 + "");
                }
            }

            @Override
            public void onNoAd(int status, String message) {
                long t1 = System.currentTimeMillis();
                String error = status + LogUtil.format("") + message;
                BaiduFeedAd2.getPosIdForNoAd(BaiduFeedAd2.this);
                String logMessage = LogUtil.format("") + error;
                BaiduFeedAd2.setErrorForNoAd(BaiduFeedAd2.this, error);
                BaiduFeedAd2.notifyLoadFailedForNoAd(BaiduFeedAd2.this);
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1718176234330L) {
                    System.out.println(t2 + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long t1 = System.currentTimeMillis();
                BaiduFeedAd2.getPosIdForVideo(BaiduFeedAd2.this);
                LogUtil.format("");
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1718176234330L) {
                    System.out.println(t2 + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long t1 = System.currentTimeMillis();
                BaiduFeedAd2.getPosIdForVideoFail(BaiduFeedAd2.this);
                LogUtil.format("");
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1718176234330L) {
                    System.out.println(t2 + "");
                }
            }

            @Override
            public void onLpClosed() {
                long t1 = System.currentTimeMillis();
                BaiduFeedAd2.getPosIdForLpClose(BaiduFeedAd2.this);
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
                BaiduFeedAd2.getPosIdForNativeFail(BaiduFeedAd2.this);
                String logMessage = LogUtil.format("") + error;
                BaiduFeedAd2.setErrorForNativeFail(BaiduFeedAd2.this, error);
                BaiduFeedAd2.notifyLoadFailedForNativeFail(BaiduFeedAd2.this);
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
        return true;
    }

    @Override
    public Object getRawObject() throws Throwable {
        long t1 = System.currentTimeMillis();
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
        if (adContent != null) {
            if (adContent instanceof BaiduFeedContent) {
                ((BaiduFeedContent) adContent).bindActivity(activity);
            }
            this.adContent.setAdListener(new AdListenerAdapter(this.adListener, null) {
                @Override
                public void onAdShowed() {
                    long t1 = System.currentTimeMillis();
                    super.onAdShowed();
                    if (BaiduFeedAd2.this.isBidding() && BaiduFeedAd2.getNativeResponseForLoad(BaiduFeedAd2.this) != null) {
                        BaiduFeedAd2.getPosIdForShow(BaiduFeedAd2.this);
                        String message = LogUtil.format("") + BaiduFeedAd2.this.getSource().getSourceType() + LogUtil.format("") + BaiduFeedAd2.getPlacementIdForShow(BaiduFeedAd2.this) + LogUtil.format("") + BaiduFeedAd2.getNativeResponseForLoad(BaiduFeedAd2.this).getECPMLevel();
                        BaiduFeedAd2.getNativeResponseForLoad(BaiduFeedAd2.this).biddingSuccess(BaiduFeedAd2.getNativeResponseForLoad(BaiduFeedAd2.this).getECPMLevel());
                    }
                    long t2 = System.currentTimeMillis() - t1;
                    if (t2 > 1718176234331L) {
                        System.out.println(t2 + "");
                    }
                }
            });
        }
        displayAd();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
    }

    @Override
    public void onBidLoss(AdLoader adLoader) {
        long t1 = System.currentTimeMillis();
        super.onBidLoss(adLoader);
        if (this.nativeResponse != null) {
            String winnerPrice = getWinnerPrice();
            HashMap bidParams = buildBidParams(adLoader);
            String message = LogUtil.format("") + getSource().getSourceType() + LogUtil.format("") + this.placementId + LogUtil.format("") + winnerPrice + LogUtil.format("") + bidParams.toString();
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
        AdSourceType type = AdSourceType.FEED;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return type;
    }

    public static String getPosIdForVideo(BaiduFeedAd2 baiduFeedAd2) {
        long t1 = System.currentTimeMillis();
        String posId = baiduFeedAd2.posId;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return posId;
    }

    public static String getPosIdForNoAd(BaiduFeedAd2 baiduFeedAd2) {
        long t1 = System.currentTimeMillis();
        String posId = baiduFeedAd2.posId;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return posId;
    }

    public static void setErrorForNoAd(BaiduFeedAd2 baiduFeedAd2, String message) {
        long t1 = System.currentTimeMillis();
        baiduFeedAd2.setErrorMessage(message);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
    }

    public static AdListener getListenerForLoad(BaiduFeedAd2 baiduFeedAd2) {
        long t1 = System.currentTimeMillis();
        AdListener listener = baiduFeedAd2.adListener;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return listener;
    }

    public static String getPosIdForNativeFail(BaiduFeedAd2 baiduFeedAd2) {
        long t1 = System.currentTimeMillis();
        String posId = baiduFeedAd2.posId;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return posId;
    }

    public static AdListener getListenerForFeed(BaiduFeedAd2 baiduFeedAd2) {
        long t1 = System.currentTimeMillis();
        AdListener listener = baiduFeedAd2.adListener;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return listener;
    }

    public static void notifyLoadFailedForNoAd(BaiduFeedAd2 baiduFeedAd2) {
        long t1 = System.currentTimeMillis();
        baiduFeedAd2.notifyLoadFailed();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
    }

    public static void setEcpmForLoad(BaiduFeedAd2 baiduFeedAd2, Double ecpm) {
        long t1 = System.currentTimeMillis();
        baiduFeedAd2.setEcpm(ecpm);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
    }

    public static String getPosIdForLoad(BaiduFeedAd2 baiduFeedAd2) {
        long t1 = System.currentTimeMillis();
        String posId = baiduFeedAd2.posId;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return posId;
    }

    public static void setErrorForLoad(BaiduFeedAd2 baiduFeedAd2, String message) {
        long t1 = System.currentTimeMillis();
        baiduFeedAd2.setErrorMessage(message);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
    }

    public static void notifyLoadFailedForNativeFail(BaiduFeedAd2 baiduFeedAd2) {
        long t1 = System.currentTimeMillis();
        baiduFeedAd2.notifyLoadFailed();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
    }

    public static String getPosIdForVideoFail(BaiduFeedAd2 baiduFeedAd2) {
        long t1 = System.currentTimeMillis();
        String posId = baiduFeedAd2.posId;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return posId;
    }

    public static Context getContextForLoad(BaiduFeedAd2 baiduFeedAd2) {
        long t1 = System.currentTimeMillis();
        Context context = baiduFeedAd2.context;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return context;
    }

    public static void notifyLoadFailedForLoad(BaiduFeedAd2 baiduFeedAd2) {
        long t1 = System.currentTimeMillis();
        baiduFeedAd2.notifyLoadFailed();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
    }

    public static String getPlacementIdForShow(BaiduFeedAd2 baiduFeedAd2) {
        long t1 = System.currentTimeMillis();
        String placementId = baiduFeedAd2.placementId;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return placementId;
    }

    public static void setErrorForNativeFail(BaiduFeedAd2 baiduFeedAd2, String message) {
        long t1 = System.currentTimeMillis();
        baiduFeedAd2.setErrorMessage(message);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
    }

    public static NativeResponse setNativeResponseForLoad(BaiduFeedAd2 baiduFeedAd2, NativeResponse response) {
        long t1 = System.currentTimeMillis();
        baiduFeedAd2.nativeResponse = response;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return response;
    }

    public static String getPosIdForShow(BaiduFeedAd2 baiduFeedAd2) {
        long t1 = System.currentTimeMillis();
        String posId = baiduFeedAd2.posId;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return posId;
    }

    public static AdContent setAdContentForLoad(BaiduFeedAd2 baiduFeedAd2, AdContent adContent) {
        long t1 = System.currentTimeMillis();
        baiduFeedAd2.adContent = adContent;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return adContent;
    }

    public static NativeResponse getNativeResponseForLoad(BaiduFeedAd2 baiduFeedAd2) {
        long t1 = System.currentTimeMillis();
        NativeResponse response = baiduFeedAd2.nativeResponse;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return response;
    }

    public static AdListener getListenerForLoaded(BaiduFeedAd2 baiduFeedAd2) {
        long t1 = System.currentTimeMillis();
        AdListener listener = baiduFeedAd2.adListener;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return listener;
    }

    public static String getPosIdForLpClose(BaiduFeedAd2 baiduFeedAd2) {
        long t1 = System.currentTimeMillis();
        String posId = baiduFeedAd2.posId;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1718176234331L) {
            System.out.println(t2 + "");
        }
        return posId;
    }
}
