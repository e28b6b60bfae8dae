package com.jalritec.module_base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import androidx.work.Configuration
import app.broadcast.PermissionActions
import com.zenralix.attribute.AttributionSource
import com.zenralix.matrix.ActivityUtils
import com.zenralix.mpsp.nano.PreferenceProto
import com.zenralix.policy.InitParameter
import com.zenralix.policy.PolicyManager
import com.zenralix.uniads.UniAds
import com.jalritec.module_base.utils.receiver.AliveReportReceiver
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import appcore.AliveReporter
import appcore.ChannelInfo
import appcore.PermissionInit
import appcore.PermissionObserver
import appcore.PermissionState
import appcore.PermissionWatcher
import device.DeviceInitializer
import push.JPushApp
import ads.UniAdsEnv
import channel.ChannelReader
import permission.UserPermissionReceiver
import json.JsonParams
import server.ServerEnv
import globalads.AdsListener
import globalads.FragmentTab
import globalads.GlobalAdsRegistry
import matrix.MatrixConfig
import matrix.MatrixInitializer
import prefs.PrefsHolder
import analytics.EventTracker
import tracker.TrackerConfig
import tracker.TrackerConfig.DistinctIdType
import policy.PolicyValues
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile

abstract class ModuleBaseApp(isDebug: Boolean, isTest: Boolean) : JPushApp(isDebug, isTest), Configuration.Provider {
    private lateinit var userPermissionReceiver: UserPermissionReceiver

    /**
     * 渠道号包含5时 使用UUID作为EVENT的DISTINCTID;
     * 否则 使用安卓ID
     */
    private fun customDistinctIdType(): DistinctIdType {
        // This is a substring test, so any channel containing the digit, such as "15" or "50",
        // also gets UUID.
        return if (ChannelInfo.loadChannel().contains("5")) {
            DistinctIdType.UUID
        } else {
            DistinctIdType.ANDROID_ID
        }
    }

    private fun initAliveReport() {
        // The default is 10 minutes, which is 600000 ms.
        val delayMinutes =
            PrefsHolder.get(this).prefs.getLong("key_alarm_alive_report_delay_time_minutes", 10)

        AliveReportReceiver.schedule(
            this,
            TimeUnit.MINUTES.toMillis(delayMinutes)
        )
    }

