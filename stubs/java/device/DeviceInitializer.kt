// Stand-in for the device-id / compliance SDK. It collects no device ids. Strict mode (nothing
// may be collected or started yet) is the "strict_verify_mode" switch in the policy's default
// page, which is on until the privacy consent screen clears it.
package device

import android.content.Context
import android.util.Log
import appcore.ChannelInfo
import prefs.PrefsHolder
import push.JPushApp

object DeviceInitializer {
    private var initialized = false

    fun init(context: Context) = Log.d("DeviceInitializer", "init")

    /** Runs once the user has consented. */
    fun initialize() {
        initialized = true
        Log.d("DeviceInitializer", "initialize")
    }

    fun prepare() = Log.d("DeviceInitializer", "prepare")

    fun isStrictMode(): Boolean {
        val app = JPushApp.application() ?: return true
        return PrefsHolder.getInstance(app).getSharedPreferences().getBoolean("strict_verify_mode", true)
    }

    fun isAndroidIdDisabled(): Boolean = isStrictMode() || ChannelInfo.current?.isAndroidIdDisabled == true
}
