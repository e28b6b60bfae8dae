package com.jalritec.module_wifi_manager.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalritec.module_wifi_manager.WifiState
import com.jalritec.ui.base.BaseViewModel
import wifi.WifiController
import wifi.WifiInfo2

/**
 * Wi-Fi state for the pages: the state (off, turning on, not connected, connected), whether a
 * network is joined, the joined network and the nearby networks. Fed by the controller given to
 * [setWifiManager].
 */
open class WifiManagerViewModel : BaseViewModel() {

    val stateLiveData = MutableLiveData(WifiState.UNKNOWN)

    /** True while a network is joined. */
    val statusLiveData = MutableLiveData(false)

    val connectedWifiLiveData = MutableLiveData<WifiInfo2?>()

    private val wifiLiveData = MutableLiveData<List<WifiInfo2>>()

    private var wifiManager: WifiController? = null

    private val listener = WifiController.Listener { update() }

    fun getWifiLiveData(): LiveData<List<WifiInfo2>> = wifiLiveData

    fun getWifiManager(): WifiController? = wifiManager

    fun setWifiManager(controller: WifiController?) {
        if (controller !== wifiManager) {
            wifiManager?.removeListener(listener)
            wifiManager = controller
            controller?.addListener(listener)
        }
        controller?.refresh()
        update()
    }

    /** Scans again and re-reads the state. */
    fun refresh() {
        wifiManager?.refresh()
        update()
    }

    private fun update() {
        val controller = wifiManager ?: return
        val state = controller.state()
        set(stateLiveData, state)
        set(statusLiveData, state == WifiState.CONNECTED)
        set(connectedWifiLiveData, controller.connectedWifi())
        set(wifiLiveData, controller.wifiList())
    }

    private fun <T> set(data: MutableLiveData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.value = value
        } else {
            data.postValue(value)
        }
    }

    override fun onCleared() {
        wifiManager?.removeListener(listener)
        super.onCleared()
    }
}
