/*
 * Sends one-time key event reports to a report endpoint and remembers which events were sent.
 * reportKeyEvent checks an in-memory set, loaded lazily from shared preferences, then launches a
 * background coroutine that builds and posts the request through reportEventData2. Only a non-null
 * response marks the event as reported, both in memory and in preferences. isReportEvent is a
 * separate filter over placement names. pendingReportFlag lets a caller queue a report of event
 * "1", which is sent on the next reportKeyEvent call once device info is available.
 */
package com.syrelio.server.ctslink.utils

import android.content.Context
import android.text.TextUtils
import android.util.Log
import base.app.main.common.utils.EnvUtils
import base.sdk.device.DeviceInfoProvider
import base.sdk.net.ProtoRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import proto.report.KeyEventRequest
import proto.report.KeyEventResponse

object ReportKeyEventUtils {

    val TAG = "ReportKeyEventUtils"

    private var reportedEvents: HashSet<String> = HashSet<String>()

    /**
     * Matches a fixed list of exact names plus any name starting with ext_full_screen_video_,
     * ext_splash_ or ext_interstitial_. Empty input gives false. For example, "ext_splash_3"
     * matches, but "ext_splash" does not.
     */
    fun isReportEvent(event: String): Boolean {
        if (TextUtils.isEmpty(event)) {
            return false
        }
        return event == "uninstall_clean_native_express"
                || event == "wifi_boost_native_express" || event == "home_key"
                || event == "app_locker_unlock_standalone" || event == "app_locker_native_express"
                || event == "auto_opt2_native_express" || event == "auto_opt_native_express" || event == "fast_charge_lock_standalone"
                || event == "install_clean_native_express" || event == "tab3_content" || event == "tab2_content" || event == "lock_screen_content" || event == "lock_screen_carousel" || event == "tab2_top"
                || event == "ext_interval" || event.startsWith("ext_full_screen_video_") || event.startsWith(
            "ext_splash_"
        ) || event.startsWith("ext_interstitial_")
    }

    /**
     * The endpoint is chosen once, when the object initializes, from EnvUtils.isTestEnv.
     */
    private var reportUrl =
        if (EnvUtils.isTestEnv()) "https://test-server.example/cm/addiction-report" else "https://report-server.example/cm/addiction-report"

    /**
     * -1 means nothing is pending. Any other value makes reportKeyEvent send event "1" first and
     * then reset the flag.
     */
    var pendingReportFlag = -1

    /**
     * Builds the request and executes it synchronously on the calling thread; reportKeyEvent calls
     * it from Dispatchers.IO. It returns the parsed response, or null when anything along the way
     * throws.
     */
    fun reportEventData2(
        event: String,
        ctx: Context,
        extAdShowCnt: Int? = null,
        extAdClickCnt: Int? = null,
        map: Map<String, Int>? = null,
        mValue: String? = null,
        nValue: String? = null
    ): KeyEventResponse? {
        try {
            Log.d(
                TAG,
                "reportEventData() called with: event = $event, ctx = $ctx, extAdShowCnt = $extAdShowCnt, extAdClickCnt = $extAdClickCnt"
            )
            val request = KeyEventRequest().apply {
                // The event must be a decimal integer string. For example, "12" gives eventId 12,
                // while "home_key" throws NumberFormatException, which the catch below turns into
                // a null result.
                eventId = Integer.parseInt(event)
            }
            // The device fields stay unset when getDeviceInfo returns null.
            DeviceInfoProvider.getDeviceInfo(ctx)?.apply {
                request.deviceId = deviceId
                request.appVersion = appVersion
                request.channel = channel
                request.osVersion = osVersion
                request.model = model
                request.brand = brand
                request.language = language
            }
            // Optional fields are set only when given; otherwise the request keeps its defaults.
            if (extAdShowCnt != null) {
                request.extAdShowCnt = extAdShowCnt
            }
            if (extAdClickCnt != null) {
                request.extAdClickCnt = extAdClickCnt
            }
            if (map != null) {
                // Each map entry becomes one AdCount. For example, a map of splash to 3 gives one
                // entry named splash with count 3, in the map's iteration order.
                val list = ArrayList<KeyEventRequest.AdCount>()
                for ((key, value) in map.entries) {
                    KeyEventRequest.AdCount().apply {
                        name = key
                        count = value
                        list.add(this)
                    }
                }
                request.adCounts = list.toTypedArray()
            }
            if (mValue != null) {
                request.mValue = mValue
            }
            if (nValue != null) {
                request.nValue = nValue
            }
            val response =
                ProtoRequest.create(ctx.applicationContext, reportUrl, request, KeyEventResponse::class.java)
                    .execute() as KeyEventResponse?
            return response
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }


    fun reportKeyEvent(event: String, ctx: Context) {
        try {
            val sharedPreferences =
                ctx.applicationContext.getSharedPreferences("report_key_event_sp", Context.MODE_PRIVATE)
            // An empty set triggers a reload from preferences, so this also runs again on every
            // call until some event has been recorded.
            if (reportedEvents.size == 0) {
                reportedEvents = sharedPreferences.getStringSet("had_report", HashSet())  as HashSet<String>
            }
            val deviceInfo = DeviceInfoProvider.getDeviceInfo(ctx)
            if (pendingReportFlag != -1 && deviceInfo != null) {
                // The flag is cleared before the nested call, so that call does not re-enter this
                // branch.
                pendingReportFlag = -1
                Log.i("ReportKeyEventUtils", "reportKeyEvent 1")
                reportKeyEvent("1", ctx)
            }
            // An already-reported event is skipped with no network call. The check happens before
            // any coroutine is launched.
            if (reportedEvents.contains(event)) {
                Log.i(TAG, "had report $event")
                return
            }
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = reportEventData2(event, ctx)
                    Log.i(TAG, "report $event")
                    // A null response, including any failure inside reportEventData2, leaves the
                    // event unmarked, so a later call tries it again.
                    if (response != null) {
                        synchronized(this@ReportKeyEventUtils) {
                            // A new set is built and swapped in instead of adding to the existing
                            // one, and that same copy is written to preferences. The lock keeps
                            // concurrent coroutine updates from overwriting each other.
                            val updated = HashSet(reportedEvents)
                            updated.add(event)
                            reportedEvents = updated
                            sharedPreferences.edit().putStringSet("had_report", updated).apply()
                        }
                        Log.i(TAG, "report $event success")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
