package util

import android.content.Context
import android.widget.Toast

/** Shows a short toast at once. */
object ToastUtils {

    fun showToast(context: Context?, text: CharSequence?) {
        if (context == null || text == null) return
        Toast.makeText(context.applicationContext ?: context, text, Toast.LENGTH_SHORT).show()
    }

    fun showToast(context: Context?, resId: Int) {
        if (context == null) return
        Toast.makeText(context.applicationContext ?: context, resId, Toast.LENGTH_SHORT).show()
    }
}
