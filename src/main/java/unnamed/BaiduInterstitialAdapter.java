/*
 * Wraps the SDK's express interstitial ad in the BaseAdAdapter contract. loadAd creates the ad for
 * placementId, attaches a listener that forwards SDK callbacks to adListener, and then sends the
 * request. Load success is reported from onVideoDownloadSuccess, where a bidding ad first records
 * its eCPM. Load errors and no-fill both set an error message and call notifyLoadFailed. loadAd
 * must run before showAd, getRawObject or onBidLoss can use interstitialAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduInterstitialAdapter extends BaseAdAdapter {
    /**
     * Null until loadAd runs. showAd and onBidLoss check for null, but getRawObject does not.
     */
    public ExpressInterstitialAd interstitialAd;

    public BaiduInterstitialAdapter(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainer adContainer, String posId) {
        super(context, adConfig, positionConfigItem, adListener, adContainer, posId);
    }

    @Override
    public void loadAd() {
        // Each loadAd call replaces any earlier ad object with a new one for the same placementId.
        interstitialAd = new ExpressInterstitialAd(context, placementId);
        // The listener is attached before load() is called, so callbacks from this request reach
        // it.
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADLoaded() {
                // decoded message is not used
                Lookup.decode("");
            }

            @Override
            public void onAdFailed(int code, final String errorMessage) {
                Lookup.decode("");
                // The stored error message joins the numeric SDK code and the SDK's text.
                setErrorMessage(code + Lookup.decode("") + errorMessage);
                notifyLoadFailed();
            }

            @Override
            public void onADExposureFailed() {
                // An exposure failure uses the same show-failure code, -100, as the not-ready case
                // in showAd.
                reportShowFailure(-100, Lookup.decode(""));
            }

            @Override
            public void onADExposed() {
                Lookup.decode("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdClick() {
                Lookup.decode("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onLpClosed() {
                Lookup.decode("");
            }

            @Override
            public void onAdClose() {
                Lookup.decode("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onNoAd(int code, String errorMessage) {
                Lookup.decode("");
                // No-fill is handled exactly like a load error, so callers see one failure path.
                setErrorMessage(code + Lookup.decode("") + errorMessage);
                notifyLoadFailed();
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                // In bidding mode the SDK's eCPM level string is parsed and stored before
                // onAdLoaded fires, so listeners can read the price as soon as they are told the
                // ad loaded.
                if (isBidding()) {
                    double ecpm = parsePrice(interstitialAd.getECPMLevel());
                    setEcpm(ecpm);
                }
                // Load success is signalled only here, not from onADLoaded or onAdCacheSuccess.
                if (adListener != null) {
                    Lookup.decode("");
                    adListener.onAdLoaded();
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                Lookup.decode("");
            }

            @Override
            public void onAdCacheSuccess() {
                Lookup.decode("");
            }

            @Override
            public void onAdCacheFailed() {
                Lookup.decode("");
            }
        });

        // Request parameters come from the base class builder and must be set before load().
        interstitialAd.setRequestParameters(newRequestBuilder().build());
        interstitialAd.load();
    }

    @Override
    public Object getRawObject() throws Throwable {
        // Reads two nested private fields by reflection. This throws if interstitialAd is null or
        // either field is absent.
        Object innerAd = ReflectUtils.reflect(interstitialAd).field(Lookup.decode("")).get();
        return ReflectUtils.reflect(innerAd).field(Lookup.decode("")).get();
    }

    @Override
    public boolean isAdValid() {
        return super.isAdValid();
    }

    @Override
    public void showAd(Activity activity) {
        // Showing needs both a loaded object and the SDK's ready flag. Otherwise a show failure is
        // reported instead.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        }else{
            reportShowFailure(-100, Lookup.decode(""));
        }
    }

    @Override
    public void onBidLoss(AdLoader adLoader) {
        // The base class handles the loss first, then the SDK is told.
        super.onBidLoss(adLoader);
        if (this.interstitialAd != null) {
            String winnerPrice = getWinnerPrice();
            HashMap<String, Object> bidParams = buildBidParams(adLoader);
            // message is built but not used
            String message = Lookup.decode("") + getSource().getSourceType() + Lookup.decode("") + placementId + Lookup.decode("") + winnerPrice + Lookup.decode("") + bidParams.toString();
            // Reports the loss to the SDK with the winning price and bid parameters built from the
            // winning loader.
            interstitialAd.biddingFail(winnerPrice, bidParams);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }
}
