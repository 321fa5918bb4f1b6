package unnamed

import com.blankj.utilcode.util.SPUtils

/** The app's stored values: blankj's SPUtils, on the app's default shared preferences. */
object KeyValueStore {
    fun getInt(key: String, default: Int): Int = SPUtils.getInstance().getInt(key, default)
}
