/*
 * A service contract looked up through ARouter. It exposes the capture state, whether capture is
 * allowed, and a way to start a capture.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** The screen-capture service that ARouter hands out; [IProvider] gives it `init(Context)`. */
interface ToolScreenProvider : IProvider {
    fun isCapturing(): Boolean

    fun startCapture(context: Context)

    fun isCaptureEnabled(): Boolean
}