    private fun initChannel(context: Context) {
        var channel: String? = null
        try {
            channel = ChannelReader.getChannel(context)
            //没获取到渠道号时，手动读取一次
            if (TextUtils.isEmpty(channel)) {
                val sourceDir = context.applicationInfo.sourceDir
                val apkFile = ZipFile(sourceDir)
                val versionEntry = apkFile.getEntry("META-INF/app.channel.version")
                if (versionEntry == null) {
                    //apk里没有渠道号
                } else {
                    val inputStream = apkFile.getInputStream(versionEntry)
                    val channelBuffer = BufferedReader(InputStreamReader(inputStream));
                    channel = channelBuffer.readLine()
                    if (!TextUtils.isEmpty(channel)) {
                        // Trims characters at or below ' ' from both ends. For example "  12\n"
                        // becomes "12". An all-blank line leaves startIndex past endIndex and
                        // yields "", which the finally block replaces.
                        var startIndex = 0
                        var endIndex = channel!!.length - 1
                        var isSeekStartPosition = false
                        while (startIndex <= endIndex) {
                            val currentChar =
                                if (!isSeekStartPosition) channel!![startIndex] else channel!![endIndex]
                            val isIgnore = currentChar <= ' '
                            if (!isSeekStartPosition) {
                                if (!isIgnore) {
                                    isSeekStartPosition = true
                                } else {
                                    startIndex++
                                }
                            } else {
                                if (!isIgnore) {
                                    break
                                } else {
                                    endIndex--
                                }
                            }
                        }
                        channel = channel!!.subSequence(startIndex, endIndex + 1).toString()
                    }
                }
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        } finally {
            // This runs even after an exception while reading the APK, so a channel is always
            // saved. An empty result falls back to the previously stored channel.
            if (TextUtils.isEmpty(channel)) channel = ChannelInfo.loadChannel()
            ChannelInfo.saveChannel(channel!!)
        }
    }

    private fun initGlobalAds() {
        GlobalAdsRegistry.init(this, PolicyManager.get())
        lockScreenFragmentProvider?.also { GlobalAdsRegistry.registerFragmentTab(it) }
        globalAdActionListener?.also { GlobalAdsRegistry.registerAdListener(it) }
    }

    private fun initMatrix() {
        MatrixConfig.setEnabled(this, initConfig.permissionState == PermissionState.GRANT)
        MatrixInitializer.init(this, ChannelInfo.loadChannel())
    }

    private fun initPolicy(application: Application) {
        // Runs on every policy change. It refreshes the blacklist, reports the new version, then
        // reapplies the ads config, the lazarus flags and the alive-report schedule.
        mMpsp.addPolicyListener(Runnable {
            val version = PolicyManager.get().version
            Log.d("PolicyManager", "Received Policy Change: $version")
            // 每次策略改变之后更新一次事件黑名单
            // 策略中有的事件都不会进行记录
            PrefsHolder.get(this@ModuleBaseApp)
                .prefs
                .getStringSet("key_event_black_list", HashSet<String>())
                ?.also {
                    EventTracker.getInstance(applicationContext).setBlackList(it)
                }
            // 每次策略改变之后更新一次事件黑名单
            PrefsHolder.get(this@ModuleBaseApp)
                .prefs
                .getStringSet("key_event_black_list", HashSet<String>())
                ?.also {
                    EventTracker.getInstance(applicationContext).setBlackList(it)
                }
            // 每次策略改变之后 上报一次策略的变化
            EventTracker.getInstance(applicationContext)
                .track(
                    "event_policy_changed", mapOf(
                        "policy_version" to PolicyValues.versionOf(version),
                        "policy_group" to PolicyValues.groupOf(version)
                    )
                )

            ServerEnv.log(
                "mars",
                "receiver policy changed strict mode is ${DeviceInitializer.isStrictMode()} disable androidid is ${DeviceInitializer.isAndroidIdDisabled()}"
            )
            updateAdsConfig()
            lazarusConfig()
            initAliveReport()
            AliveReporter.start(this)
        })

        // 20 seconds gives a default update interval of 20000 ms. Extras must be added before
        // build() at the end of this method.
        val parameter = InitParameter.Builder()
            .setPolicyUrl(if (ServerEnv.isGlobal()) "https://policy-test.example/cm/get-policy" else "https://policy.example/cm/get-policy")
            .addRequestExtra("pkgName", application.packageName)
            .setInitDelay(0)
            .setForceUseDefault(initConfig.isForceUseDefault)
            .setDefaultUpdateIntervalMS(TimeUnit.SECONDS.toMillis(20))
            .setEventReporter { event, params ->
                if (params != null) {
                    EventTracker.getInstance(applicationContext)
                        .track(event, JsonParams.toMap(params))
                }
            }
        if (isMainProcess()) {
            // Debug is set only in the main process. Other processes keep the builder's default.
            parameter.setDebug(ServerEnv.isGlobal())
        }



        val attribution = AttributionSource.getAttribution(application)
        // When there is no attribution, the request carries only pkgName.
        attribution?.also {
            parameter.addRequestExtra("media_source", attribution.mediaSource)
            parameter.addRequestExtra("install_time", attribution.installTime)
            parameter.addRequestExtra("click_time", attribution.clickTime)
            parameter.addRequestExtra("ad_site_id", attribution.adSiteId)
            parameter.addRequestExtra("ad_plan_id", attribution.adPlanId)
            parameter.addRequestExtra("ad_campaign_id", attribution.adCampaignId)
            parameter.addRequestExtra("ad_creative_id", attribution.adCreativeId)
        }

        PolicyManager.init(application, parameter.build())
    }

    private fun initTrack() {
        // The blacklist is applied before setup, so events sent during setup are already filtered.
        val builder = TrackerConfig.create(
            applicationContext,
            initConfig.trackKey,
            "https://tracking.example/",
            customDistinctIdType()
        )

        builder.setBuildType("release")
        builder.setChannel(ChannelInfo.loadChannel())
        builder.setFlushInterval(2, TimeUnit.HOURS)

        // 设置事件黑名单
        PrefsHolder.get(this@ModuleBaseApp)
            .prefs
            .getStringSet("key_event_black_list", HashSet<String>())
            ?.also {
                EventTracker.getInstance(applicationContext).setBlackList(it)
            }

        EventTracker.getInstance(applicationContext).setup(builder)
        DeviceInitializer.init(applicationContext)
    }

    private fun initUniAds() {
        UniAds.initialize(this, UniAdsEnv(context))
        ServerEnv.log("mars", "initUniAds strict mode is ${DeviceInitializer.isStrictMode()}")
        // In strict mode, or without GRANT, ads are initialized but not started.
        // initByUserPermission starts them later.
        if (!DeviceInitializer.isStrictMode() && initConfig.permissionState == PermissionState.GRANT
        ) {
            UniAds.getInstance().start()
        }
    }

    private fun initUserPermissionReceiver() {
        // Registered only in the main process, and only when permission is already GRANT at
        // startup.
        userPermissionReceiver = UserPermissionReceiver()
        val intent = IntentFilter(PermissionActions.userPermissionGrantAction)
        this.registerReceiver(userPermissionReceiver, intent)
    }

    private fun lazarusConfig() {

        // 是否是审核版本
        IS_VERIFY = PrefsHolder.get(this@ModuleBaseApp)
            .prefs
            .getBoolean("key_is_verify", true)
        // 是否暂停拉活
        if (PrefsHolder.get(this@ModuleBaseApp)
                .prefs
                .getBoolean("key_pause_lazarus", true)
        ) {
            pauseLazarus()
        } else {
            resumeLazarus()
        }
    }

    private fun patchWebView(context: Context) {
        try {
            // From API 28, processes that share a WebView data directory conflict. Each suffixed
            // process gets its own directory; the unsuffixed process keeps the default one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val packageName = context.packageName
                if (!TextUtils.isEmpty(mSuffixProcess)) {
                    WebView.setDataDirectorySuffix(packageName + mSuffixProcess)
                }
            }
        } catch (ignored: Throwable) {
            ignored.printStackTrace()
        }
    }

