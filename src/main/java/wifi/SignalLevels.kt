package wifi

/** Signal levels 1 (weak) to 4 (strong), as WifiInfo2.level() gives them. */
class SignalLevels {
    companion object {
        @JvmStatic
        fun toSignalLevel(level: Int): Int = level.coerceIn(1, 4)

        @JvmStatic
        fun levelText(level: Int): String = when (toSignalLevel(level)) {
            4 -> "强"
            3 -> "较强"
            2 -> "一般"
            else -> "弱"
        }
    }
}
