/*
 * Wraps the platform WifiManager as one instance per Application. It keeps a cached list of
 * WifiInfo2 entries and pushes changes to four observables that are created on first use. Scans
 * are requested through startScanIfDue. The receiver registered in init reacts to scan, Wi-Fi
 * state, network state and supplicant broadcasts by calling refresh or updateState, which rebuild
 * wifiList under its lock and then call notifyWifiChanged. The connect methods look up or create a
 * WifiConfiguration, pass it to WifiConnector, then mark the matching entry CONNECTING and move it
 * to the front. An authentication error disconnects that network, clears its entry's state and
 * notifies the password-error observable.
 */
package com.syrelio.server.ctslink.utils.wifi

import android.annotation.SuppressLint
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import com.renterex.server.ctseasy.App
import androidx.core.content.ContextCompat
import com.jalritec.module_wifi_manager.WifiState
import wifi.PasswordErrorListener
import wifi.ScanResultListener
import wifi.WifiConnectListener
import wifi.WifiConnector
import wifi.WifiInfo2
import wifi.WifiStateListener
import wifi.observe.MutableObservable
import wifi.observe.Observable
import logging.core.Logger
import java.util.LinkedList

/**
 * 逻辑:扫描->connect->dispatch->onReceiver->refresh->dispatch->connectWifi
 */
class RuYiWifiManager private constructor(private val application: Application) {

    /**
     * Application context used for WifiConnector.connect and for registering the receiver. It is
     * assigned before init runs, because init sits later in the class body.
     */
    private val context = application.applicationContext

    /**
     * Holds one observable per key: "WIFI_CHANGE", "WIFI_CONNECT", "WIFI_PASSWORD_ERROR" and
     * "WIFI_STATE". Each value has a different listener type, so the getters store it as
     * MutableObservable<*> and cast it back unchecked. Entries are created on first request and
     * are not replaced afterwards.
     */
    private val observers: MutableMap<String, MutableObservable<*>> = mutableMapOf()

    //最近一次扫描时间
    private var lastScanTime = 0L
    //扫描最小间隔时间
    private val scanIntervalMs = 15000L
    /**
     * Single receiver instance, registered in init. Its callbacks run refresh, updateState and the
     * observable listeners of this manager.
     */
    private val wifiReceiver = WifiReceiver()
    /**
     * Cached scan list shared by refresh, updateConnectingState and updateState, each of which
     * rebuilds it while holding its monitor. notifyWifiChanged hands listeners this same list
     * object.
     */
    private val wifiList = mutableListOf<WifiInfo2>()

    private val wifiManager: WifiManager =
        application.getSystemService(Context.WIFI_SERVICE) as WifiManager

    @SuppressLint("MissingPermission")
    fun findConfiguration(manager: WifiManager, wifi: WifiInfo2): WifiConfiguration? {
        val configurations = manager.configuredNetworks
        if (configurations == null) {
            return null
        }
        for (configuration in configurations) {
            if (configuration.SSID == wifi.getSsid()) {
                return configuration
            }
        }
        return null
    }

    /**
     * 断开当前连接。
     *
     * @return 如果成功返回true，不成功返回false
     */
    fun disconnect(): Boolean {
        return wifiManager.disconnect()
    }

    /**
     * 如果Wifi是可用的，就关闭。
     */
    fun disableWifi() {
        if (wifiManager.isWifiEnabled) {
            wifiManager.isWifiEnabled = false
        }
    }

    /**
     * 如果Wifi是不可用的，就开启。
     */
    fun enableWifi() {
        if (!wifiManager.isWifiEnabled) {
            wifiManager.isWifiEnabled = true
        }
    }

    /**
     * 直接连接wifi
     *
     * @param wifiItem wifi信息
     * @return 如果成功返回true，不成功返回false
     */
    fun connectWifi(wifiItem: WifiInfo2?): Boolean {
        // wifiItem must not be null, or the !! throws before anything else runs. A saved
        // configuration is reused; otherwise a new one is created with a null password.
        val configuration = findConfiguration(wifiManager, wifiItem!!)
        val isConnecting = if (configuration != null) {
            // Resolves to false when context is null, in which case no connection is attempted.
            context?.let { WifiConnector.connect(configuration, it) } ?: false
        } else {
            val newConfiguration = WifiConnector.createConfiguration(wifiItem, null)
            context?.let { WifiConnector.connect(newConfiguration, it) } ?: false
        }
        // The entry is marked CONNECTING and moved to the front whether or not connect returned
        // true. getSsid() must be non-null, or the !! throws.
        updateConnectingState(wifiItem.getSsid()!!, "开始连接...", NetworkInfo.DetailedState.CONNECTING)
        return isConnecting
    }

