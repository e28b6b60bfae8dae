package prefs

import android.content.Context
import android.content.SharedPreferences
import com.renterex.server.ctseasy.App

/**
 * The app's own flags and timestamps (policy switches, "last run" times of the features), kept in
 * the SharedPreferences file "bool_prefs" of the application.
 */
object BoolPrefs {

    private val prefs: SharedPreferences
        get() = App.mApp.getSharedPreferences("bool_prefs", Context.MODE_PRIVATE)

    fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getLong(key: String, def: Long): Long = prefs.getLong(key, def)

    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    fun get(key: String, def: Boolean): Boolean = getBoolean(key, def)

    fun put(key: String, value: Boolean) {
        putBoolean(key, value)
    }
}
