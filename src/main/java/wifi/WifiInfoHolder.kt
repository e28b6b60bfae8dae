package wifi

/** The network the device is connected to now (null when none), kept by the Wi-Fi controller. */
class WifiInfoHolder private constructor() {
    @Volatile
    var wifiInfo: WifiInfo2? = null

    companion object {
        private val holder = WifiInfoHolder()

        fun getInstance(): WifiInfoHolder? = holder
    }
}
