/*
 * Sets up ShowAdController for express ads by changing only the inherited timeout, to 45, after
 * the superclass constructor has run.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

public class ExpressAdLoader extends ShowAdController {
    public ExpressAdLoader(Context context, AdConfig config, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, AdContainer adContainer, String posId) {
        super(context, config, positionConfigItem, listener, adContainer, posId);

        timeout = 45;
    }
}
