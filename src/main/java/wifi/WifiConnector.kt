package wifi

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager

/**
 * Joins networks through the system's saved configurations (WifiManager.addNetwork /
 * enableNetwork) and keeps the configuration of the last attempt, which the password-error
 * broadcast is matched against.
 */
@Suppress("DEPRECATION")
object WifiConnector {
    @Volatile
    private var currentConfiguration: WifiConfiguration? = null

    @JvmStatic
    fun getCurrentConfiguration(): WifiConfiguration? = currentConfiguration

    /** Saves the configuration if it is new, then asks the system to join it. */
    @JvmStatic
    fun connect(configuration: WifiConfiguration, context: Context): Boolean {
        val manager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        currentConfiguration = configuration
        var networkId = configuration.networkId
        if (networkId == -1) {
            networkId = manager.addNetwork(configuration)
            configuration.networkId = networkId
        }
        if (networkId == -1) {
            return false
        }
        val enabled = manager.enableNetwork(networkId, true)
        manager.reconnect()
        return enabled
    }

    /** A new configuration for the network; the password is used for WEP and PSK networks. */
    @JvmStatic
    fun createConfiguration(wifi: WifiInfo2, password: String?): WifiConfiguration {
        val configuration = WifiConfiguration()
        configuration.SSID = wifi.ssid
        when (wifi.security) {
            1 -> {
                configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
                if (!password.isNullOrEmpty()) {
                    configuration.wepKeys[0] = "\"" + password + "\""
                }
                configuration.wepTxKeyIndex = 0
            }
            2 -> {
                configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                if (!password.isNullOrEmpty()) {
                    configuration.preSharedKey = "\"" + password + "\""
                }
            }
            3 -> {
                configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP)
                configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X)
            }
            else -> configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        }
        return configuration
    }

    /** One item per network (SSID and security): access points of one network are folded together. */
    @JvmStatic
    fun distinctList(list: List<WifiInfo2>): MutableList<WifiInfo2> {
        val result = mutableListOf<WifiInfo2>()
        for (item in list) {
            val same = result.firstOrNull { it == item }
            if (same == null) {
                result.add(item)
            } else {
                same.merge(item)
            }
        }
        return result
    }

    /**
     * Forgets the saved network with this SSID (its credentials failed) and leaves the current
     * connection, so the next try saves the network again with the password then given.
     */
    @JvmStatic
    fun disconnectNetwork(manager: WifiManager, ssid: String) {
        findConfiguration(manager, ssid)?.let { manager.removeNetwork(it.networkId) }
        manager.disconnect()
    }

    /** Forgets the saved network with this SSID (quoted or not). */
    @JvmStatic
    fun removeNetwork(manager: WifiManager, ssid: String): Boolean {
        val configuration = findConfiguration(manager, ssid) ?: return false
        return manager.removeNetwork(configuration.networkId)
    }

    @SuppressLint("MissingPermission")
    private fun findConfiguration(manager: WifiManager, ssid: String): WifiConfiguration? {
        val quoted = if (ssid.startsWith("\"")) ssid else "\"" + ssid + "\""
        return try {
            manager.configuredNetworks?.firstOrNull { it.SSID == quoted || it.SSID == ssid }
        } catch (e: SecurityException) {
            null
        }
    }
}
