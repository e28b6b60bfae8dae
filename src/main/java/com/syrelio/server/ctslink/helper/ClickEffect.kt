package com.syrelio.server.ctslink.helper

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Press feedback for clickable views: the view is dimmed while touched; clicks still go through. */
object ClickEffect {

    private const val PRESSED_ALPHA = 0.6f

    @SuppressLint("ClickableViewAccessibility")
    fun attach(view: View) {
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> v.alpha = PRESSED_ALPHA
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            false
        }
    }
}
