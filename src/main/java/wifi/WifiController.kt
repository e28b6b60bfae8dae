package wifi

import android.net.wifi.WifiManager
import com.jalritec.module_wifi_manager.WifiState

/** Wi-Fi on/off, scanning and joining networks, as the Wi-Fi pages use it. */
interface WifiController {
    /** The system service the controller works on. */
    val systemManager: WifiManager

    val isWifiEnabled: Boolean

    /** Starts a scan when the last one is old enough and re-reads the current results. */
    fun refresh()

    /** Switches Wi-Fi on; false when the system refused (apps may not do it from Android 10). */
    fun openWifi(): Boolean

    fun disconnect(): Boolean

    fun connectSaved(wifi: WifiInfo2?): Boolean

    fun connectOpen(wifi: WifiInfo2?): Boolean

    fun connectWithPassword(wifi: WifiInfo2?, password: String?): Boolean

    fun state(): WifiState

    fun connectedWifi(): WifiInfo2?

    fun wifiList(): List<WifiInfo2>

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    /** Called on any change of state, connection or list. */
    fun interface Listener {
        fun onWifiChanged()
    }
}
