package com.renterex.server.ctseasy.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.text.Html
import android.text.Spanned
import android.view.TouchDelegate
import android.view.View
import prefs.BoolPrefs
import java.util.concurrent.TimeUnit

/** Small helpers of the settings page, the scan result page and the policy dialogs. */
object Utils {

    /** Whole days from [start] to [end] (ms). */
    @JvmStatic
    fun daysBetween(start: Long, end: Long): Long =
        TimeUnit.MILLISECONDS.toDays((end - start).coerceAtLeast(0))

    /** When the app was first opened (ms): stored the first time it is asked (the home page's first show). */
    @JvmStatic
    fun getFirstOpenTime(context: Context): Long {
        val stored = BoolPrefs.getLong("first_open_time", 0L)
        if (stored > 0L) return stored
        val now = System.currentTimeMillis()
        BoolPrefs.putLong("first_open_time", now)
        return now
    }

    /** Opens [url] in the browser; does nothing when no app can show it. */
    @JvmStatic
    fun openUrl(activity: Activity, url: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
        }
    }

    /** Enlarges the touch area of [view] by 10dp on every side (through its parent's TouchDelegate). */
    @JvmStatic
    fun expandTouchAreaDefault(view: View) {
        val parent = view.parent as? View ?: return
        val extra = (10 * view.resources.displayMetrics.density).toInt()
        parent.post {
            val rect = Rect()
            view.getHitRect(rect)
            rect.inset(-extra, -extra)
            parent.touchDelegate = TouchDelegate(rect, view)
        }
    }

    /** HTML text (with <a href> links) as a Spanned for a TextView. */
    @JvmStatic
    fun fromHtmlWithLinks(context: Context, html: String): Spanned =
        Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}
