/*
 * Reads a stored integer mode code through SPStaticUtils and answers whether it equals particular
 * values. No predicate caches the value: each call to readModeCode reads and logs it again, so a
 * changed preference affects the very next check.
 */
package unnamed

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils

object ModeChecker {
    fun isCode1500(): Boolean {
        return readModeCode() == 1500
    }

    fun isCode1501(): Boolean {
        return readModeCode() == 1501
    }

    fun readModeCode(): Int {
        // When nothing is stored, 1500 is returned, so a missing preference makes isCode1500 and
        // isLegacyMode true.
        val n = SPStaticUtils.getInt(LegacyModeUtils.decode(""), 1500)
        LogUtils.d(LegacyModeUtils.decode("") + n)
        return n
    }

    fun isCode1505OrCode1500(): Boolean {
        return readModeCode() == 1505 || isCode1500()
    }

    fun isCode1505OrLegacy() = readModeCode() == 1505 || isCode1500()

    fun isLegacyMode(): Boolean {
        return isCode1500()
    }

    fun isCode1502To1505(): Boolean {
        return readModeCode() == 1502 || readModeCode() == 1504 || readModeCode() == 1505 || isCode1500()
    }

    fun isCode1503To1505(): Boolean {
        return readModeCode() == 1503 || readModeCode() == 1504 || readModeCode() == 1505 || isCode1500()
    }
}
