package common

import android.content.pm.ApplicationInfo
import com.renterex.server.ctseasy.App

/** Whether debug-only tools (the settings page's device-info dialog) are offered: debuggable builds only. */
object DebugConfig {

    @JvmStatic
    fun isDebugEnabled(): Boolean = (App.mApp.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
