package com.renterex.server.ctseasy

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import com.airbnb.lottie.LottieTask
import android.app.Notification
import android.content.ComponentName
import android.content.pm.PackageInfo
import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import com.renterex.server.ctseasy.module.clean.garbage.CleanDisplayFragment
import com.renterex.server.ctseasy.module.clean.garbage.GarbageCleanActivity
import com.renterex.server.ctseasy.module.clean.wechat.WxCleanActivity
import com.renterex.server.ctseasy.module.clean.notification.NotificationAccessGuideActivity
import com.renterex.server.ctseasy.module.clean.notification.NotificationCleanActivity
import com.renterex.server.ctseasy.module.clean.notification.NotificationCleanGuideFragment
import com.renterex.server.ctseasy.module.clean.notification.NotificationCleanService
import com.renterex.server.ctseasy.module.clean.notification.NotificationCleaningActivity
import com.renterex.server.ctseasy.module.clean.notification.NotificationCollectFragment
import com.renterex.server.ctseasy.module.complete.FeatureType
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.function.garbage.GarbageCleanManager
import com.syrelio.server.ctslink.function.garbage.WxCleanManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import permission.PermissionUtils
import util.PreferenceStore
import java.io.File
import java.time.Duration

/** Junk clean, WeChat clean, notification-bar clean. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CleanTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        PermissionUtils.PolicyStateEditor.acceptPolicy(app)
        LottieTask.EXECUTOR = java.util.concurrent.Executor { it.run() }
        // The manager is a process-wide singleton that keeps the last scan for 3 minutes.
        GarbageCleanManager.reset()
        // Likewise the WeChat manager keeps its last scan (files of an earlier test's storage) for 3 minutes.
        (WxCleanManager::class.java.getDeclaredField("wxFilesMap").apply { isAccessible = true }
            .get(WxCleanManager.getInstance()) as MutableMap<*, *>).clear()
    }

    /** Runs the main looper until [done] holds (the scanners and cleaners work on real threads). */
    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The screen the user starts a feature from (home tiles pass their activity). */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    private fun file(dir: File, name: String, size: Int): File =
        File(dir, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size) { 1 }) }

    private fun assertResult(intent: Intent?, type: FeatureType): Intent {
        assertNotNull(intent)
        assertTrue(NewRecommandActivity::class.java.isAssignableFrom(Class.forName(intent!!.component!!.className)))
        assertEquals(type.ordinal, intent.getIntExtra("recommend_type", -1))
        return intent
    }

    private fun <T : Activity> launch(cls: Class<T>, started: Intent?): T {
        assertEquals(cls.name, started!!.component!!.className)
        return Robolectric.buildActivity(cls, started).setup().get()
    }

    private fun rows(root: View): List<View> =
        if (root is ViewGroup) (0 until root.childCount).flatMap { rows(root.getChildAt(it)) } + root else listOf(root)

    /** The list row whose title is [title]. */
    private fun row(list: ExpandableListView, title: String): View =
        rows(list).first { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == title && it.findViewById<View>(R.id.iv_choose) != null }

    @Test
    fun junkCleanDeletesExactlyTheTickedFiles() {
        @Suppress("DEPRECATION")
        val ext = Environment.getExternalStorageDirectory()
        val apk = file(ext, "Download/old_setup.apk", 4096)
        val log = file(ext, "debug/trace.log", 2048)
        val cache = file(app.cacheDir, "img_cache.bin", 8192)
        val photo = file(ext, "Pictures/photo.jpg", 1000)

        GarbageCleanActivity.start(host, "home")
        val activity = launch(GarbageCleanActivity::class.java, shadowOf(host).nextStartedActivity)
        waitUntil("scan result") {
            activity.supportFragmentManager.findFragmentById(R.id.fl_container) is CleanDisplayFragment
        }
        val list = activity.findViewById<ExpandableListView>(R.id.expandable_view)
        val action = activity.findViewById<TextView>(R.id.tv_action_but)
        assertTrue(action.text.toString(), action.text.contains("14.0KB"))
        // The rows read in the button's units.
        assertEquals(listOf("8.0KB", "4.0KB", "2.0KB", "4.0KB"), listOf("缓存垃圾", "安装包", "其他垃圾", "old_setup.apk")
            .map { row(list, it).findViewById<TextView>(R.id.tv_size).text.toString() })
        // Untick the leftover installer.
        row(list, "old_setup.apk").findViewById<View>(R.id.iv_choose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(action.text.toString(), action.text.contains("10.0KB"))
        action.performClick()
        waitUntil("clean finished") { activity.isFinishing }
        val result = assertResult(shadowOf(activity).nextStartedActivity, FeatureType.GARBAGE_CLEAN)
        assertEquals("10.0KB", result.getStringExtra("describe_focus"))
        assertTrue(apk.exists())
        assertTrue(photo.exists())
        assertFalse(log.exists())
        assertFalse(cache.exists())
        assertTrue(PreferenceStore.getLong(GarbageCleanActivity.PRE_ANTI_VIRUS_TIME) > 0)

        // Inside the 5-minute cooldown the "already clean" result opens instead.
        GarbageCleanActivity.start(host, "home")
        val again = assertResult(shadowOf(host).nextStartedActivity, FeatureType.GARBAGE_CLEAN)
        assertEquals(app.getString(R.string.already_clean_try_other), again.getStringExtra("describe"))
    }

    private fun installWeChat() = shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

    /** WeChat's folders: junk log, stickers, moments and mini-program files under a user folder. */
    private fun weChatFiles(): Map<String, File> {
        @Suppress("DEPRECATION")
        val mm = File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg")
        return mapOf(
            "垃圾文件" to file(mm, "xlog/MM_1.xlog", 3072),
            "表情图片缓存" to file(mm, "0a1b2c/emoji/e1.gif", 5120),
            "朋友圈缓存" to file(mm, "0a1b2c/sns/s1.jpg", 2048),
            "小程序缓存" to file(mm, "0a1b2c/appbrand/pkg/p1.wxapkg", 1024)
        )
    }

    private fun wxRow(list: RecyclerView, title: String): View =
        rows(list).first { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == title && it.findViewById<View>(R.id.iv_choose) != null }

    @Test
    fun weChatCleanNeedsWeChatInstalled() {
        WxCleanActivity.launch(host, "home")
        assertEquals(null, shadowOf(host).nextStartedActivity)
        assertEquals("尚未安装微信", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun weChatCleanScansByCategoryAndDeletesTheSelected() {
        installWeChat()
        val files = weChatFiles()
        @Suppress("DEPRECATION")
        val ext = Environment.getExternalStorageDirectory()
        val wxCache = file(ext, "Android/data/com.tencent.mm/cache/c1.tmp", 1024)
        // Tencent's apps share tencent/cache: not WeChat's.
        val shared = file(ext, "tencent/cache/qq_shared.dat", 4096)
        WxCleanActivity.launch(host, "home")
        val activity = launch(WxCleanActivity::class.java, shadowOf(host).nextStartedActivity)
        val clean = activity.findViewById<TextView>(R.id.tv_clean)
        waitUntil("scan result") { clean.text.contains("KB") }
        assertTrue(clean.text.toString(), clean.text.contains("12KB"))
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        assertEquals("已选 5KB", wxRow(list, "表情图片缓存").findViewById<TextView>(R.id.tv_size).text.toString())
        assertEquals("已选 4KB", wxRow(list, "垃圾文件").findViewById<TextView>(R.id.tv_size).text.toString())
        // Keep the moments.
        wxRow(list, "朋友圈缓存").performClick()
        assertTrue(clean.text.toString(), clean.text.contains("10KB"))
        clean.performClick()
        waitUntil("clean finished") { activity.isFinishing }
        val result = assertResult(shadowOf(activity).nextStartedActivity, FeatureType.WX_CLEAN)
        assertEquals("本次清理微信:10KB", result.getStringExtra("describe"))
        assertFalse(wxCache.exists())
        assertTrue(shared.exists())
        assertTrue(files.getValue("朋友圈缓存").exists())
        assertEquals(listOf("垃圾文件", "表情图片缓存", "小程序缓存"), files.filterValues { !it.exists() }.keys.toList())
        assertTrue(PreferenceStore.getLong("wx_last_clean_time") > 0)
        assertFalse(WxCleanActivity.isCleanIntervalPassed)
    }

    private fun notification(title: String, ongoing: Boolean = false): Notification =
        Notification.Builder(app, "c").setContentTitle(title).setSmallIcon(android.R.drawable.stat_notify_chat)
            .setOngoing(ongoing).build()

    @Test
    fun notificationCleanGuidesToAccessThenCancelsTheCollected() {
        NotificationCleanActivity.start(host, "cleaner")
        val controller = Robolectric.buildActivity(NotificationCleanActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val activity = controller.get()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("guide") is NotificationCleanGuideFragment)
        activity.findViewById<View>(R.id.tv_open).performClick()
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(activity).nextStartedActivity.action)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(NotificationAccessGuideActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The user turns access on; the system binds the listener, which collects what is showing.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationCleanService::class.java).flattenToString())
        val service = Robolectric.buildService(NotificationCleanService::class.java).create().get()
        val shadow = shadowOf(service)
        shadow.addActiveNotification("com.example.chat", 1, notification("新消息"))
        shadow.addActiveNotification("com.example.shop", 2, notification("优惠"))
        shadow.addActiveNotification("com.example.music", 3, notification("播放中", ongoing = true))
        service.onListenerConnected()
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("collect") is NotificationCollectFragment)
        assertEquals("发现 2 条通知", activity.findViewById<TextView>(R.id.tv_count).text.toString())

        activity.findViewById<View>(R.id.tv_clean).performClick()
        assertEquals(listOf("播放中"), service.activeNotifications.map { it.notification.extras.getString(Notification.EXTRA_TITLE) })
        val cleaning = launch(NotificationCleaningActivity::class.java, shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val result = assertResult(shadowOf(cleaning).nextStartedActivity, FeatureType.NOTIFICATION_CLEAN)
        assertEquals("成功清理2条通知", result.getStringExtra("describe"))
        assertTrue(cleaning.isFinishing)
    }

    @Test
    fun junkGroupUntickKeepsItsFilesAndNothingTickedOnlyHints() {
        @Suppress("DEPRECATION")
        val ext = Environment.getExternalStorageDirectory()
        val apk = file(ext, "Download/a.apk", 4096)
        val log = file(ext, "debug/b.log", 2048)
        GarbageCleanActivity.start(host, "home")
        val activity = launch(GarbageCleanActivity::class.java, shadowOf(host).nextStartedActivity)
        waitUntil("scan result") {
            activity.supportFragmentManager.findFragmentById(R.id.fl_container) is CleanDisplayFragment
        }
        val list = activity.findViewById<ExpandableListView>(R.id.expandable_view)
        val action = activity.findViewById<TextView>(R.id.tv_action_but)
        row(list, "安装包").findViewById<View>(R.id.iv_choose).performClick()
        row(list, "其他垃圾").findViewById<View>(R.id.iv_choose).performClick()
        action.performClick()
        assertEquals(app.getString(R.string.no_selected_garbage_hint), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fl_container) is CleanDisplayFragment)

        row(list, "其他垃圾").findViewById<View>(R.id.iv_choose).performClick()
        assertTrue(action.text.toString(), action.text.contains("2.0KB"))
        action.performClick()
        waitUntil("clean finished") { activity.isFinishing }
        assertTrue(apk.exists())
        assertFalse(log.exists())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun weChatUntickingEverythingStaysOnThePage() {
        installWeChat()
        weChatFiles()
        WxCleanActivity.launch(host, "home")
        val activity = launch(WxCleanActivity::class.java, shadowOf(host).nextStartedActivity)
        val clean = activity.findViewById<TextView>(R.id.tv_clean)
        waitUntil("scan result") { clean.text.contains("11KB") }
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        for (title in listOf("垃圾文件", "表情图片缓存", "朋友圈缓存", "小程序缓存")) wxRow(list, title).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(activity.isFinishing)
        // The cards show whole.
        assertTrue((0 until list.childCount).all { list.getChildAt(it).bottom <= list.height })
        clean.performClick()
        assertEquals("尚未选中垃圾", ShadowToast.getTextOfLatestToast())
        assertEquals(0L, PreferenceStore.getLong("wx_last_clean_time"))
    }

    @Test
    fun notificationListFollowsPostsAndRemovals() {
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationCleanService::class.java).flattenToString())
        val service = Robolectric.buildService(NotificationCleanService::class.java).create().get()
        service.onListenerConnected()
        NotificationCleanActivity.start(host, "cleaner")
        val activity = launch(NotificationCleanActivity::class.java, shadowOf(host).nextStartedActivity)
        val count = activity.findViewById<TextView>(R.id.tv_count)
        assertEquals("发现 0 条通知", count.text.toString())

        val shadow = shadowOf(service)
        shadow.addActiveNotification("com.example.chat", 1, notification("新消息"))
        shadow.addActiveNotification(app.packageName, 2, notification("本应用"))
        service.activeNotifications.forEach { service.onNotificationPosted(it) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("发现 1 条通知", count.text.toString())
        // The user swipes it away in the status bar.
        service.onNotificationRemoved(service.activeNotifications.first { it.packageName == "com.example.chat" })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("发现 0 条通知", count.text.toString())

        // Nothing left to clean: the result page opens at once.
        activity.findViewById<View>(R.id.tv_clean).performClick()
        val result = assertResult(shadowOf(activity).nextStartedActivity, FeatureType.NOTIFICATION_CLEAN)
        assertEquals("已清理完成", result.getStringExtra("describe"))
    }
}
