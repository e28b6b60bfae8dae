package com.renterex.server.ctseasy

import android.app.Activity
import android.app.ActivityManager
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.ViewRootImpl
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieTask
import com.renterex.server.ctseasy.module.clean.accelerate.AccelerateActivity
import com.renterex.server.ctseasy.module.clean.accelerate.HighAccelerateActivity
import com.renterex.server.ctseasy.module.clean.accelerate.MemoryProgressBar
import com.renterex.server.ctseasy.module.complete.FeatureType
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity
import com.renterex.server.ctseasy.module.expand.FuncPageActivity
import com.renterex.server.ctseasy.module.expand.OneKeyBoostActivity
import com.renterex.server.ctseasy.module.home.MainActivity
import com.renterex.server.ctseasy.module.netboost.FirstNetBoostActivity
import com.renterex.server.ctseasy.module.netboost.NetBoostActivity
import com.syrelio.server.ctslink.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import permission.PermissionUtils
import prefs.BoolPrefs
import util.PreferenceStore
import java.time.Duration

/** Network boost, first-run optimisation, scan pages, one-key boost, memory boost, background-app accelerate. */
@RunWith(RobolectricTestRunner::class)
class BoostTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Moves the clock frame by frame, so animations and timers run as on a device. */
    private fun idle(seconds: Long) =
        repeat((seconds * 1000 / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    @Before
    fun setUp() {
        PermissionUtils.PolicyStateEditor.acceptPolicy(app)
        // Lottie loads its assets on a thread pool; run the loads in place so the animations start.
        LottieTask.EXECUTOR = java.util.concurrent.Executor { it.run() }
        // Animation frames run only as the test's clock moves, so timings are those of a device.
        ShadowChoreographer.setPaused(true)
    }

    /** The started intent is the result page (one of NewRecommandActivity's forms) of the given feature. */
    private fun assertResult(intent: Intent?, type: FeatureType): Intent {
        assertNotNull(intent)
        val cls = Class.forName(intent!!.component!!.className)
        assertTrue(cls.name, NewRecommandActivity::class.java.isAssignableFrom(cls))
        assertEquals(type.ordinal, intent.getIntExtra("recommend_type", -1))
        return intent
    }

    /** The screen the user starts a feature from (home, the result page...). */
    private fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun <T : Activity> launch(cls: Class<T>, started: Intent?): T {
        assertEquals(cls.name, started!!.component!!.className)
        val activity = Robolectric.buildActivity(cls, started).setup().get()
        // The host's window manager never reports the window shown (API 35), so views, Lottie's
        // among them, would stay "not visible"; report it as the system does on a device.
        (activity.window.decorView.parent as ViewRootImpl).dispatchAppVisibility(true)
        return activity
    }

    /** Back, then the dialog's stop, while the page runs: it closes and opens nothing. */
    private fun stopMidway(page: Activity, seconds: Long) {
        page.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.action_stop).performClick()
        idle(seconds)
        assertTrue(page.isFinishing)
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun netBoostRunsFourStepsStoresTimeAndShowsPercentage() {
        val home = host()
        NetBoostActivity.launch(home, "home")
        val boost = launch(NetBoostActivity::class.java, shadowOf(home).nextStartedActivity)
        idle(15)
        assertEquals(0L, BoolPrefs.getLong("config_network_optimize", 0))
        idle(3)
        assertTrue(BoolPrefs.getLong("config_network_optimize", 0) > 0)
        val result = assertResult(shadowOf(boost).nextStartedActivity, FeatureType.NETWORK_OPTIMIZE)
        assertTrue(result.getStringExtra("describe")!!, Regex("网速已提升(2\\d|3\\d)%").matches(result.getStringExtra("describe")!!))
        assertEquals("need", result.getStringExtra("status"))
        assertTrue(boost.isFinishing)

        // Inside the 30-minute cooldown the result opens at once as "already done".
        NetBoostActivity.launch(home, "home")
        val again = assertResult(shadowOf(home).nextStartedActivity, FeatureType.NETWORK_OPTIMIZE)
        assertEquals("finish", again.getStringExtra("status"))

        // Stopped during the boost: no result and no stored time.
        BoolPrefs.putLong("config_network_optimize", 0)
        NetBoostActivity.launch(home, "home")
        val stopped = launch(NetBoostActivity::class.java, shadowOf(home).nextStartedActivity)
        stopMidway(stopped, 18)
        assertEquals(0L, BoolPrefs.getLong("config_network_optimize", 0))
    }

    @Test
    fun firstRunOptimisationRunsTheTipChainStoresTimeAndOpensResult() {
        val home = host()
        FirstNetBoostActivity.launch(home, "fresh_optimization")
        val boost = launch(FirstNetBoostActivity::class.java, shadowOf(home).nextStartedActivity)
        idle(4)
        assertEquals(0L, BoolPrefs.getLong("config_fresh_optimize", 0))
        idle(4)
        assertTrue(BoolPrefs.getLong("config_fresh_optimize", 0) > 0)
        val result = assertResult(shadowOf(boost).nextStartedActivity, FeatureType.FRESH_OPTIMIZE)
        assertEquals(app.getString(R.string.first_optimize_finish), result.getStringExtra("describe"))
        assertTrue(boost.isFinishing)

        // Stopped during the tips: no result and no stored time.
        BoolPrefs.putLong("config_fresh_optimize", 0)
        FirstNetBoostActivity.launch(home, "fresh_optimization")
        val stopped = launch(FirstNetBoostActivity::class.java, shadowOf(home).nextStartedActivity)
        stopMidway(stopped, 8)
        assertEquals(0L, BoolPrefs.getLong("config_fresh_optimize", 0))
    }

    @Test
    fun scanPagesRunTenSecondsStoreTheirKeyAndOpenTheirResult() {
        val home = host()
        val keys = mapOf(
            FuncPageActivity.HW_ACCELERATE to ("config_hardware_acceleration" to FeatureType.HARDWARE_ACCELERATED),
            FuncPageActivity.SECURITY_TESTING to ("config_security_check" to FeatureType.SECURITY_CHECK),
            FuncPageActivity.NET_OPTIMIZE to ("config_network_optimize" to FeatureType.NETWORK_OPTIMIZE)
        )
        for ((type, kt) in keys) {
            FuncPageActivity.startPageOrComplete(home, type, "home")
            val page = launch(FuncPageActivity::class.java, shadowOf(home).nextStartedActivity)
            idle(9)
            assertEquals(0L, BoolPrefs.getLong(kt.first, 0))
            idle(2)
            assertTrue(kt.first, BoolPrefs.getLong(kt.first, 0) > 0)
            assertEquals("need", assertResult(shadowOf(page).nextStartedActivity, kt.second).getStringExtra("status"))
            // Done within 30 minutes: straight to the result, marked "finished".
            FuncPageActivity.startPageOrComplete(home, type, "home")
            assertEquals("finished", assertResult(shadowOf(home).nextStartedActivity, kt.second).getStringExtra("status"))
        }
    }

    @Test
    fun backDuringScanAsksToContinueOrStop() {
        val home = host()
        FuncPageActivity.startPageOrComplete(home, FuncPageActivity.SECURITY_TESTING, "home")
        val page = launch(FuncPageActivity::class.java, shadowOf(home).nextStartedActivity)
        page.onBackPressed()
        var dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.action_continue).performClick()
        assertTrue(!dialog.isShowing && !page.isFinishing)
        page.onBackPressed()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(R.id.action_stop).performClick()
        idle(11)
        // Stopped: no key, no result; the security page returns to home.
        assertEquals(0L, BoolPrefs.getLong("config_security_check", 0))
        assertTrue(page.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun oneKeyBoostFreesAShareOfTotalMemory() {
        val total = 4L shl 30
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(
            ActivityManager.MemoryInfo().apply { totalMem = total })
        val home = host()
        OneKeyBoostActivity.launch(home, "cleaner")
        val boost = launch(OneKeyBoostActivity::class.java, shadowOf(home).nextStartedActivity)
        idle(15)
        assertTrue(BoolPrefs.getLong("config_one_key_boost", 0) > 0)
        val result = assertResult(shadowOf(boost).nextStartedActivity, FeatureType.ONE_KEY_BOOST)
        val m = Regex("([0-9.]+)(B|KB|MB|GB)").matchEntire(result.getStringExtra("describe2")!!)!!
        val unit = listOf("B", "KB", "MB", "GB").indexOf(m.groupValues[2])
        val freed = m.groupValues[1].toDouble() * Math.pow(1024.0, unit.toDouble())
        assertTrue(m.value, freed <= total * 0.4)
        // The result page shows the figure on its second line.
        val page = Robolectric.buildActivity(NewRecommandActivity::class.java, result).setup().get()
        idle(1)
        assertEquals(m.value, page.findViewById<TextView>(R.id.tv_desc2).text.toString())
        OneKeyBoostActivity.launch(home, "cleaner")
        assertEquals("finished", assertResult(shadowOf(home).nextStartedActivity, FeatureType.ONE_KEY_BOOST).getStringExtra("status"))
    }

    @Test
    fun memoryBoostAnimatesStoresTimeAndHasThreeMinuteCooldown() {
        val home = host()
        AccelerateActivity.start(home, 0, "cleaner")
        val boost = launch(AccelerateActivity::class.java, shadowOf(home).nextStartedActivity)
        idle(5)
        val stored = PreferenceStore.getLong(AccelerateActivity.SP_VALID_TIME, 0)
        assertTrue(stored > 0)
        assertResult(shadowOf(boost).nextStartedActivity, FeatureType.ONE_KEY_BOOST)
        assertTrue(boost.isFinishing)
        AccelerateActivity.start(home, 0, "cleaner")
        assertResult(shadowOf(home).nextStartedActivity, FeatureType.ONE_KEY_BOOST)
        // After three minutes the boost runs again.
        PreferenceStore.putLong(AccelerateActivity.SP_VALID_TIME, System.currentTimeMillis() - 181_000)
        AccelerateActivity.start(home, 0, "cleaner")
        assertEquals(AccelerateActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // Stopped during the animation: the screen closes with no result and no cooldown.
        PreferenceStore.putLong(AccelerateActivity.SP_VALID_TIME, 0)
        AccelerateActivity.start(home, 0, "cleaner")
        val stopped = launch(AccelerateActivity::class.java, shadowOf(home).nextStartedActivity)
        stopMidway(stopped, 5)
        assertEquals(0L, PreferenceStore.getLong(AccelerateActivity.SP_VALID_TIME, 0))
    }

    @Test
    fun backgroundAccelerateWithoutUsageAccessSendsToSettings() {
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_DEFAULT)
        val home = host()
        HighAccelerateActivity.start(home, "cleaner")
        val ctl = Robolectric.buildActivity(HighAccelerateActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val page = ctl.get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.action_grant).performClick()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(page).nextStartedActivity.action)
        assertTrue(!dialog.isShowing && !page.isFinishing)
        // Back from the settings without granting: asked again; closing the dialog leaves the page.
        ctl.pause().stop().start()
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.img_close).performClick()
        assertTrue(page.isFinishing)
        assertEquals(0, page.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun backgroundAccelerateListsRunningAppsKillsThemAndCountsThem() {
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val pkgs = listOf("com.example.music", "com.example.chat")
        // A system service without a launcher entry is not offered for killing.
        val system = "com.example.sysservice"
        for (p in pkgs + system) shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = p
            applicationInfo = ApplicationInfo().apply {
                packageName = p; name = p; if (p == system) flags = ApplicationInfo.FLAG_SYSTEM
            }
        })
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses((pkgs + system).mapIndexed { i, p ->
            ActivityManager.RunningAppProcessInfo(p, 1000 + i, arrayOf(p))
        } + ActivityManager.RunningAppProcessInfo(app.packageName, 1, arrayOf(app.packageName)))
        val home = host()
        HighAccelerateActivity.start(home, "cleaner")
        val page = launch(HighAccelerateActivity::class.java, shadowOf(home).nextStartedActivity)
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.adapter!!.itemCount == 2 }
        // Each listed app shows its icon.
        waitFor { list.getChildAt(1)?.findViewById<android.widget.ImageView>(R.id.iv_icon)?.drawable != null }
        assertTrue(page.findViewById<TextView>(R.id.tv_memory_title).text.startsWith("当前有 2 个应用"))
        idle(1)
        page.findViewById<android.view.View>(R.id.but_action).performClick()
        waitFor { shadowOf(page).nextStartedActivity?.also { started = it } != null }
        val result = assertResult(started, FeatureType.HIGHLY_ACC)
        val shown = Robolectric.buildActivity(NewRecommandActivity::class.java, result).setup().get()
        idle(1)
        assertEquals(app.getString(R.string.highly_mem_optimized_count, 2), shown.findViewById<TextView>(R.id.tv_desc).text.toString())
        assertEquals(pkgs.last(), shadowOf(app.getSystemService(ActivityManager::class.java)).backgroundPackage)
        assertEquals(100, page.findViewById<MemoryProgressBar>(R.id.progress_bar).progress)
        // Within the hour the page is skipped.
        HighAccelerateActivity.start(home, "cleaner")
        assertResult(shadowOf(home).nextStartedActivity, FeatureType.HIGHLY_ACC)
    }

    private var started: Intent? = null

    /** Work done on background threads (app scan, killing) reports back through the main looper. */
    private fun waitFor(cond: () -> Boolean) {
        repeat(100) {
            if (cond()) return
            Thread.sleep(50)
            idle(1)
        }
        assertTrue("condition not met in time", cond())
    }
}
