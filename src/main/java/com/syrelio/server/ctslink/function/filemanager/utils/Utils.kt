package com.syrelio.server.ctslink.function.filemanager.utils

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.renterex.server.ctseasy.App
import common.base.app.core.feature.files.model.ApkItem
import common.base.app.core.feature.files.tools.ApkLoadCallback
import common.base.app.core.feature.files.tools.ApkLoader
import common.base.util.storage.Storage
import java.io.File

/** APK files on shared storage: finding them and reading their package manifest. */
object Utils {

    /** Walks shared storage for *.apk files on the ApkLoader thread and hands them to callback. */
    @JvmStatic
    fun scanApkFiles(callback: ApkLoadCallback<List<ApkItem>>) {
        ApkLoader.get()!!.executor.execute {
            val context = App.mApp
            val pm = context.packageManager
            val installed = pm.getInstalledPackages(0).map { it.packageName }.toSet()
            val result = ArrayList<ApkItem>()
            File(Storage.getStoragePath(context)).walkTopDown()
                .filter { it.isFile && it.name.endsWith(".apk", true) }
                .forEach { file ->
                    val info = parseApk(file.path) ?: return@forEach
                    val appInfo = info.applicationInfo ?: return@forEach
                    appInfo.sourceDir = file.path
                    appInfo.publicSourceDir = file.path
                    result.add(
                        ApkItem(
                            appInfo.loadIcon(pm), file.path, appInfo.loadLabel(pm).toString(),
                            info.versionCode, info.versionName, file.length(), file.lastModified(),
                            info.packageName, isInstalled = installed.contains(info.packageName)
                        )
                    )
                }
            callback.onApksLoaded(result)
        }
    }

    /** The package manifest of the archive at path, or null when it is no readable APK. */
    @JvmStatic
    fun parseApk(path: String): PackageInfo? = try {
        App.mApp.packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)
    } catch (e: Exception) {
        null
    }
}
