package memory

import android.app.ActivityManager
import android.content.Context
import com.renterex.server.ctseasy.App
import java.util.Locale

/** 内存信息与后台进程清理 */
object MemoryUtils {

    private fun activityManager(context: Context): ActivityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    /** 设备总内存（KB） */
    @JvmStatic
    fun getTotalMemory(): Long {
        val info = ActivityManager.MemoryInfo()
        activityManager(App.mApp).getMemoryInfo(info)
        return info.totalMem / 1024
    }

    /** 其它正在运行的进程占用的内存（KB），即可以释放的内存 */
    @JvmStatic
    fun getMemoryKb(): Long {
        val am = activityManager(App.mApp)
        val myPid = android.os.Process.myPid()
        val pids = am.runningAppProcesses?.filter { it.pid != myPid }?.map { it.pid }?.toIntArray()
        if (pids == null || pids.isEmpty()) return 0
        return am.getProcessMemoryInfo(pids)?.sumOf { it.totalPss.toLong() } ?: 0
    }

    /** 结束除本应用外所有后台进程，返回处理的应用数 */
    @JvmStatic
    fun killBackgroundApps(context: Context): Int {
        val am = activityManager(context)
        val packages = am.runningAppProcesses
            ?.flatMap { it.pkgList?.toList() ?: emptyList() }
            ?.filter { it != context.packageName }
            ?.distinct() ?: return 0
        for (pkg in packages) am.killBackgroundProcesses(pkg)
        return packages.size
    }

    /** 把字节数分成数值和单位两部分，如 ["1.5", "GB"] */
    @JvmStatic
    fun formatSizeParts(size: Long, withDecimal: Boolean): Array<String> {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = size.toDouble().coerceAtLeast(0.0)
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        val number = if (withDecimal && unit > 0) String.format(Locale.US, "%.1f", value) else value.toLong().toString()
        return arrayOf(number, units[unit])
    }
}