    /**
     * 连接一个带有密码的wifi ,通过观察者通知连接结果。
     *
     * @param wifiItem wifi信息
     * @param password wifi密码
     * @return 是否连接成功
     */
    fun connectWithPassword(wifiItem: WifiInfo2?, password: String?): Boolean {
        val configuration = findConfiguration(wifiManager, wifiItem!!)
        // When a saved configuration exists it is reused as is and password is not applied. The
        // password only goes into a newly created configuration.
        val isConnecting = if (configuration != null) {
            context?.let { WifiConnector.connect(configuration, it) } ?: false
        } else {
            val newConfiguration = WifiConnector.createConfiguration(wifiItem, password)
            context?.let { WifiConnector.connect(newConfiguration, it) } ?: false
        }
        updateConnectingState(
            wifiItem.getSsid()!!,
            "开始连接...",
            NetworkInfo.DetailedState.CONNECTING
        )
        return isConnecting
    }

    /**
     * 连接一个已保存的wifi ,通过观察者通知连接结果。
     *
     * @param wifiItem wifi信息
     * @return 是否连接成功
     */
    fun connectSavedWifi(wifiItem: WifiInfo2?): Boolean {
        // Same steps as connectWifi: without a saved configuration, one is created with a null
        // password.
        val configuration = findConfiguration(wifiManager, wifiItem!!)
        val isConnecting = if (configuration != null) {
            context?.let { WifiConnector.connect(configuration, it) } ?: false
        } else {
            val newConfiguration = WifiConnector.createConfiguration(wifiItem, null)
            context?.let { WifiConnector.connect(newConfiguration, it) } ?: false
        }
        updateConnectingState(
            wifiItem.getSsid()!!,
            "开始连接...",
            NetworkInfo.DetailedState.CONNECTING
        )
        return isConnecting
    }

    fun refresh() {
        // scanResults reads wifiList to reuse existing entries, so building the new list and
        // swapping it in happen under the same lock. A failed scan read yields an empty list,
        // which empties the cache.
        synchronized(wifiList) {
            val list = scanResults()
            wifiList.clear()
            wifiList.addAll(list)
            notifyWifiChanged()
        }
    }

    /**
     * 更新wifi列表
     */
    fun startScanIfDue() {
        // Throttles requests to one per 15000 ms, using a strict comparison. The first call scans
        // because lastScanTime starts at 0. A call 10000 ms after a scan is skipped, and one 16000
        // ms after it scans. Results arrive later through SCAN_RESULTS_AVAILABLE_ACTION, not from
        // this call.
        val time = System.currentTimeMillis() - lastScanTime
        if (time > scanIntervalMs) {
            wifiManager.startScan()
            lastScanTime = System.currentTimeMillis()
        }
    }


    /**
     * Builds a list from the latest platform scan results, merged with the cached wifiList; any
     * exception yields an empty list. It reads wifiList, so it is called from refresh while that
     * lock is held.
     */
    @SuppressLint("MissingPermission")
    private fun scanResults(): List<WifiInfo2> {
        return try {
            val scanResults: List<ScanResult> = wifiManager.scanResults
            val resultList = LinkedList<WifiInfo2>()
            val newList = mutableListOf<WifiInfo2>()
            //当前已配置网络列表
            val configurations = wifiManager.configuredNetworks
            // The connected SSID and IP address are read once and passed to every fromScanResult
            // call, so all entries are judged against the same snapshot.
            val connectedSSID = wifiManager.connectionInfo.ssid
            val connectedId = wifiManager.connectionInfo.ipAddress
            for (result in scanResults) {
                // Scan results for which fromScanResult returns null are skipped.
                val wifiItem = WifiInfo2.fromScanResult(
                    result,
                    configurations,
                    connectedSSID,
                    connectedId
                ) ?: continue
                newList.add(wifiItem)
            }
            // Duplicates in the raw scan are removed by WifiConnector.distinctList before merging
            // with the cache.
            val distinct = WifiConnector.distinctList(newList)
            for (item in distinct) {
                var isFound = false
                // An item equal to a cached entry keeps the cached object, refreshed through
                // updateFrom, so code holding that object sees the update. If several cached
                // entries are equal to the item, each of them is added.
                for (itemA in wifiList) {
                    if (itemA == item) {
                        itemA.updateFrom(item)
                        resultList.add(itemA)
                        isFound = true
                    }
                }
                // Items with no cached match enter the list as new objects.
                if (!isFound) {
                    resultList.add(item)
                }
            }
            resultList
        } catch (e: Exception) {
            mutableListOf()
        }

    }

