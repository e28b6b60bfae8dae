package com.syrelio.server.ctslink.feature.clean

import android.content.Context
import com.renterex.server.ctseasy.App

/**
 * Which clean types (16 video, 17 short video, ...) are switched on. A type is on unless the
 * switch "type_enabled_<type>" in the app's preferences turns it off.
 */
class CleanTypeManager private constructor() {

    companion object {
        private const val PREFS = "clean_type_prefs"
        private val INSTANCE by lazy { CleanTypeManager() }

        @JvmStatic
        fun getInstance(): CleanTypeManager = INSTANCE
    }

    private val prefs get() = App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun isTypeEnabled(type: Int): Boolean = prefs.getBoolean("type_enabled_$type", true)
}
