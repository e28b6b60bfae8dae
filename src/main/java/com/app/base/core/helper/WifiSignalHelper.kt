package com.app.base.core.helper

import android.content.Context
import android.net.wifi.WifiManager

/** Scores of the Wi-Fi features, one store per feature name ("grade" = network score). */
object WifiSignalHelper {
    class SignalBoostManager private constructor(private val name: String) {
        private fun prefs(context: Context) = context.getSharedPreferences("wifi_signal_score", Context.MODE_PRIVATE)

        /** A score was shown before, so it can be shown again at once. */
        fun isReady(context: Context): Boolean = prefs(context).contains(name)

        fun getScore(context: Context): Int = prefs(context).getInt(name, 0)

        /** 60..100 from the connected Wi-Fi's signal level (60 without Wi-Fi). */
        @Suppress("DEPRECATION")
        fun getCurrentScore(context: Context): Int {
            val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            return 60 + WifiManager.calculateSignalLevel(wifi.connectionInfo?.rssi ?: -127, 41)
        }

        fun markShown(context: Context, score: Int) = prefs(context).edit().putInt(name, score).apply()

        companion object {
            fun get(name: String): SignalBoostManager? = SignalBoostManager(name)
        }
    }
}
