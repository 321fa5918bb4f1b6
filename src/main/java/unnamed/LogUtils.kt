package unnamed

import android.util.Log

object LogUtils {
    private const val TAG = "LogUtils"

    fun debug(msg: String) {
        Log.d(TAG, msg)
    }
}
