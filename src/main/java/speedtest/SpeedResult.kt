package speedtest

/**
 * Result of one speed-test stage. [state]: 2 = done, 3 = failed, 4 = cancelled by the user.
 * [speed] is the measured speed in Mbps as text ("" when there is none).
 */
data class SpeedResult(val state: Int, val speed: String) {
    companion object {
        const val STATE_DONE = 2
        const val STATE_FAIL = 3
        const val STATE_CANCEL = 4
    }
}