    private fun updateAdsConfig() {
        val response = PrefsHolder.get(this)
            .getPage("page_ads_configuration")?.getBytes(
                if (DeviceInitializer.isStrictMode()) "key_strict_ads_configuration"
                else "key_ads_configuration", null
            )
        response?.also {
            UniAds.getInstance()
                .updateConfig(it)
        }
        Log.d(
            "LBE-Sec",
            "ad version : ${UniAds.getInstance().version} verify mode : ${DeviceInitializer.isStrictMode()}"
        )
    }

    /**
     * Only INFO and above from WorkManager is logged.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration
            .Builder()
            .setMinimumLoggingLevel(android.util.Log.INFO)
            .build()

    /**
     * mSuffixProcess must be set before anything calls isMainProcess or hasNoProcessSuffix.
     * initConfig is called last, so an implementation sees the context, suffix, channel and policy
     * already in place.
     */
    override fun onAttachBaseContext(context: Context?, processSuffix: String) {
        super.onAttachBaseContext(context, processSuffix)
        Companion.context = this
        mSuffixProcess = processSuffix
        initChannel(this)
        mMpsp = PrefsHolder.get(this)
        val policy = defaultPolicy
        mMpsp.setPolicy(policy)
        // The bundled default policy is saved only when no valid policy is stored (negative
        // version) and its version differs, so a policy already fetched is never overwritten at
        // startup.
        if (mMpsp.getPolicyVersion() < 0 && policy.version != mMpsp.getPolicyVersion()) {
            mMpsp.savePolicy(policy)
        }
        initConfig(this)
    }

    override fun onCreateApplication(processSuffix: String) {
        super.onCreateApplication(processSuffix)
        patchWebView(this)
        if (isMainProcess()) {
            // The pool exists only in the main process. In any other process, reading
            // CommonThreads throws UninitializedPropertyAccessException.
            val pool = Executors.newFixedThreadPool(8)
            CommonThreads = pool.asCoroutineDispatcher()
        }
        initMatrix()
        initTrack()  //数据上报Track初始化，策略加载前初始化
        initPolicy(this)
        if (initConfig.isUniAdsEnabled) {
            initUniAds()
            updateAdsConfig()
            // Global ads are registered only in the process with no suffix.
            if (hasNoProcessSuffix()) {
                configGlobalAds(this)
                initGlobalAds()
            }
        }

        initCrashReportIfNeeded()

        // These run once per app: in the unsuffixed process, or in the main process if that
        // differs.
        if (hasNoProcessSuffix() || isMainProcess()) {
            initAliveReport()
            DeviceInitializer.prepare()
            PermissionInit.init()
            lazarusConfig()
        }
        // This runs in every process, unlike the block above.
        AliveReporter.start(this)

        if (isMainProcess()) {
            initHotStart(this)
            when (initConfig.permissionState) {
                PermissionState.GRANT -> {
                    initUserPermissionReceiver()
                }
                PermissionState.INIT -> {
                    // Startup fails in the main process unless initConfig sets a state other than
                    // INIT.
                    throw Exception("user permission not set, you must set user permission state in the class which implements IAppInit")
                }
                else -> {

                }
            }

            //添加权限变化观察者和系统变化
            PermissionObserver.getInstance().register(this)
            PermissionWatcher.start()
        }

        // This is the last step of onCreateApplication, so overrides run after all of the setup
        // above.
        onCreateApplicationFinish(this)
    }

