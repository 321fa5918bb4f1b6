package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

public class ExpressAdLoader extends ShowAdController {
    public ExpressAdLoader(Context context, AdConfig config, PositionConfigBean.PositionConfigItem positionConfigId, AdListener listener, AdContainer builder, String posId) {
        super(context, config, positionConfigId, listener, builder, posId);

        timeout = 45;
    }
}
