/*
 * Shared base for the Baidu loaders, built on AdLoader. It keeps the loaded ad for showing and
 * gives subclasses a fresh request builder. It also turns prices into the forms the network's
 * bidding reports use. Prices come in as ECPM level strings and go out as whole numbers rounded
 * from the winner's eCPM.
 */
package unnamed;

import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashMap;

/** The base of the Baidu loaders. */
public abstract class BaseAdAdapter extends AdLoader {
    /** The loaded ad, wrapped for showing. */
    public AdContent adContent;

    public BaseAdAdapter(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem,
                         AdListener adListener, AdContainer adContainer, String posId) {
        super(context, adConfig, positionConfigItem, adListener, adContainer, posId);
    }

    /**
     * Each call builds a new builder, so settings from one request do not carry into the next.
     * Subclasses may override this to preset fields.
     */
    public RequestParameters.Builder newRequestBuilder() {
        return new RequestParameters.Builder();
    }

    public boolean isVideoAd() {
        return false;
    }

    /** The ECPM level as a price; an unreadable level is no price. */
    public double parsePrice(String ecpmLevel) {
        try {
            // "12" gives 12.0, while null or "abc" gives 0, which reads as no price.
            return Double.parseDouble(ecpmLevel);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** The price of the bid that beat this loader, as the network's loss report takes it. */
    public String getWinnerPrice() {
        // A winner at eCPM 44.6 reports as "45". With no winner recorded, the price is an empty
        // string.
        return bidWinner != null ? String.valueOf(Math.round(bidWinner.getEcpm())) : "";
    }

    /** The loss report's parameters: the winner's price and network. */
    public HashMap<String, Object> buildBidParams(AdLoader winner) {
        HashMap<String, Object> params = new HashMap<>();
        // A null winner gives an empty map rather than null.
        if (winner != null) {
            params.put("ecpm", Math.round(winner.getEcpm()));
            params.put("adn", winner.getSourceName());
        }
        return params;
    }
}