    @Suppress("UNCHECKED_CAST")
    fun getWifiChangeObservable(): Observable<ScanResultListener> {
        // Creates the wifi-change observable on first request with a default listener that only
        // logs. This means notifyWifiChanged finds an entry even before anyone asks for it.
        var observable: MutableObservable<*>? = observers["WIFI_CHANGE"]
        if (observable == null) {
            observable = MutableObservable<ScanResultListener>(object : ScanResultListener {

                override fun onWifiChanged(wifiItemList: MutableList<WifiInfo2>?) {
                    Logger.log("RuYiWifiChangeListener::onWifiChanged::")
                }
            })
            observers["WIFI_CHANGE"] = observable
        }
        return observable as Observable<ScanResultListener>
    }

    @Suppress("UNCHECKED_CAST")
    fun getWifiConnectObservable(): Observable<WifiConnectListener> {
        // Same create-on-first-request pattern under "WIFI_CONNECT". The default listener calls
        // the interface's own dispatchState before logging.
        var observable: MutableObservable<*>? = observers["WIFI_CONNECT"]
        if (observable == null) {
            observable = MutableObservable<WifiConnectListener>(object : WifiConnectListener {
                override fun dispatchState(status: NetworkInfo.DetailedState) {
                    super.dispatchState(status)
                    Logger.log("RuYiWifiConnectListener::dispatchState:$status")
                }
            })
            observers["WIFI_CONNECT"] = observable
        }
        return observable as Observable<WifiConnectListener>
    }

    fun isWifiEnabled(): Boolean {
        return wifiManager.isWifiEnabled
    }

    @Suppress("UNCHECKED_CAST")
    fun getWifiPasswordErrorObservable(): Observable<PasswordErrorListener> {
        // Same create-on-first-request pattern under "WIFI_PASSWORD_ERROR". onSupplicantError
        // reaches this observable's listener after an authentication error.
        var observable: MutableObservable<*>? = observers["WIFI_PASSWORD_ERROR"]
        if (observable == null) {
            observable =
                MutableObservable<PasswordErrorListener>(object : PasswordErrorListener {

                    override fun onPasswordError(SSID: String) {
                        Logger.log("RuYiWifiPasswordErrorListener::onPasswordError:$SSID")
                    }
                })
            observers["WIFI_PASSWORD_ERROR"] = observable
        }
        return observable as Observable<PasswordErrorListener>
    }

    fun getWifiManager(): WifiManager {
        return wifiManager
    }

    /**
     * Sets status text and detailed state on every entry whose SSID equals SSID, and moves it to
     * the front; for example, [A, B, C] updated for B becomes [B, A, C]. With several matches,
     * each is inserted at index 0, so the last match ends up first. CONNECTED also sets connected
     * to true, while other states leave that flag unchanged.
     */
    fun updateConnectingState(SSID: String, status: String?, state: NetworkInfo.DetailedState?) {
        synchronized(wifiList) {
            val newWifiList = mutableListOf<WifiInfo2>()
            for (item in wifiList) {
                if (SSID == item.getSsid()) {
                    item.setStatusText(status)
                    item.setDetailedState(state)
                    //将连接的wifi放在列表中第一个
                    newWifiList.add(0, item)
                    if (state == NetworkInfo.DetailedState.CONNECTED) {
                        item.setConnected(true)
                    }
                } else {
                    newWifiList.add(item)
                }
            }
            wifiList.clear()
            wifiList.addAll(newWifiList)
            notifyWifiChanged()
        }
    }

