/*
 * Collects the installed non-system apps and asks a remote service to check them for viruses.
 * checkVirus gets the package list and skips null entries and apps flagged as system apps. It
 * builds one CheckVirusApp for each remaining package, holding its name, version and first
 * signature. It sends them together in a CheckVirusRequest and returns the response payload. The
 * single lazy INSTANCE is created under synchronization.
 */
package com.syrelio.server.ctslink.function.antivirus.manager

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.renterex.server.ctseasy.App
import lib.network.request.sendProtoPlainRequest2
import proto.CheckVirusApp
import proto.CheckVirusRequest
import proto.CheckVirusResponse
import java.io.IOException

class AntiVirusHelper private constructor() {

    companion object {
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AntiVirusHelper()
        }
    }

    fun getInstalledPackages2(): List<PackageInfo?>? {
        val pManager = App.getApp().packageManager
        // Flags 0 asks only for basic package data, so signatures are fetched later for each
        // package with GET_SIGNATURES.
        val installedPackages = pManager.getInstalledPackages(0)
        return installedPackages
    }

    @Throws(IOException::class)
    fun checkVirus(): CheckVirusResponse {
        val context = App.getApp()
        val httpRequestBean = CheckVirusRequest();
        val rapps = ArrayList<CheckVirusApp>();
        val packages = getInstalledPackages2()
        packages?.forEach {
            if (it != null && !isSystemApp(it)) {
                val item = CheckVirusApp();
                item.packageName = it.packageName;
                item.versionName = it.versionName;

                try {
                    // A package removed after the list was taken makes this throw
                    // NameNotFoundException, which the catch below absorbs.
                    var packageInfo = App.getApp().packageManager.getPackageInfo(it.packageName, PackageManager.GET_SIGNATURES)
                    if (packageInfo != null) {
                        // Only the first signing certificate is sent, as the hex string from
                        // toCharsString; an app without one is sent without a signature.
                        item.signature = packageInfo.signatures?.firstOrNull()?.toCharsString()
                    }
                } catch (e: Exception) {
                    // the app is still reported, just without its signature
                }
                rapps.add(item)
            }

        }
        httpRequestBean.apps = rapps.toTypedArray()
        // The setting: the system property "viruscheck.url", else the app's "virus_check_url", else this machine.
        val url = System.getProperty("viruscheck.url")?.takeIf { it.isNotBlank() }
            ?: context.getSharedPreferences("virus_check_config", 0).getString("virus_check_url", null)
            ?: "http://127.0.0.1:8767/check-virus"
        // Only the payload of the wrapped response is passed back to the caller.
        val bResponse = sendProtoPlainRequest2(context, url, httpRequestBean, CheckVirusResponse::class.java).payload;
        return bResponse
    }

    fun isSystemApp(pInfo: PackageInfo?): Boolean {
        // A null PackageInfo, or one without applicationInfo, counts as not a system app. Updated
        // system apps keep FLAG_SYSTEM, so they are skipped as well.
        return if (pInfo?.applicationInfo != null && (pInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0) true else false
    }

}
