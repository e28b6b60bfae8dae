package wifi

import android.net.NetworkInfo
import com.jalritec.module_wifi_manager.WifiState

/** Wi-Fi switched on/off (WifiManager.WIFI_STATE_CHANGED_ACTION). */
interface WifiStateListener {
    fun onStateChanged(state: WifiState?)
}

/** The network list was rebuilt from scan results. */
interface ScanResultListener {
    fun onWifiChanged(wifiItemList: MutableList<WifiInfo2>?)
}

/** Connection progress of the current network (WifiManager.NETWORK_STATE_CHANGED_ACTION). */
interface WifiConnectListener {
    fun dispatchState(status: NetworkInfo.DetailedState) {
        when (status) {
            NetworkInfo.DetailedState.CONNECTED -> onConnected()
            NetworkInfo.DetailedState.DISCONNECTED -> onDisconnected()
            else -> {
            }
        }
    }

    fun onConnected() {}

    fun onDisconnected() {}
}

/** The supplicant rejected the password of the network being joined. */
interface PasswordErrorListener {
    fun onPasswordError(SSID: String)
}
