package com.renterex.server.ctseasy.module.antivirus

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.renterex.server.ctseasy.App
import com.syrelio.server.ctslink.function.antivirus.manager.AntiVirusHelper
import lib.app.common.core.function.antivirus.AntiVirusCleanListener
import lib.app.common.core.function.antivirus.AntiVirusScanListener
import lib.app.common.core.function.antivirus.bean.PrivacyItem
import java.util.concurrent.Executors

/**
 * Virus check of the installed apps. The scan lists the user's (non-system) apps and has
 * AntiVirusHelper send them with their signing certificates to the virus-check server, which flags
 * the risky ones (a server that can't be reached flags none); the clean asks the system to
 * uninstall each risky app, then reports 100 %.
 */
class AntiVirusManager private constructor() {

    companion object {
        private val INSTANCE = AntiVirusManager()

        @JvmStatic
        fun get(): AntiVirusManager = INSTANCE
    }

    /** Number of apps the last scan goes over. */
    @Volatile
    var appCount = 0
        private set

    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var scanListener: AntiVirusScanListener? = null
    private var cleanListener: AntiVirusCleanListener? = null
    private val selected = ArrayList<String>()

    @Volatile
    private var stopped = false

    fun setScanListener(listener: AntiVirusScanListener?) {
        scanListener = listener
    }

    fun setCleanListener(listener: AntiVirusCleanListener?) {
        cleanListener = listener
    }

    @Synchronized
    fun getSelectedVirusList(): List<String> = ArrayList(selected)

    fun stopScan() {
        stopped = true
    }

    fun startScan() {
        stopped = false
        executor.execute {
            val helper = AntiVirusHelper.INSTANCE
            val pm = App.mApp.packageManager
            val apps = helper.getInstalledPackages2().orEmpty().filterNotNull().filterNot { helper.isSystemApp(it) }
            appCount = apps.size
            val items = ArrayList<PrivacyItem>()
            for (info in apps) {
                if (stopped) return@execute
                items.add(PrivacyItem(info.applicationInfo?.loadLabel(pm)?.toString() ?: info.packageName, info.packageName))
                scanListener?.onScanItems(ArrayList(items))
            }
            val risky = try {
                helper.checkVirus().virusPackages.toSet()
            } catch (e: Exception) {
                emptySet()
            }
            if (stopped) return@execute
            items.forEach { it.isRisk = risky.contains(it.packageName) }
            synchronized(this) {
                selected.clear()
                selected.addAll(items.filter { it.isRisk }.map { it.packageName })
            }
            scanListener?.onScanItems(items)
            scanListener?.onScanComplete(100)
        }
    }

    /** Asks the system to uninstall each selected risky app, then reports the end. */
    fun startClean(context: Context, scanType: Int) {
        val list = getSelectedVirusList()
        executor.execute {
            list.forEachIndexed { index, pkg ->
                cleanListener?.onRiskItem(pkg)
                mainHandler.post {
                    val intent = android.content.Intent(android.content.Intent.ACTION_DELETE, android.net.Uri.parse("package:$pkg"))
                    intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                cleanListener?.onScanProgress((index + 1) * 99 / list.size)
            }
            cleanListener?.onScanProgress(100)
        }
    }
}
