package toast

import android.content.Context
import android.widget.Toast

/** Builds a Toast (the caller shows it); duration is Toast.LENGTH_SHORT or LENGTH_LONG. */
object ToastMaker {

    @JvmStatic
    fun makeText(context: Context, text: CharSequence, duration: Int): Toast =
        Toast.makeText(context.applicationContext ?: context, text, duration)

    @JvmStatic
    fun makeText(context: Context, resId: Int, duration: Int): Toast =
        Toast.makeText(context.applicationContext ?: context, resId, duration)
}
