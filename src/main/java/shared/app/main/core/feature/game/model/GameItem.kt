package shared.app.main.core.feature.game.model

import com.syrelio.server.ctslink.function.gametest.model.RuYiGameTestNetworkState

/** A game of the latency test: its name, the host probed and its icon; [delay] is the last probe in ms (-1 = no answer). */
class GameItem(val name: String, val host: String, val iconRes: Int) {
    var checked = false
    @Volatile var delay = -1L

    /** Up to 100 ms excellent, up to 200 ms good, slower very bad; no answer is a timeout. */
    val state: RuYiGameTestNetworkState
        get() = when {
            delay < 0 -> RuYiGameTestNetworkState.TIMEOUT
            delay <= 100 -> RuYiGameTestNetworkState.EXCELLENT
            delay <= 200 -> RuYiGameTestNetworkState.GOOD
            else -> RuYiGameTestNetworkState.VERY_BAD
        }
}
