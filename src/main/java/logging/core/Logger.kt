package logging.core

import android.util.Log

/** Debug log of the app. */
object Logger {
    @JvmStatic
    fun log(msg: String) {
        Log.d("App", msg)
    }
}
