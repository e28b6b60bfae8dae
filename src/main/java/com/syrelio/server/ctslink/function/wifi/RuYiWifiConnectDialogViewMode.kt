/*
 * Keeps the state for a Wi-Fi password dialog. connectByPassword takes the dialog's WifiItem, sets
 * the connecting flag and stores the password under the item's ssid. It then asks the Wi-Fi
 * manager to connect on the IO dispatcher. reportPasswordError later finds that entry by ssid and
 * logs an analytics event with the password masked. Only stopConnecting clears the flag.
 */
package com.syrelio.server.ctslink.function.wifi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syrelio.server.ctslink.utils.wifi.RuYiWifiManager
import h.l.d.Analytics
import h.l.d.AnalyticsParams
import h.m.b.a.f.a.BaseViewModel
import h.m.b.a.m.a0.WifiItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class RuYiWifiConnectDialogViewMode : BaseViewModel() {

    /**
     * Mutable holder that pairs the item shown in the dialog with a flag for whether its password
     * failed.
     */
    data class ConnectDialogWifiInfo(
        var info: WifiItem,
        var isPasswordError: Boolean
    )

    data class ErrorPasswordInfo(
        val info: WifiItem,
        val password: String
    )

    // 按 ssid 记录连接时使用的密码
    private val errorPasswords = HashMap<String, ErrorPasswordInfo>()

    // 默认每次返回新的空实例
    open val connectDialogInfo: MutableLiveData<ConnectDialogWifiInfo>
        get() = MutableLiveData()

    private fun putErrorPassword(wifi: WifiItem, password: String) {
        /**
         * Items without an ssid are not recorded, so reportPasswordError finds nothing for them. A
         * second attempt on the same ssid replaces the earlier password.
         */
        val ssid = wifi.ssid ?: return
        errorPasswords[ssid] = ErrorPasswordInfo(
            info = wifi,
            password = password
        )
    }

    open fun reportPasswordError(ssid: String) {
        // Unknown ssids are ignored. The entry is kept after reporting, so calling again logs the
        // same event again.
        val errorInfo = errorPasswords[ssid] ?: return
        AnalyticsParams().apply {
            put("result", "failure")
            put("reason", "\u5bc6\u7801\u9519\u8bef")
            // 不上报明文密码
            put("password_text", "*".repeat(errorInfo.password.length))
            put("security_type", errorInfo.info.securityType)
        }.let {
            Analytics.logEventWithParams(
                "event_wifi_manage_password_information",
                it.build()
            )
        }
    }

    open val wifiManager: RuYiWifiManager
        get() = RuYiWifiManager.getLazyInstance()

    private var connecting = false

    open fun connectByPassword(password: String) {
        // The dialog's value is read once here, so the launched block uses this item even if the
        // LiveData changes later.
        val connectDialogInfo = connectDialogInfo.value ?: return
        // 设置为正在连接
        connecting = true
        // 记录下这个密码
        putErrorPassword(connectDialogInfo.info, password)
        // 尝试连接
        viewModelScope.launch(Dispatchers.IO) {
            wifiManager.connectWithPassword(connectDialogInfo.info, password)
        }
    }

    fun isConnecting(): Boolean = connecting
    fun stopConnecting() {
        connecting = false
    }
}
