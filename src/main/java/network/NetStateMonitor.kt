package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.renterex.server.ctseasy.App
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Watches the default network while at least one listener is registered and tells the
 * listeners when the kind of connection (NetState) changes.
 */
object NetStateMonitor {

    private val listeners = CopyOnWriteArrayList<NetStateListener>()
    private var lastState: NetState? = null
    private var callback: ConnectivityManager.NetworkCallback? = null

    private val connectivity: ConnectivityManager?
        get() = App.mApp.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    @Synchronized
    fun addListener(listener: NetStateListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
        if (callback == null) start()
    }

    @Synchronized
    fun removeListener(listener: NetStateListener) {
        listeners.remove(listener)
        if (listeners.isEmpty()) stop()
    }

    private fun start() {
        val cm = connectivity ?: return
        lastState = NetworkUtils2.getNetState(App.mApp)
        val cb = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = check()
            override fun onLost(network: Network) = check()
            override fun onCapabilitiesChanged(network: Network, caps: android.net.NetworkCapabilities) = check()
        }
        try {
            cm.registerDefaultNetworkCallback(cb)
            callback = cb
        } catch (e: RuntimeException) {
            // Too many callbacks or no permission: no updates.
        }
    }

    private fun stop() {
        val cb = callback ?: return
        callback = null
        try {
            connectivity?.unregisterNetworkCallback(cb)
        } catch (e: IllegalArgumentException) {
            // Already unregistered.
        }
    }

    private fun check() {
        val state = NetworkUtils2.getNetState(App.mApp)
        if (state == lastState) return
        lastState = state
        for (l in listeners) l.onNetStateChanged(state)
    }
}
