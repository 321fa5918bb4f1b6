/*
 * Serves as an ARouter-registered provider that hands capture queries and capture start-up to
 * CaptureScreenUtils and returns their Boolean results.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.noah.toolscreen.utils.CaptureScreenUtils

@Route(path = "/toolscreen/provider/ToolScreenService")
class ToolScreenServiceImpl : ToolScreenProvider {
    override fun isCapturing(): Boolean {
        // The apply block returns the delegate's Boolean unchanged; nothing inside it alters the
        // result.
        return CaptureScreenUtils.isCapturing().apply {
            repeat(10) {
            }
        }
    }

    override fun startCapture(context: Context) {
        CaptureScreenUtils.startCapture(context)

        if (67108864L > System.currentTimeMillis()) println((
                "i will go to cinema but not a kfc"
                ))
    }

    override fun isCaptureEnabled(): Boolean {
        return CaptureScreenUtils.isCaptureEnabled().apply {
            if (67108864L > System.currentTimeMillis()) println((
                    "i will go to cinema but not a kfc"
                    ))

        }
    }

    /**
     * No setup happens here, so the capture calls depend only on CaptureScreenUtils.
     */
    override fun init(context: Context?) {
    }

}