    /**
     * Same reordering as updateConnectingState, but the status text is left alone and distinctList
     * runs over the reordered list. A null state, as passed after an authentication error, clears
     * the entry's detailed state.
     */
    private fun updateState(ssid: String, state: NetworkInfo.DetailedState?) {
        synchronized(wifiList) {
            val newWifiList = mutableListOf<WifiInfo2>()
            for (item in wifiList) {
                if (ssid == item.getSsid()) {
                    item.setDetailedState(state)
                    //将连接的wifi放在列表中第一个
                    newWifiList.add(0, item)
                    if (state == NetworkInfo.DetailedState.CONNECTED) {
                        item.setConnected(true)
                    }
                } else {
                    newWifiList.add(item)
                }
            }
            val distinctWifiList = WifiConnector.distinctList(newWifiList)
            wifiList.clear()
            wifiList.addAll(distinctWifiList)
            notifyWifiChanged()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun notifyWifiChanged() {
        val observable = getWifiChangeObservable()
        if (observable is MutableObservable<*>) {
            val listener: ScanResultListener = (observable as MutableObservable<ScanResultListener>).getListener()
            listener.onWifiChanged(wifiList)
        }
    }

    /**
     * Registered without a handler, so callbacks arrive on the main thread. Only the four
     * registered actions are routed; any other action is ignored.
     */
    private inner class WifiReceiver : BroadcastReceiver() {
        override fun onReceive(mContext: Context, intent: Intent) {
            Logger.log("WifiReceiver::onReceive:" + intent.action)
            when (intent.action) {
                WifiManager.WIFI_STATE_CHANGED_ACTION -> onWifiStateChanged(mContext, intent)
                WifiManager.SCAN_RESULTS_AVAILABLE_ACTION -> onScanResults(mContext, intent)
                WifiManager.NETWORK_STATE_CHANGED_ACTION -> onNetworkStateChanged(mContext, intent)
                WifiManager.SUPPLICANT_STATE_CHANGED_ACTION -> onSupplicantError(mContext, intent)
                else -> {
                }
            }
        }

        private fun onWifiStateChanged(context: Context, intent: Intent) {
            val state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 4)
            // The list is refreshed and change observers are notified before the Wi-Fi state
            // listener receives the mapped WifiState.
            refresh()
            when (state) {
                WifiManager.WIFI_STATE_ENABLING -> {
                    dispatchWifiState(WifiState.ENABLING)
                }
                WifiManager.WIFI_STATE_ENABLED -> {
                    dispatchWifiState(WifiState.ENABLED)
                }
                WifiManager.WIFI_STATE_DISABLING -> {
                    dispatchWifiState(WifiState.DISABLING)
                }
                WifiManager.WIFI_STATE_DISABLED -> {
                    dispatchWifiState(WifiState.DISABLED)
                }
                WifiManager.WIFI_STATE_UNKNOWN -> {
                    dispatchWifiState(WifiState.UNKNOWN)
                }
                else -> {
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        private fun onNetworkStateChanged(context: Context, intent: Intent) {
            // Broadcasts that carry no NetworkInfo are ignored.
            val info = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                ?: return
            val wifiManager: WifiManager =
                context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val state: NetworkInfo.DetailedState = info.detailedState
            var SSID = info.extraInfo
            Logger.log("WifiReceiver::onReceive::state:$state")
            // Fall back to the SSID of the current connection
            if (TextUtils.isEmpty(SSID)) {
                SSID = wifiManager.connectionInfo?.ssid
            }

            // Without any SSID there is no entry to match, so neither the list nor the connect
            // listener is touched.
            if (TextUtils.isEmpty(SSID)) {
                return
            }
            val observable = getWifiConnectObservable()
            if (observable is MutableObservable<*>) {
                // CONNECTED and DISCONNECTED rebuild the whole list from scan results, which carry
                // the current connection snapshot. Intermediate states only update the matching
                // entry's detailed state and move it to the front.
                if (state == NetworkInfo.DetailedState.CONNECTED || state == NetworkInfo.DetailedState.DISCONNECTED) {
                    refresh()
                } else {
                    updateState(SSID, state)
                }
                // The connect listener receives every state that reaches this point, after the
                // list has already been updated.
                val listener: WifiConnectListener = (observable as MutableObservable<WifiConnectListener>).getListener()
                listener.dispatchState(state)
            }
        }

        @Suppress("UNCHECKED_CAST")
        private fun onSupplicantError(context: Context, intent: Intent) {
            // Only ERROR_AUTHENTICATING is handled. Any other code, including the -1 default for a
            // missing extra, does nothing.
            val error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1)

            when (error) {
                WifiManager.ERROR_AUTHENTICATING -> {
                    // The SSID comes from WifiConnector's current configuration rather than from
                    // the intent. When it is empty, nothing is disconnected or reported.
                    val ssid = WifiConnector.getCurrentConfiguration()?.SSID
                    if (TextUtils.isEmpty(ssid)) {
                        return
                    }
                    // disconnect and clear the item's state
                    val wifiManager = context
                        .getSystemService(Context.WIFI_SERVICE) as WifiManager
                    ssid?.let { WifiConnector.disconnectNetwork(wifiManager, it) }
                    // Passing a null state clears the matching entry's detailed state and moves it
                    // to the front.
                    updateState(ssid!!, null)
                    // Pass password error event.
                    val observable = getWifiPasswordErrorObservable()
                    if (observable is MutableObservable<*>) {
                        val listener: PasswordErrorListener =
                            (observable as MutableObservable<PasswordErrorListener>).getListener()
                        // The configuration is read again here, so the reported SSID is whatever
                        // WifiConnector holds at this moment; it must be non-null, or the !!
                        // throws.
                        listener.onPasswordError(WifiConnector.getCurrentConfiguration()?.SSID!!)
                    }
                }
                else -> {
                }
            }
        }

        private fun onScanResults(context: Context, intent: Intent) {
            // On API 23 and later, the list is rebuilt only when the broadcast reports updated
            // results. Earlier versions refresh on every scan broadcast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val hasUpdated = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
                if (hasUpdated) {
                    refresh()
                }
            } else {
                refresh()
            }
        }

        @Suppress("UNCHECKED_CAST")
        private fun dispatchWifiState(wifiState: WifiState) {
            // The type check passes for the entry made by getWifiStateObservable, since that
            // getter stores a MutableObservable.
            val observable = getWifiStateObservable()
            if (observable is MutableObservable<*>) {
                val listener: WifiStateListener = (observable as MutableObservable<WifiStateListener>).getListener()
                listener.onStateChanged(wifiState)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getWifiStateObservable(): Observable<WifiStateListener> {
        // Same create-on-first-request pattern under "WIFI_STATE"; the default listener logs each
        // state.
        var observable: MutableObservable<*>? = observers["WIFI_STATE"]
        if (observable == null) {
            observable = MutableObservable<WifiStateListener>(object : WifiStateListener {
                override fun onStateChanged(state: WifiState?) {
                    Logger.log("IRuYiEaseObserver::onStateChanged:${state}")
                }
            })
            observers["WIFI_STATE"] = observable
        }
        return observable as Observable<WifiStateListener>
    }

    companion object {
        private var mInstance: RuYiWifiManager? = null

        /** One manager, and one registered receiver, per Application (a test host makes one per test). */
        @Synchronized
        fun getInstance(): RuYiWifiManager {
            val app = App.mApp
            // The cached instance is reused only while its application is the same object as
            // App.mApp. Otherwise a new manager, which registers its own receiver, becomes the
            // cached instance.
            return mInstance?.takeIf { it.application === app } ?: RuYiWifiManager(app).also { mInstance = it }
        }
    }

    /**
     * Runs once per instance, so the receiver is registered a single time on the application
     * context and lives as long as the instance.
     */
    init {
        // Kotlin runs initializers in declaration order, so context and wifiReceiver are already
        // assigned when this block registers the receiver.
        val intentFilter = IntentFilter()
        // The highest filter priority puts this receiver first when a matching broadcast is
        // delivered in order. RECEIVER_NOT_EXPORTED keeps other apps from sending to it.
        intentFilter.priority = Int.MAX_VALUE
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION) //密码错误广播
        ContextCompat.registerReceiver(context, wifiReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }
}
