// Stand-in for the push/base SDK's start configuration (built by JPushConfigBuilder) and its
// store of the install channel (kept in SharedPreferences).
package appcore

import android.content.Context
import push.JPushApp

class ChannelInfo private constructor(builder: JPushConfigBuilder) {
    val packageName: String = builder.packageName
    val appVersion: String = builder.versionName
    val trackKey: String = builder.secretKey
    var permissionState: PermissionState = builder.permissionState
    val isAndroidIdDisabled: Boolean = builder.disableAndroidId
    val isForceUseDefault: Boolean = false
    val isUniAdsEnabled: Boolean = true
    val isAdsEnabled: Boolean get() = isUniAdsEnabled
    /** The configuration is complete once built. */
    val isInitialized: Boolean = true

    class JPushConfigBuilder {
        internal var packageName = ""
        internal var channelId = ""
        internal var moduleClassNames: Array<String> = emptyArray()
        internal var showLog = false
        internal var versionName = ""
        internal var minSdk = 0
        internal var maxSdk = 0
        internal var secretKey = ""
        internal var permissionState = PermissionState.INIT
        internal var initJPush = false
        internal var verifyMode = false
        internal var disableAndroidId = false
        internal var enableAutoInit = false

        fun setPackageName(value: String) = apply { packageName = value }
        fun setChannelId(value: String) = apply { channelId = value }
        fun setModuleClassNames(value: Array<String>) = apply { moduleClassNames = value }
        fun setShowLog(value: Boolean) = apply { showLog = value }
        fun setVersionName(value: String) = apply { versionName = value }
        fun setMinSdk(value: Int) = apply { minSdk = value }
        fun setMaxSdk(value: Int) = apply { maxSdk = value }
        fun setSecretKey(value: String) = apply { secretKey = value }
        fun setPermissionState(value: PermissionState) = apply { permissionState = value }
        fun setInitJPush(value: Boolean) = apply { initJPush = value }
        fun setVerifyMode(value: Boolean) = apply { verifyMode = value }
        fun setDisableAndroidId(value: Boolean) = apply { disableAndroidId = value }
        fun setEnableAutoInit(value: Boolean) = apply { enableAutoInit = value }
        fun build() = ChannelInfo(this).also { current = it }
    }

    companion object {
        private const val PREFS = "channel_info"
        private const val KEY_CHANNEL = "channel"

        /** Java callers reach the channel store as ChannelInfo.INSTANCE. */
        @JvmField
        val INSTANCE = this

        /** The last configuration built. */
        @JvmStatic
        var current: ChannelInfo? = null
            private set

        /** The saved install channel ("" until one is saved). */
        @JvmStatic
        fun loadChannel(): String = prefs()?.getString(KEY_CHANNEL, "") ?: ""

        @JvmStatic
        fun saveChannel(channel: String) {
            prefs()?.edit()?.putString(KEY_CHANNEL, channel)?.commit()
        }

        fun getChannel(): String = loadChannel()
        fun getChannelId(): String = loadChannel()

        private fun prefs() = JPushApp.application()?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }
}
