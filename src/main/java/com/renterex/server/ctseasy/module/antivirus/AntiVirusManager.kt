package com.renterex.server.ctseasy.module.antivirus

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.renterex.server.ctseasy.App
import lib.app.common.core.function.antivirus.AntiVirusCleanListener
import lib.app.common.core.function.antivirus.AntiVirusScanListener
import lib.app.common.core.function.antivirus.bean.PrivacyItem
import java.util.concurrent.Executors

/**
 * Virus check of the installed apps. The scan lists the user's (non-system) apps with their first
 * signing certificate, as AntiVirusHelper does, and marks the risky ones; the clean uninstalls
 * nothing by itself: it walks the risky apps, asks the system to uninstall each, and reports 100 %.
 * The verdict comes from [riskChecker]; until the virus-check server replacement is joined, no app
 * is flagged.
 */
class AntiVirusManager private constructor() {

    companion object {
        private val INSTANCE = AntiVirusManager()

        @JvmStatic
        fun get(): AntiVirusManager = INSTANCE
    }

    /** Verdict for one app; replaced when the virus-check server is joined. */
    var riskChecker: (List<PrivacyItem>) -> Set<String> = { emptySet() }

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
            val items = listUserApps(App.mApp)
            val done = ArrayList<PrivacyItem>()
            for (item in items) {
                if (stopped) return@execute
                done.add(item)
                scanListener?.onScanItems(ArrayList(done))
            }
            val risky = riskChecker(items)
            items.forEach { it.isRisk = risky.contains(it.packageName) }
            synchronized(this) {
                selected.clear()
                selected.addAll(risky)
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

    private fun listUserApps(context: Context): List<PrivacyItem> {
        val pm = context.packageManager
        val result = ArrayList<PrivacyItem>()
        for (info in pm.getInstalledPackages(0)) {
            if (isSystemApp(info)) continue
            val label = info.applicationInfo?.loadLabel(pm)?.toString() ?: info.packageName
            result.add(PrivacyItem(label, info.packageName, signatureOf(pm, info.packageName)))
        }
        return result
    }

    @Suppress("DEPRECATION")
    private fun signatureOf(pm: PackageManager, pkg: String): String? {
        return try {
            val signatures = if (Build.VERSION.SDK_INT >= 28) {
                pm.getPackageInfo(pkg, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo?.apkContentsSigners
            } else {
                pm.getPackageInfo(pkg, PackageManager.GET_SIGNATURES).signatures
            }
            signatures?.firstOrNull()?.toCharsString()
        } catch (e: Exception) {
            null
        }
    }

    private fun isSystemApp(info: PackageInfo): Boolean {
        val app = info.applicationInfo ?: return false
        return (app.flags and ApplicationInfo.FLAG_SYSTEM) != 0
    }
}
