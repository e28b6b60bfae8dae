package com.torsavio.library.function.memory

import android.app.ActivityManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalritec.ui.base.BaseViewModel
import com.renterex.server.ctseasy.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/** 一个正在运行（近期在用）的应用 */
class RunningApp(val packageName: String, val name: String, val icon: Drawable)

/**
 * 后台应用加速：列出正在运行的应用（运行中的进程和近一小时用过的应用，需要使用情况访问权限），
 * 加速时逐个调用 ActivityManager.killBackgroundProcesses 结束它们。
 */
class MemoryAccelerateViewModel : BaseViewModel() {
    private val memoryAppInfo = MutableLiveData<List<RunningApp>>()
    private val memoryAppCount = MutableLiveData<Int>()
    private val cleanCompleteAppState = MutableLiveData<Boolean>()
    private var cleanAppCount = 0

    fun getMemoryAppInfo(): LiveData<List<RunningApp>> = memoryAppInfo

    fun getMemoryAppCount(): LiveData<Int> = memoryAppCount

    fun getCleanCompleteAppState(): LiveData<Boolean> = cleanCompleteAppState

    /** 上次加速结束的应用数 */
    fun getCleanAppCount(): Int = cleanAppCount

    fun loadMemoryAppInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            val apps = queryRunningApps(App.mApp)
            memoryAppInfo.postValue(apps)
            memoryAppCount.postValue(apps.size)
        }
    }

    /** 逐个结束列出的应用的后台进程，每个间隔一小段时间，与界面进度同步；完成后发出 true */
    fun startSpeedUp() {
        val apps = memoryAppInfo.value ?: emptyList()
        viewModelScope.launch(Dispatchers.IO) {
            val am = App.mApp.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            var count = 0
            for (app in apps) {
                am.killBackgroundProcesses(app.packageName)
                count++
                delay(KILL_INTERVAL_MS)
            }
            cleanAppCount = count
            cleanCompleteAppState.postValue(true)
        }
    }

    private fun queryRunningApps(context: Context): List<RunningApp> {
        val pm = context.packageManager
        val packages = LinkedHashSet<String>()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.runningAppProcesses?.forEach { process -> process.pkgList?.let { packages.addAll(it) } }
        val usm = context.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager
        val now = System.currentTimeMillis()
        val since = now - TimeUnit.HOURS.toMillis(1)
        usm?.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - TimeUnit.DAYS.toMillis(1), now)
            ?.filter { it.lastTimeUsed >= since }
            ?.sortedByDescending { it.lastTimeUsed }
            ?.forEach { packages.add(it.packageName) }
        packages.remove(context.packageName)
        val result = ArrayList<RunningApp>()
        for (pkg in packages) {
            val info = try {
                pm.getApplicationInfo(pkg, 0)
            } catch (e: Exception) {
                continue
            }
            // Only apps the user can see: system apps without a launcher entry are skipped.
            if (info.flags and ApplicationInfo.FLAG_SYSTEM != 0 && pm.getLaunchIntentForPackage(pkg) == null) continue
            result.add(RunningApp(pkg, pm.getApplicationLabel(info).toString(), pm.getApplicationIcon(info)))
        }
        return result
    }

    companion object {
        private const val KILL_INTERVAL_MS = 400L
    }
}
