package util

import android.os.SystemClock
import android.view.View

/**
 * Drops repeated taps: isFastClick(v) is true when the previous accepted tap came less than
 * MIN_INTERVAL ms ago on the same view (or on any view, for v == null).
 */
class ClickFilter private constructor() {

    private var lastClickTime = 0L
    private var lastViewId = View.NO_ID

    fun isFastClick(v: View?): Boolean {
        val now = SystemClock.elapsedRealtime()
        val id = v?.id ?: View.NO_ID
        val fast = now - lastClickTime < MIN_INTERVAL && (v == null || id == lastViewId)
        if (!fast) {
            lastClickTime = now
            lastViewId = id
        }
        return fast
    }

    companion object {
        private const val MIN_INTERVAL = 500L
        private val INSTANCE = ClickFilter()

        @JvmStatic
        fun getInstance(): ClickFilter = INSTANCE
    }
}
