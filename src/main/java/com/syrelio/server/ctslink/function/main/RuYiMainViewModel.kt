/*
 * Keeps the screen's observable Wi-Fi state in step with a shared RuYiWifiManager. The constructor
 * registers four listeners on that manager, for adapter state, connection changes, scan results
 * and password errors, and onCleared removes them again. Scan results and connect events lead to
 * reloadWifiInfo, which recomputes the connected network and the visible list. connectWifi sets up
 * the dialog state shared with the parent dialog view model, and the password-error listener later
 * updates that same object.
 */
package com.syrelio.server.ctslink.function.main

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.lib.common.core.livedata.ObservableLiveData
import base.lib.common.core.util.wifi.WifiGradeUtil
import base.lib.common.core.wifi.WifiSignalHelper
import base.lib.common.core.wifi.model.PasswordErrorListener
import base.lib.common.core.wifi.model.ScanResultListener
import base.lib.common.core.wifi.model.WifiConfigUtils
import base.lib.common.core.wifi.model.WifiConnectListener
import base.lib.common.core.wifi.model.WifiItem
import base.lib.common.core.wifi.model.WifiStateListener
import com.renterex.server.ctseasy.App
import com.syrelio.server.ctslink.function.wifi.RuYiWifiConnectDialogViewMode
import com.syrelio.server.ctslink.function.wifi.RuYiWifiConnectDialogViewMode.ConnectDialogWifiInfo
import com.syrelio.server.ctslink.utils.wifi.RuYiWifiManager
import com.syrelio.server.ctslink.utils.wifi.RuYiWifiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.util.Logger

open class RuYiMainViewModel : RuYiWifiConnectDialogViewMode() {
    val refreshLiveData = ObservableLiveData<Boolean>()

    val openingLiveData = ObservableLiveData<Boolean>()

    /**
     * onResume updates the WifiStatus held here in place and stores it again, rather than building
     * a new object each time.
     */
    val signalLiveData = ObservableLiveData<WifiStatus>()
    val gradeLiveData = ObservableLiveData<WifiGradeUtil.WifiGrade>()
    val wifiEnabledLiveData = ObservableLiveData<Boolean>()
    val wifiStateLiveData = ObservableLiveData<Boolean>()
    val currentInfoLiveData = ObservableLiveData<WifiItem?>()
    val wifiListLiveData = ObservableLiveData<List<WifiItem>>()
    val connectDialogLiveData = ObservableLiveData<ConnectDialogWifiInfo>()

    /**
     * The parent reads its dialog state through this override, so the parent, connectWifi and the
     * password-error listener all work on the ConnectDialogWifiInfo held in connectDialogLiveData.
     */
    override fun getConnectDialogInfo(): MutableLiveData<ConnectDialogWifiInfo> = connectDialogLiveData
    val needPasswordLiveData = ObservableLiveData<Boolean>()
    val connectedLiveData = ObservableLiveData<Boolean>()

    /**
     * wifi状态更改监听
     */
    private val stateListener = object : WifiStateListener {
        override fun onWifiStateChanged(state: RuYiWifiState?) {
            // A null state, or any state other than ENABLED and DISABLED, leaves wifiStateLiveData
            // unchanged.
            if (null == state) return
            if (state == RuYiWifiState.ENABLED) {
                getWifiManager().startScanIfDue()
                wifiStateLiveData.j(true)
            } else if (state == RuYiWifiState.DISABLED) {
                wifiStateLiveData.j(false)
            }
        }
    }

    /**
     * wifi连接状态变更
     */
    private val connectionListener = object : WifiConnectListener {
        override fun onDisconnected() {
            super.onDisconnected()
            // Clearing the current network here lets the next reloadWifiInfo compute it again from
            // scratch.
            currentInfoLiveData.j(null)
        }

        override fun onConnected() {
            super.onConnected()
            // Scan results from this request come back through scanListener into reloadWifiInfo,
            // which picks up the newly connected network.
            getWifiManager().startScanIfDue()
        }
    }

