/*
 * Backs a Wi-Fi detail screen for one selected network by holding that network, a numeric
 * connection state, the detail text rows and the bottom button state as observable live data for
 * the UI. updateConnectInfo has to run first, because loadData, onNormalClick, connectSelected and
 * openSafetyOptions return early while no network is held. Clicks and listener callbacks move
 * connectState between 1 and 4, then applyConnectState turns that number into the button's text
 * and enabled flag. loadData rebuilds the rows on an IO coroutine and posts them. The listeners
 * added in init on the inherited wifiManager observables are removed again in unregisterListeners.
 */
package com.syrelio.server.ctslink.function.wifidetail

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenralix.matrix.SystemInfo
import com.syrelio.server.ctslink.function.safety.RuYiSafetyOptActivity
import com.syrelio.server.ctslink.function.wifi.RuYiWifiConnectDialogViewMode
import com.syrelio.server.ctslink.utils.wifi.RuYiWifiManager
import com.syrelio.server.ctslink.utils.wifi.RuYiWifiState
import common.analytics.event.Analytics
import common.app.core.base.feature.wifi.WifiConnector
import common.app.core.base.livedata.ObservableLiveData
import common.app.core.base.utils.IpUtils
import common.app.core.base.utils.wifi.PasswordErrorListener
import common.app.core.base.utils.wifi.WifiConnectListener
import h.m.b.a.m.a0.WifiItem
import common.app.core.base.utils.wifi.WifiSignalFormatter
import common.app.core.base.utils.wifi.WifiStateListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RuYiWifiDetailViewModel :
    RuYiWifiConnectDialogViewMode(),
    WifiStateListener,
    WifiConnectListener,
    PasswordErrorListener {

    /**
     * Used only by connectSelected, to check the selected network against the context.
     */
    private val wifiConnector = WifiConnector

    /**
     * 连接的WIFI信息
     */
    private val connectInfo: ObservableLiveData<ConnectDialogWifiInfo> =
        ObservableLiveData<ConnectDialogWifiInfo>()

    /**
     * 连接Wifi的状态：1 未连接，2 连接中，3 已连接，4 连接出错
     */
    private val connectState: ObservableLiveData<Int> = ObservableLiveData(1)

    /**
     * 是否connected
     */
    private val connectedFlag: ObservableLiveData<Boolean> = ObservableLiveData()

    /**
     * 是否fail
     */
    private val failureFlag: ObservableLiveData<Boolean> = ObservableLiveData()

    /**
     * WiFi 状态信息数据
     */
    private val detailList = ObservableLiveData<List<String>>()

    /**
     * 底部状态 -- 普通状态
     */
    private val bottomState = ObservableLiveData<BottomButtonState>()

    /**
     * Set to true only in onWifiDisconnected, when the reported SSID matches the selected network.
     */
    private val disconnectSuccess = ObservableLiveData<Boolean>()

    /**
     * Every instance listens from construction on, so unregisterListeners must be called to detach
     * it from these three observables, along with whatever the parent removes through super.
     */
    init {
        wifiManager.wifiStateObservable.addListener(this)
        wifiManager.passwordErrorObservable.addListener(this)
        wifiManager.wifiConnectObservable.addListener(this)
    }

    override fun unregisterListeners() {
        super.unregisterListeners()
        wifiManager.wifiStateObservable.removeListener(this)
        wifiManager.passwordErrorObservable.removeListener(this)
        wifiManager.wifiConnectObservable.removeListener(this)
    }

    /**
     * Connection changes reach this model through onWifiRefresh and onWifiDisconnected instead.
     */
    override fun onWifiStateUpdate(wifiState: RuYiWifiState?) {
        // 不处理Wifi状态变更
    }

    /**
     * 更新连接信息，并根据当前连接的SSID设置连接状态
     */
    fun updateConnectInfo(info: WifiItem?) {
        // A null item leaves the previous network and state untouched.
        info ?: return
        connectInfo.value = ConnectDialogWifiInfo(info, false)
        // A null connectionInfo makes the comparison false, so the state becomes 1. Only 1 or 3
        // are set here, and the button is not updated until applyConnectState runs.
        val connected = RuYiWifiManager.getLazyInstance().wifiManager.connectionInfo?.ssid == info.ssid()
        connectState.value = if (connected) 3 else 1
    }

    override val connectDialogInfo: MutableLiveData<ConnectDialogWifiInfo>
        get() = connectInfo

    /**
     * After the parent's handling, state 2 makes applyConnectState show the connecting text with
     * the button disabled.
     */
    override fun connectByPassword(password: String) {
        super.connectByPassword(password)
        connectState.value = 2
        applyConnectState()
    }

    /**
     * Uses postValue, so it can run from the IO coroutines in loadData and onResume. failureFlag
     * receives the inverse of checkWifi's result, and nothing is posted without a context or a
     * selected network.
     */
    fun connectSelected() {
        val context = getContext() ?: return
        val info = connectInfo.value?.info ?: return
        val result = wifiConnector.checkWifi(context, info)
        failureFlag.postValue(!result)
    }

    /**
     * 获取底部按钮状态，如果null则创建一个初始状态
     */
    fun getOrCreateBottomState(): BottomButtonState {
        // The fallback is not stored until a caller posts it. An existing value is the same
        // instance the live data holds, so mutating it changes the current value before any post.
        return bottomState.value ?: BottomButtonState(true, "", true)
    }

    /**
     * 应用连接状态到底部按钮
     */
    fun applyConnectState() {
        // Example: state 2 gives "连接中..." with enabled false, and state 3 gives the disconnect
        // text, enabled. For 4 or null no branch matches, so the text stays as it was while
        // visible and enabled are reset to true.
        val state = getOrCreateBottomState()
        state.visible = true
        state.enabled = true
        val status = connectState.value
        when (status) {
            2 -> {
                state.text = "连接中..."
                state.enabled = false
            }
            3 -> {
                state.text = "已连接，点击断开"
            }
            1 -> {
                state.text = "立即连接"
            }
        }
        bottomState.postValue(state)
    }

    fun getDisconnectSuccess() = disconnectSuccess

    fun getBottomState() = bottomState

    fun getDetailList() = detailList

    val connectedLive get() = connectedFlag

    val failureLive get() = failureFlag

    val connectInfoLive get() = connectInfo

    /**
     * 需要请求输入密码的标志
     */
    private val passwordRequest = ObservableLiveData<Boolean>()

    /**
     * 触发输入密码请求
     */
    fun requestPassword() {
        passwordRequest.postValue(true)
    }

    /**
     * 供界面监听密码需求
     */
    fun getPasswordRequest(): ObservableLiveData<Boolean> {
        return passwordRequest
    }

    fun loadData() {
        // Runs on IO and delivers results with postValue. Name, signal and encryption rows are
        // always added, with "无" when the encryption is empty.
        viewModelScope.launch(Dispatchers.IO) {
            val dialogInfo = connectInfo.value
            val info = dialogInfo?.info ?: return@launch
            val list = mutableListOf<String>()
            list.add("WiFi名称：${info.displayName()}")
            list.add("信号强度：${WifiSignalFormatter.format(info.signalLevel())}")
            val security = info.encryption()
            list.add("加密方式：${if (TextUtils.isEmpty(security)) "无" else security}")
            // 尝试获取连接信息
            val connectionInfo = RuYiWifiManager.getLazyInstance().wifiManager.connectionInfo
            // Also requires state 3, so after the disconnect click sets state 1 the connection
            // rows are dropped even if the system still reports the network.
            val connected = connectionInfo != null &&
                connectionInfo.ssid == info.ssid() &&
                connectState.value == 3
            if (connected) {
                // Each extra row has its own try, so a failure skips only that row.
                try {
                    list.add("最大连接速度：${connectionInfo!!.linkSpeed}Mbps")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // 如果连接，则添加ip地址
                try {
                    // An empty converted address leaves the address row out.
                    val address = IpUtils.intToIp(connectionInfo!!.ipAddress)
                    if (!TextUtils.isEmpty(address)) {
                        list.add("地址：$address")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // 如果连接，则获取MAC地址
                val addr = SystemInfo.i("wlan0")
                list.add("MAC地址：$addr")
            }
            detailList.postValue(list)
            connectedFlag.postValue(connected)
            // Refreshes failureFlag after every rebuild.
            connectSelected()
        }
    }

    /**
     * On a matching SSID the state becomes 4 and the bottom button is hidden. No branch handles 4
     * in applyConnectState or onNormalClick, so clicks do nothing until a refresh sets 3 or
     * updateConnectInfo resets the state. reportPasswordError runs for every SSID, matching or
     * not.
     */
    override fun onWifiDisconnected(SSID: String) {
        val dialogInfo = connectInfo.value ?: return
        val info = dialogInfo.info
        if (info.ssid() == SSID) {
            dialogInfo.passwordError = true
            connectState.value = 4
            val bs = getOrCreateBottomState()
            bs.visible = false
            bottomState.postValue(bs)
            disconnectSuccess.postValue(true)
        }
        reportPasswordError(SSID)
    }

    /**
     * In state 1, an encrypted saved network goes through connectSaved, an encrypted unsaved one
     * raises a password request, and an open one goes through connectOpen. State 3 disconnects,
     * and states 2 and 4 are ignored.
     */
    fun onNormalClick() {
        val dialogInfo = connectInfo.value
        val info = dialogInfo?.info ?: return
        val state = connectState.value
        when (state) {
            1 -> {
                if (info.isEncrypted()) {
                    if (info.isSaved()) {
                        // State 2 is shown on the button before the IO coroutine starts
                        // connecting.
                        connectState.value = 2
                        applyConnectState()
                        viewModelScope.launch(Dispatchers.IO) {
                            wifiManager.connectSaved(info)
                        }
                    } else {
                        // 有密码
                        requestPassword()
                    }
                } else {
                    connectState.value = 2
                    applyConnectState()
                    viewModelScope.launch(Dispatchers.IO) {
                        wifiManager.connectOpen(info)
                    }
                }
            }
            3 -> {
                Analytics.onEvent("event_wifi_disconnect_click")
                viewModelScope.launch(Dispatchers.IO) {
                    this@RuYiWifiDetailViewModel.wifiManager.disconnect()
                }
                // Set at once, without waiting for the disconnect coroutine to finish, so loadData
                // leaves out the connection rows.
                connectState.value = 1
                applyConnectState()
                loadData()
            }
        }
    }

    /**
     * Rechecks the selected network each time the screen resumes.
     */
    fun onResume() {
        viewModelScope.launch(Dispatchers.IO) {
            connectSelected()
        }
    }

    /**
     * WiFi 状态变化的方法
     */
    override fun onWifiRefresh() {
        // The qualified super call picks WifiConnectListener's implementation among the
        // supertypes.
        super<WifiConnectListener>.onWifiRefresh()
        // 尝试获取连接信息
        val connectionInfo = RuYiWifiManager.getLazyInstance().wifiManager.connectionInfo
        val info = connectInfo.value?.info ?: return
        // A match only ever raises the state to 3, while no match leaves the state as it is.
        // loadData rebuilds the rows in both cases.
        val connected = connectionInfo != null && connectionInfo.ssid == info.ssid()
        if (connected) {
            connectState.value = 3
            applyConnectState()
        }
        loadData()
    }

    fun openSafetyOptions() {
        val ctx = getContext() ?: return
        val info = connectInfo.value?.info ?: return
        RuYiSafetyOptActivity.start(ctx, info, "wifi_manage")
    }

    /**
     * 底部按钮状态
     */
    class BottomButtonState {
        var visible: Boolean
        var text: String
        var enabled: Boolean

        constructor(visible: Boolean, text: String, enabled: Boolean) {
            this.visible = visible
            this.text = text
            this.enabled = enabled
        }

        /**
         * All three fields take part. Because instances are mutated in place, equality and hash of
         * a held value change along with it.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BottomButtonState) return false
            if (visible != other.visible) return false
            if (text != other.text) return false
            if (enabled != other.enabled) return false
            return true
        }

        override fun hashCode(): Int {
            // Standard 31-multiplier combination, with each Boolean counted as 1 for true and 0
            // for false.
            var result = if (visible) 1 else 0
            result = 31 * result + text.hashCode()
            result = 31 * result + (if (enabled) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "NormalBottom(visibility=$visible, text=$text, enable=$enabled)"
        }
    }
}
