package unnamed

object ModeChecker {
    fun isCode1500(): Boolean {
        return readCode1500() == 1500
    }

    fun isCode1501(): Boolean {
        return readCode1500() == 1501
    }

    fun readCode1500(): Int {
        val n = KeyValueStore.getInt(LegacyModeUtils.decode(""), 1500)
        LogUtils.debug(LegacyModeUtils.decode("") + n)
        return n
    }

    fun isCode1505OrCode1500(): Boolean {
        return readCode1500() == 1505 || isCode1500()
    }

    fun isCode1505OrLegacy() = readCode1500() == 1505 || isCode1500()

    fun isLegacyMode(): Boolean {
        return isCode1500()
    }

    fun isCode1502To1505(): Boolean {
        return readCode1500() == 1502 || readCode1500() == 1504 || readCode1500() == 1505 || isCode1500()
    }

    fun isCode1503To1505(): Boolean {
        return readCode1500() == 1503 || readCode1500() == 1504 || readCode1500() == 1505 || isCode1500()
    }
}
