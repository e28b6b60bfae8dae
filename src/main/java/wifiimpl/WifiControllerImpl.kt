package wifiimpl

import android.net.NetworkInfo
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import com.jalritec.module_wifi_manager.WifiState
import com.syrelio.server.ctslink.utils.wifi.RuYiWifiManager
import java.util.concurrent.CopyOnWriteArrayList
import wifi.PasswordErrorListener
import wifi.ScanResultListener
import wifi.WifiConnectListener
import wifi.WifiController
import wifi.WifiInfo2
import wifi.WifiInfoHolder
import wifi.WifiStateListener

/**
 * The app's Wi-Fi controller. Scanning, joining and the system broadcasts are done by
 * RuYiWifiManager; this class turns them into the state, connected network and list the pages
 * show, and tells its listeners after every change.
 */
@Suppress("DEPRECATION")
class WifiControllerImpl private constructor(private val manager: RuYiWifiManager) : WifiController {

    private val listeners = CopyOnWriteArrayList<WifiController.Listener>()

    @Volatile
    private var lastList: List<WifiInfo2> = emptyList()

    init {
        manager.getWifiStateObservable().addListener(object : WifiStateListener {
            override fun onStateChanged(state: WifiState?) {
                if (state == WifiState.ENABLED) {
                    manager.startScanIfDue()
                }
                notifyChanged()
            }
        })
        manager.getWifiChangeObservable().addListener(object : ScanResultListener {
            override fun onWifiChanged(wifiItemList: MutableList<WifiInfo2>?) {
                lastList = wifiItemList?.toList() ?: emptyList()
                notifyChanged()
            }
        })
        manager.getWifiConnectObservable().addListener(object : WifiConnectListener {
            override fun dispatchState(status: NetworkInfo.DetailedState) {
                super.dispatchState(status)
                notifyChanged()
            }
        })
        manager.getWifiPasswordErrorObservable().addListener(object : PasswordErrorListener {
            override fun onPasswordError(SSID: String) {
                // The error is shown once: it is set for this round of listeners and then cleared.
                val failed = lastList.filter { it.ssid == SSID }
                failed.forEach { it.setError(PASSWORD_ERROR, WifiManager.ERROR_AUTHENTICATING) }
                notifyChanged()
                failed.forEach { it.setError(null, 0) }
            }
        })
    }

    override val systemManager: WifiManager
        get() = manager.getWifiManager()

    override val isWifiEnabled: Boolean
        get() = manager.isWifiEnabled()

    override fun refresh() {
        if (manager.isWifiEnabled()) {
            manager.startScanIfDue()
        }
        // Reads the results at hand at once; a finished scan refreshes again by broadcast.
        manager.refresh()
    }

    override fun openWifi(): Boolean {
        manager.enableWifi()
        val enabled = manager.isWifiEnabled()
        if (enabled) {
            refresh()
        } else {
            notifyChanged()
        }
        return enabled
    }

    override fun disconnect(): Boolean = manager.disconnect()

    override fun connectSaved(wifi: WifiInfo2?): Boolean = wifi != null && manager.connectSavedWifi(wifi)

    override fun connectOpen(wifi: WifiInfo2?): Boolean = wifi != null && manager.connectWifi(wifi)

    override fun connectWithPassword(wifi: WifiInfo2?, password: String?): Boolean =
        wifi != null && manager.connectWithPassword(wifi, password)

    override fun state(): WifiState {
        val system = systemManager
        return when {
            system.isWifiEnabled -> if (isConnected()) WifiState.CONNECTED else WifiState.UNCONNECTED
            system.wifiState == WifiManager.WIFI_STATE_ENABLING -> WifiState.ENABLING
            system.wifiState == WifiManager.WIFI_STATE_UNKNOWN -> WifiState.UNKNOWN
            else -> WifiState.DISABLED
        }
    }

    private fun isConnected(): Boolean {
        val info = systemManager.connectionInfo ?: return false
        return info.supplicantState == SupplicantState.COMPLETED
    }

    override fun connectedWifi(): WifiInfo2? {
        if (!systemManager.isWifiEnabled || !isConnected()) {
            return null
        }
        return lastList.firstOrNull { it.isConnected } ?: WifiInfo2.fromConnection(systemManager.connectionInfo)
    }

    override fun wifiList(): List<WifiInfo2> = if (systemManager.isWifiEnabled) lastList else emptyList()

    override fun addListener(listener: WifiController.Listener) {
        listeners.addIfAbsent(listener)
    }

    override fun removeListener(listener: WifiController.Listener) {
        listeners.remove(listener)
    }

    private fun notifyChanged() {
        WifiInfoHolder.getInstance()?.wifiInfo = connectedWifi()
        for (listener in listeners) {
            listener.onWifiChanged()
        }
    }

    companion object {
        const val PASSWORD_ERROR = "密码错误"

        private var controller: WifiControllerImpl? = null

        /** The controller on the current RuYiWifiManager. */
        @JvmStatic
        @Synchronized
        fun getInstance(): WifiControllerImpl {
            val manager = RuYiWifiManager.getInstance()
            return controller?.takeIf { it.manager === manager } ?: WifiControllerImpl(manager).also { controller = it }
        }
    }
}
