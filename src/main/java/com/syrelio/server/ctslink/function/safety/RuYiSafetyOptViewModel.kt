/*
 * Gathers the state of the current Wi-Fi connection for a safety screen and publishes it through
 * three LiveData values: an offline flag, a list of safety rows and a list of formatted info
 * lines. refresh resolves a WifiItem, either the one passed in or one built from the scan result
 * matching the current SSID, and then fills both lists. If no item can be resolved, or the network
 * listener reports NONE, only the offline flag is set. The instance registers with
 * NetworkStateManager when created and unregisters in onCleared, so it keeps receiving callbacks
 * until it is cleared. Scores are read and saved through SafetyScoreHelper.
 */
package com.syrelio.server.ctslink.function.safety

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.zenralix.matrix.SystemInfo
import com.renterex.server.ctseasy.App
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.utils.wifi.RuYiNetWorkState
import shared.app.lib.core.arch.viewmodel.BaseViewModel
import shared.app.lib.core.function.safety.SafetyItem
import shared.app.lib.core.function.safety.SafetyScoreHelper
import shared.app.lib.core.utils.AsyncExecutor
import shared.app.lib.core.utils.wifi.NetworkStateListener
import shared.app.lib.core.utils.wifi.NetworkStateManager
import shared.app.lib.core.utils.wifi.RuYiWifiHelper
import h.m.b.a.m.a0.WifiItem
import kotlin.random.Random

class RuYiSafetyOptViewModel : BaseViewModel(), NetworkStateListener {

    /**
     * Starts false, and in this class only setOffline writes it, so once true it stays true for
     * the life of the view model.
     */
    private val offline = MutableLiveData(false)
    private val safeItems = MutableLiveData<List<SafetyItem>>()
    private val infoItems = MutableLiveData<List<String>>()

    companion object {
        // Inclusive range, so randomizeScore can return any of the 16 values from 80 to 95.
        @JvmField
        val DELAY_RANGE = 80..95
    }

    init {
        NetworkStateManager.register(this)
    }

    override fun onCleared() {
        super.onCleared()
        NetworkStateManager.unregister(this)
    }

    fun getInfoItems(): MutableLiveData<List<String>> {
        return infoItems
    }

    fun getOffline(): MutableLiveData<Boolean> {
        return offline
    }

    /**
     * Returns null only when currentContext() gives null; without fine location permission, or
     * when no scan result matches, it returns an empty WifiItem(), which refresh treats as online.
     */
    fun findConnectedWifi(): WifiItem? {
        val context = currentContext() ?: return null
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return WifiItem();
        }
        val wifiManager =
            App.application().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val scanResults = wifiManager.scanResults
        val wifiConfigurationList = wifiManager.configuredNetworks
        val currentSSid = wifiManager.connectionInfo.ssid
        val currentIpValue = wifiManager.connectionInfo.ipAddress
        scanResults.forEach {
            // connectionInfo.ssid wraps the name in double quotes, so the bare scan SSID is quoted
            // before comparing; a network named Home is compared as Home inside quotes, and the
            // first match wins.
            if (TextUtils.equals("\"${it.SSID}\"", currentSSid)) {
                return WifiItem.fromScanResult(
                    it,
                    wifiConfigurationList,
                    currentSSid,
                    currentIpValue
                )
            }
        }
        return WifiItem()
    }

    @SuppressLint("Range")
    fun getSafetyScore(wifi: WifiItem?, context: Context): Int {
        // A null item scores 0 without asking the helper.
        wifi ?: return 0
        return SafetyScoreHelper.score(context, wifi)
    }

    fun getSafeItems(): MutableLiveData<List<SafetyItem>> {
        return safeItems
    }

    fun refresh(wifi: WifiItem?, context: Context) {
        // A passed item takes precedence, so the lookup runs only when wifi is null.
        val wifiItem = wifi ?: findConnectedWifi()
        if (wifiItem == null) {
            setOffline()
            return
        } else {
            //构建安全项
            buildSafeItems(wifiItem, context)
            //构建网络属性列表
            parseInfoData(wifiItem, context)
        }
    }

    fun parseInfoData(wifiItem: WifiItem, context: Context) {
        // Link speed comes from the live connection rather than from wifiItem, so it describes the
        // current link even when a different item was passed.
        val wifiInfo = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo
        val buffer = mutableListOf<String>()
        val wifiNameLocale = context.getString(R.string.ruyi_safety_info_wifi_name, wifiItem.name)
        buffer.add(wifiNameLocale)
        buffer.add(
            context.getString(
                R.string.ruyi_safety_info_wifi_level,
                RuYiWifiHelper.getLevel(wifiItem.level)
            )
        )
        // An empty encryption description is replaced by a fixed placeholder text, so the row is
        // never blank.
        val encryptType = wifiItem.encryptionDes
        buffer.add(
            context.getString(
                R.string.ruyi_safety_info_wifi_encryption_type, if (TextUtils.isEmpty(encryptType)) "无" else encryptType
            )
        )
        run {
            // An unknown link speed is reported as a negative value and is clamped to 0 here.
            val linkSpeed = Math.max(wifiInfo.linkSpeed, 0)
            buffer.add(context.getString(R.string.ruyi_safety_info_wifi_link_speed, linkSpeed))
        }
        // The address line is skipped when null or empty, so the list holds five or six entries.
        val wifiIP = wifiItem.address?.takeIf {
            it.isNotEmpty()
        }
        wifiIP?.let {
            buffer.add(context.getString(R.string.ruyi_safety_info_wifi_address, it))
        }
        buffer.add(context.getString(R.string.ruyi_safety_info_wifi_mac, SystemInfo.getMACAddress("wlan0")))
        // Assigning value must happen on the main thread, so parseInfoData and buildSafeItems must
        // be called from it.
        infoItems.value = buffer
    }

    fun buildSafeItems(wifi: WifiItem, context: Context) {
        // Every name in the array becomes a row marked safe with the default text; only the
        // encryption row appended last can be unsafe.
        val checkArr = context.resources.getStringArray(R.array.ruyi_safety_safe)
        val arr = mutableListOf<SafetyItem>()
        val defSafety = context.getString(R.string.ruyi_safety_safe_item_state_content)
        for (name in checkArr) {
            arr.add(SafetyItem(name, defSafety, true))
        }
        // 是否加密
        val isEncrypt = wifi.isEncrypted
        val wifiEncryptTitle = context.getString(R.string.ruyi_safety_safe_item_last)
        if (isEncrypt) {
            arr.add(SafetyItem(wifiEncryptTitle, defSafety, true))
        } else {
            val noneEncrypt = context.getString(R.string.ruyi_safety_safe_item_un_encryption)
            arr.add(SafetyItem(wifiEncryptTitle, noneEncrypt, false))
        }
        safeItems.value = arr
    }

    fun setOffline() {
        // Skips the write when already true, so observers are not notified again with the same
        // value.
        if (offline.value == true) return
        offline.value = true
    }

    override fun onNetworkStateChanged(state: RuYiNetWorkState) {
        // Only NONE is handled; other states never reset the offline flag.
        if (state == RuYiNetWorkState.NONE) {
            setOffline()
        }
    }

    /**
     * Picks a value from DELAY_RANGE, stores it for the item and returns that same value; a null
     * item returns 0 and saves nothing.
     */
    fun randomizeScore(wifi: WifiItem?, context: Context): Int {
        wifi ?: return 0
        val newer = DELAY_RANGE.random(Random)
        SafetyScoreHelper.saveScore(context, wifi, newer)
        return newer
    }

    fun checkSafety(wifi: WifiItem?, context: Context): Boolean {
        return false
    }
}
