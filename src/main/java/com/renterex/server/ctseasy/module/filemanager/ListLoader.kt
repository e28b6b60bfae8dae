package com.renterex.server.ctseasy.module.filemanager

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

/** A spinner over a page's content while its list is loading. */
class ListLoader {
    private var spinner: ProgressBar? = null

    fun attach(activity: Activity) {
        val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        spinner = ProgressBar(activity).also {
            content.addView(it, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    fun hide() {
        spinner?.let { (it.parent as? ViewGroup)?.removeView(it) }
        spinner = null
    }
}