    /**
     * wifi列表扫描结果
     */
    private val scanListener = object : ScanResultListener {
        override fun onScanResult(result: List<WifiItem>?) {
            reloadWifiInfo(result)
        }
    }

    /**
     * 密码错误监听
     */
    private val ssidListener = object : PasswordErrorListener {
        override fun onPasswordError(ssid: String) {
            // Only an error for the SSID currently in the dialog changes the dialog state;
            // reportPasswordError runs for every SSID.
            if (ssid == connectDialogLiveData.e()?.info?.ssid) {
                //判断下view的状态
                connectDialogLiveData.e()?.run {
                    passwordError = true
                    WifiConfigUtils.removeConfig(getWifiManager().wifiManager, info)
                }
                connectedLiveData.j(true)
                // The password prompt and stopConnecting fire only while an attempt is still
                // running, so an error that arrives after the attempt has ended does not reopen
                // the prompt.
                if (isConnecting()) {
                    if (connectDialogLiveData.e()?.info?.ssid == ssid) {
                        needPasswordLiveData.j(true)
                        //停止连接
                        stopConnecting()
                    }
                }
            }
            reportPasswordError(ssid)
        }
    }

    /**
     * Each listener added here is removed in onCleared. Removal goes through getWifiManager(), so
     * it matches only if that returns the same manager as lazyInstance.
     */
    init {
        val manager = RuYiWifiManager.lazyInstance
        //加入wifi状态观察者
        manager.wifiStateObservable.addListener(stateListener)
        //加入wifi连接状态观察者
        manager.wifiConnectObservable.addListener(connectionListener)
        //加入wifi信号观察者
        manager.wifiChangeObservable.addListener(scanListener)
        //加入密码错误观察者
        manager.passwordErrorObservable.addListener(ssidListener)
    }

    override fun onCleared() {
        super.onCleared()
        val manager = getWifiManager()
        manager.wifiStateObservable.removeListener(stateListener)
        manager.wifiConnectObservable.removeListener(connectionListener)
        manager.wifiChangeObservable.removeListener(scanListener)
        manager.passwordErrorObservable.removeListener(ssidListener)
    }

    /**
     * 更新Wi-Fi最新状态
     */
    fun updateWifiEnabled(context: Context?) {
        if (null == context) return
        val enabledWifi = WifiGradeUtil.isEnabledWifi(context)
        wifiEnabledLiveData.j(enabledWifi)
    }

    fun closeWifi() {
        // viewModelScope cancels this job when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.b()) { getWifiManager().disableWifi() }
    }

