package display

import android.content.res.Resources

/** dp to px with the screen density. */
object DensityUtils {
    fun dp(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
