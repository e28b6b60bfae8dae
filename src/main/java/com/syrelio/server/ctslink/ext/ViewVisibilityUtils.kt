package com.syrelio.server.ctslink.ext

import android.content.Context
import android.util.TypedValue
import android.view.View

/** Small view helpers used by the custom widgets: visibility switches and dp conversion. */
object ViewVisibilityUtils {

    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    fun gone(view: View) {
        view.visibility = View.GONE
    }

    fun dpToPx(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