    fun getCurrentWifiInfo(): WifiItem? {
        val wifiManager = App.instance.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Any supplicant state other than DISCONNECTED counts as connected here, including states
        // where the link is not fully up.
        val connected = wifiManager.connectionInfo != null && wifiManager.connectionInfo.supplicantState != SupplicantState.DISCONNECTED
        val context = getContext() ?: return null

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without fine location the scan results cannot be matched, so a connected device gets
            // the shared detail-less placeholder and a disconnected one gets null.
            return if (connected) emptyInfo else null
        }
        val scanResults = wifiManager.scanResults
        val list = wifiManager.configuredNetworks
        // 已连接wifi的ssid
        val currentSsid = wifiManager.connectionInfo.ssid
        val ipAddress = wifiManager.connectionInfo.ipAddress
        for (result in scanResults) {
            val systemSSid = result.SSID
            if (TextUtils.equals("\"$systemSSid\"", currentSsid)) {
                // The first matching scan result wins. If the connected network is missing from
                // the latest scan, the method returns null.
                return WifiItem.transfer(result, list, currentSsid, ipAddress)
            }
        }
        return null
    }

    fun showOpening() {
        openingLiveData.j(true)
    }

    fun showRefreshing() {
        refreshLiveData.j(true)
    }

    /**
     * resume生命周期更新wifi信号强度值
     */
    fun onResume(context: Context?) {
        if (null == context) return
        viewModelScope.launch(Dispatchers.b()) {
            // On the first resume a new WifiStatus starts with signal 0, grade 0 and Wi-Fi off;
            // after that the stored instance is reused.
            val changeBean = signalLiveData.e() ?: WifiStatus()
            // If no helper is registered under "signal" or "grade", the !! throws inside the
            // coroutine, and the remaining updates in this block are skipped.
            changeBean.signal = WifiSignalHelper.get("signal")!!.getWifiSignalText(context)
            changeBean.grade = WifiSignalHelper.get("grade")!!.getWifiSignalText(context)
            changeBean.isOpenWifi = getWifiManager().isWifiEnabled()
            signalLiveData.j(changeBean)
            val wifiGrade = WifiGradeUtil.getWifiGrade(context)
            gradeLiveData.j(wifiGrade)
            getWifiManager().startScanIfDue()
        }
    }

    fun connectWifi(info: WifiItem) {
        // Tapping the network that is already connected does nothing.
        if (info.isConnected) return
        // The dialog info is created only once. Later calls overwrite its network and reset
        // passwordError, so an earlier failure does not carry over to a new network.
        val connectDialogWifiInfo = connectDialogLiveData.e() ?: ConnectDialogWifiInfo(info, false).also { connectDialogLiveData.m(it) }
        connectDialogWifiInfo.info = info
        connectDialogWifiInfo.passwordError = false
        // An encrypted saved network reconnects through connectSavedWifi. An encrypted unsaved
        // network only raises the password prompt, and no connection starts here. An open network
        // connects directly.
        if (info.isEncrypted) {
            if (info.isSaved) { //已保存
                getWifiManager().connectSavedWifi(info)
            } else { //其它 需要密码
                needPasswordLiveData.j(true)
            }
        } else { //开放WiFi
            getWifiManager().connectWifi(info)
        }
    }

    /**
     * 开启Wi-Fi
     */
    fun openWifi() {
        viewModelScope.launch(Dispatchers.b()) { getWifiManager().enableWifi() }
    }

    fun reloadWifiInfo(result: List<WifiItem>?) {
        Logger.log("reloadWifiInfo$result")
        // 更新当前链接的wifi
        val currentWifi = getCurrentWifiInfo()
        currentInfoLiveData.j(currentWifi)

        //wifi列表
        val changeWifiInfo = result?.toMutableList() ?: mutableListOf()
        // While Wi-Fi is disabled an empty list is published whatever the scan returned, but the
        // current network above is still recomputed.
        if (getWifiManager().isWifiEnabled()) {
            // 更新wifi列表
            wifiListLiveData.j(changeWifiInfo)
        } else {
            wifiListLiveData.j(mutableListOf())
        }
    }

    fun scanWifi(context: Context?) {
        getWifiManager().startScanIfDue()
    }

    /**
     * equals and hashCode cover all three fields. For signal 2, grade 3 and Wi-Fi on, the hash is
     * 31*(31*2+3)+1 = 2016.
     */
    class WifiStatus(
        /**
         * Wi-Fi信号强度
         */
        var signal: Int = 0,
        /**
         * Wi-Fi信号级别
         */
        var grade: Int = 0,
        /**
         * 是否开启Wi-Fi
         */
        var isOpenWifi: Boolean = false
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WifiStatus) return false

            if (signal != other.signal) return false
            if (grade != other.grade) return false
            return isOpenWifi == other.isOpenWifi
        }

        override fun hashCode(): Int {
            var result = signal
            result = 31 * result + grade
            result = 31 * result + if (isOpenWifi) 1 else 0
            return result
        }

        override fun toString(): String {
            return "OnResumeChangeBean(signal=$signal, grade=$grade, isOpenWifi=$isOpenWifi)"
        }
    }

    companion object {
        /**
         * A single instance is shared by getDefaultInfo and the location-denied path of
         * getCurrentWifiInfo, so changes to it affect both.
         */
        private val emptyInfo = WifiItem()

        fun getDefaultInfo(): WifiItem = emptyInfo
    }
}
