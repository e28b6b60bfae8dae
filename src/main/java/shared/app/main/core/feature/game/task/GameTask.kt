package shared.app.main.core.feature.game.task

import shared.app.main.core.feature.game.model.GameItem
import java.net.InetSocketAddress
import java.net.Socket

/** Probes one game's host and stores the latency in the game. */
class GameTask(val game: GameItem) {
    fun execute() {
        game.delay = latency(game.host)
    }

    companion object {
        /** Setting (system property) that sends every probe to this host[:port] instead of the given host. */
        const val PROP_HOST = "ping.host"

        /** Time to open a TCP connection to host (port 80, or the one after ':') in ms, at least 1; -1 when it does not answer within 2 s. */
        @JvmStatic
        fun latency(host: String): Long {
            val target = System.getProperty(PROP_HOST)?.takeIf { it.isNotBlank() } ?: host
            val start = System.nanoTime()
            return try {
                Socket().use { it.connect(InetSocketAddress(target.substringBefore(':'), target.substringAfter(':', "80").toInt()), 2000) }
                ((System.nanoTime() - start) / 1_000_000).coerceAtLeast(1)
            } catch (e: Exception) {
                -1
            }
        }
    }
}
