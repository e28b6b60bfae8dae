package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.net.Inet4Address
import java.net.NetworkInterface

/** Connection checks through ConnectivityManager. */
object NetworkUtils2 {

    private fun capabilities(context: Context?): NetworkCapabilities? {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return null
        val network = cm.activeNetwork ?: return null
        return cm.getNetworkCapabilities(network)
    }

    fun getNetState(context: Context?): NetState {
        val caps = capabilities(context) ?: return NetState.NONE
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetState.WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetState.CELLULAR
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> NetState.OTHER
            else -> NetState.NONE
        }
    }

    fun isNetworkAvailable(context: Context?): Boolean = getNetState(context) != NetState.NONE

    fun isNetworkUnavailable(context: Context?): Boolean = !isNetworkAvailable(context)

    fun isWifiConnected(context: Context?): Boolean = getNetState(context) == NetState.WIFI

    fun isMobileNetwork(context: Context?): Boolean = getNetState(context) == NetState.CELLULAR

    /** Address of the first active non-loopback interface ("" when there is none). */
    fun getIpAddress(useIPv4: Boolean): String {
        try {
            for (nif in NetworkInterface.getNetworkInterfaces() ?: return "") {
                if (!nif.isUp || nif.isLoopback) continue
                for (address in nif.inetAddresses) {
                    if (address.isLoopbackAddress) continue
                    val isV4 = address is Inet4Address
                    if (useIPv4 == isV4) {
                        val text = address.hostAddress ?: continue
                        return if (isV4) text else text.substringBefore('%')
                    }
                }
            }
        } catch (e: Exception) {
            // No interface list: treat as no address.
        }
        return ""
    }
}
