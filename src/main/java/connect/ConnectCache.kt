package connect

import wifi.WifiInfo2

/** The network chosen for the Wi-Fi details page, handed over without intent extras. */
class ConnectCache private constructor() {
    @Volatile
    var wifi: WifiInfo2? = null

    companion object {
        private val cache = ConnectCache()

        fun getInstance(): ConnectCache? = cache
    }
}
