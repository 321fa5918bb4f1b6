/*
 * Shared base for the Pangle loaders, built on AdLoader. It creates the SDK's ad-loading object
 * from the loader's context. It also keeps the bid and the network's extra info for the loaded ad.
 * Subclasses add slot settings through a hook and may supply a bidding token.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Map;

/** The base of the Pangle loaders. */
public abstract class BaseNativeAd extends AdLoader {
    /** The bid this ad is loaded with, when it won one. */
    public String bid;
    /** What the network tells of the loaded ad. */
    public Map<String, Object> mediaExtraInfo;

    public BaseNativeAd(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem,
                        AdListener adListener, AdContainer adContainer, String posId) {
        super(context, adConfig, positionConfigItem, adListener, adContainer, posId);
    }

    /** Slot settings of a subclass's own, added last. */
    public void configureBuilder(AdSlot.Builder builder) {
    }

    /**
     * Asks the SDK's ad manager for a new instance on every call rather than keeping one.
     */
    public TTAdNative getTTAdNative() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    public void setMediaExtraInfo(Map<String, Object> mediaExtraInfo) {
        this.mediaExtraInfo = mediaExtraInfo;
    }

    /** A token for the bidding server, for this loader's slot. */
    public String getBiddingToken() {
        // Returns null by default, meaning no token. Subclasses that bid override it.
        return null;
    }
}
