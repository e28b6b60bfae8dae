package lib.net.http

/**
 * Address of the news/weather server. Read from the system property [PROP_URL] (set by what runs
 * the app), else [DEFAULT_URL] on this machine.
 */
object ServerAddress {
    const val PROP_URL = "outside.server.url"
    const val DEFAULT_URL = "http://127.0.0.1:8766"

    @JvmStatic
    fun url(path: String): String {
        val base = System.getProperty(PROP_URL)?.takeIf { it.isNotBlank() } ?: DEFAULT_URL
        return base.trimEnd('/') + path
    }
}