    open fun onCreateApplicationFinish(app: Application) {}

    abstract fun initConfig(app: Application)
    abstract fun configGlobalAds(app: Application)
    abstract fun initHotStart(app: Application)
    abstract val defaultPolicy: PreferenceProto.PreferenceStorage

    companion object AppCompanion {
        /** Java callers reach the companion as ModuleBaseApp.Companion. */
        @JvmField val Companion = this

        fun getInstance(): Application = context

        /** No membership is sold here, so the user is never VIP. */
        fun isVipUser(): Boolean = false

        fun isSecurityCheckSupported(): Boolean = true

        /**
         * This holds the Application, which lives as long as the process, not an Activity.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Application

        lateinit var CommonThreads: ExecutorCoroutineDispatcher

        private var IS_VERIFY = false

        lateinit var mMpsp: PrefsHolder

        lateinit var mSuffixProcess: String

        private var globalAdActionListener: AdsListener? = null

        lateinit var initConfig: ChannelInfo

        //锁屏页配置，在app中需要单独设置，并在该模块需要时实例化
        private var lockScreenFragmentProvider: FragmentTab? = null

        internal fun initBugly() {
            // While config is pending, setup runs off the calling thread with ANR monitoring off.
            // Otherwise it runs inline and uploads only from the unsuffixed process.
            if (isInitPending()) {
                GlobalScope.launch {
                    val userStrategy = CrashReport.UserStrategy(context)
                    userStrategy.isEnableANRCrashMonitor = false
                    CrashReport.initCrashReport(
                        context,
                        initConfig.appVersion,
                        false,
                        userStrategy
                    )
                    CrashReport.setUserId(ActivityUtils.getUserId(context))
                    CrashReport.setAppChannel(
                        context,
                        ChannelInfo.loadChannel()
                    )
                }
            } else {
                val userStrategy = CrashReport.UserStrategy(context)
                userStrategy.setUploadProcess(hasNoProcessSuffix())
                CrashReport.initCrashReport(context, initConfig.appVersion, false, userStrategy)
                CrashReport.setUserId(ActivityUtils.getUserId(context))
                CrashReport.setAppChannel(
                    context,
                    ChannelInfo.loadChannel()
                )
            }
        }

        fun setLockScreenFragmentProvider(fragmentProvider: FragmentTab?) {
            this.lockScreenFragmentProvider = fragmentProvider
        }

        /**
         * 用户主动授予权限后调用改方法进行初始化工作
         */
        @SuppressLint("Range")
        fun initByUserPermission() {
            Log.d("mars", "init by user permission")
            // GRANT is set first, so the Matrix flag computed from it is always true here.
            initConfig.permissionState = (PermissionState.GRANT)
            MatrixConfig.setEnabled(
                context,
                initConfig.permissionState == PermissionState.GRANT
            )
            if (initConfig.isUniAdsEnabled) {
                UniAds.getInstance()?.start()
            }
        }

        /**
         * 初始化配置是否尚未完成
         */
        fun isInitPending(): Boolean {
            return !initConfig.isInitialized
        }

        /**
         * 当前进程是否是主进程
         */
        fun isMainProcess(): Boolean {
            // The process with no suffix is the main one; once initConfig reports initialized, the
            // ":app" process counts as main too.
            return hasNoProcessSuffix() || isInitPending().not() && TextUtils.equals(mSuffixProcess, ":app")
        }

        fun hasNoProcessSuffix(): Boolean {
            return TextUtils.isEmpty(mSuffixProcess)
        }

        /**
         * 初始化Bug监测 需要合规 合规之前不初始化
         */
        fun initCrashReportIfNeeded() {
            // Crash reporting stays off in strict mode. initByUserPermission does not start it.
            if (!DeviceInitializer.isStrictMode()) {
                initBugly()
            }
        }

        fun sendPermissionBroadcast() {
            // This is a no-op once permission is granted. Only receivers holding meetLinkGrantPermission
            // receive the broadcast.
            if (initConfig.permissionState != PermissionState.GRANT) {
                val intent = Intent()
                intent.action = PermissionActions.userPermissionGrantAction
                context.sendBroadcast(intent, PermissionActions.meetLinkGrantPermission)
            }
        }

        /**
         * 获取合规审核版本标志
         */
        val isVerify: Boolean
            get() = IS_VERIFY

        fun setGlobalAdActionListener(listener: AdsListener?) {
            globalAdActionListener = listener
        }
    }

}
