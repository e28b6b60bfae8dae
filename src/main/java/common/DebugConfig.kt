package common

import appconfig.BuildConfig

/** Whether debug-only tools (the settings page's device-info dialog) are offered: debug builds only. */
object DebugConfig {

    @JvmStatic
    fun isDebugEnabled(): Boolean = BuildConfig.DEBUG
}
