package traffic

import android.app.AppOpsManager
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Process
import com.renterex.server.ctseasy.App
import java.util.Calendar

/**
 * Data usage of the whole device from NetworkStatsManager: today's and this month's bytes
 * (received + sent) on mobile data and on Wi-Fi. Needs usage access.
 */
object FlowStats {
    private var statsManager: NetworkStatsManager? = null

    fun setStatsManager(manager: NetworkStatsManager) {
        statsManager = manager
    }

    /** The stats service, or null when it is not available. */
    fun getUsageStats(): NetworkStatsManager? =
        statsManager ?: (App.mApp.getSystemService(Context.NETWORK_STATS_SERVICE) as? NetworkStatsManager)
            ?.also { statsManager = it }

    /** Whether the user granted this app usage access (needed to read network stats). */
    fun hasUsageAccess(): Boolean {
        val context = App.mApp
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        @Suppress("DEPRECATION")
        val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        return mode == AppOpsManager.MODE_ALLOWED
    }

    private fun startOfDay(): Long = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    private fun startOfMonth(): Long = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @Suppress("DEPRECATION")
    private fun bytes(networkType: Int, start: Long): Long {
        val manager = getUsageStats() ?: return 0
        return try {
            val bucket: NetworkStats.Bucket? =
                manager.querySummaryForDevice(networkType, null, start, System.currentTimeMillis())
            if (bucket == null) 0 else bucket.rxBytes + bucket.txBytes
        } catch (e: Exception) {
            0
        }
    }

    @Suppress("DEPRECATION")
    fun getMobileMonthBytes(): Long = bytes(ConnectivityManager.TYPE_MOBILE, startOfMonth())

    @Suppress("DEPRECATION")
    fun getMobileDayBytes(context: Context): Long = bytes(ConnectivityManager.TYPE_MOBILE, startOfDay())

    @Suppress("DEPRECATION")
    fun getWifiMonthBytes(): Long = bytes(ConnectivityManager.TYPE_WIFI, startOfMonth())

    @Suppress("DEPRECATION")
    fun getWifiDayBytes(): Long = bytes(ConnectivityManager.TYPE_WIFI, startOfDay())
}
