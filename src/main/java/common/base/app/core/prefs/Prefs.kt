package common.base.app.core.prefs

import android.content.Context
import com.renterex.server.ctseasy.App

/** The app's own key-value store (SharedPreferences "app_prefs"); long values only. */
class Prefs {
    companion object {
        private fun sp() = App.mApp.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

        @JvmStatic
        fun getLong(key: String, def: Long): Long = sp().getLong(key, def)

        @JvmStatic
        fun putLong(key: String, value: Long) {
            sp().edit().putLong(key, value).apply()
        }
    }
}
