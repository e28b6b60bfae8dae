package util

import android.content.Context
import android.content.SharedPreferences
import com.renterex.server.ctseasy.App

/**
 * Times and counters of the cleaning features ("pre_garbage_clean_time", "wx_last_clean_time",
 * ...), kept in the SharedPreferences file "preference_store" of the application.
 */
object PreferenceStore {

    private val prefs: SharedPreferences
        get() = App.mApp.getSharedPreferences("preference_store", Context.MODE_PRIVATE)

    fun getLong(key: String, def: Long = 0L): Long = prefs.getLong(key, def)

    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }
}
