package com.renterex.server.ctseasy

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renterex.server.ctseasy.module.ash.AshRemovalActivity
import com.renterex.server.ctseasy.module.clean.accelerate.AccelerateActivity
import com.renterex.server.ctseasy.module.clean.accelerate.OneKeyResultFragment
import com.renterex.server.ctseasy.module.clean.garbage.GarbageCleanActivity
import com.renterex.server.ctseasy.module.complete.*
import com.renterex.server.ctseasy.module.flowmonitor.FlowUsageFragment
import com.renterex.server.ctseasy.module.home.MainActivity
import com.renterex.server.ctseasy.module.testspeed.NetSpeedActivity
import com.renterex.server.ctseasy.module.testspeed.SpeedInfoFragment
import com.syrelio.server.ctslink.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import permission.PermissionUtils
import prefs.BoolPrefs
import prefs.PrefsHolder
import recommend.RecommendManager
import util.PreferenceStore
import java.time.Duration

/** The result page, its recommendation list, card taps and back. */
@RunWith(RobolectricTestRunner::class)
class ResultPageTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val zodiac = listOf(RatActivity::class.java, OxActivity::class.java, TigerActivity::class.java,
        RabbitActivity::class.java, DragonActivity::class.java, SnakeActivity::class.java, HorseActivity::class.java,
        GoatActivity::class.java, MonkeyActivity::class.java, RoosterActivity::class.java, DogActivity::class.java,
        PigActivity::class.java)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    @Before
    fun consent() = PermissionUtils.PolicyStateEditor.acceptPolicy(app)

    /** Opens the page the last launcher call started, as the system would. */
    private fun openStarted(): NewRecommandActivity {
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<NewRecommandActivity>
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    private fun open(type: FeatureType) = RecommendPage.startRecommendSimple(app, "t", "{}", null, type).let { openStarted() }

    private fun rows(act: NewRecommandActivity): RecyclerView {
        val rv = act.findViewById<RecyclerView>(R.id.recycler_view)
        rv.measure(1080, 4000); rv.layout(0, 0, 1080, 4000)
        return rv
    }

    private fun types(act: NewRecommandActivity) =
        (rows(act).adapter as NewRecommandActivity.RecommendAdapter).items.map { it.recommendType }

    private fun card(act: NewRecommandActivity, type: FeatureType) =
        rows(act).getChildAt(types(act).indexOf(type)).findViewById<TextView>(R.id.tv_action_but)

    /** Every optional recommendation done just now, so none is due. */
    private fun allDone() {
        val now = System.currentTimeMillis()
        BoolPrefs.putLong("config_network_optimize", now)
        BoolPrefs.putLong("config_one_key_boost", now)
        for (k in listOf("wx_last_clean_time", AshRemovalActivity.PRE_ASH_TIME, GarbageCleanActivity.PRE_ANTI_VIRUS_TIME, "pre_anti_virus_time"))
            PreferenceStore.putLong(k, now)
    }

    @Test
    fun finishedSpeedTestOpensAZodiacResultPageWithItsNumbers() {
        val json = JSONObject().put("delay", "23").put("download", "12.5").put("upload", "3.4").toString()
        // The form NetSpeedActivity.launchComplete uses.
        NewRecommandActivity.RecommendLauncher.`startRecommend$default`(NewRecommandActivity.Companion, app,
            "网络测速", json, "speed_test_page", FeatureType.SPEED_TEST, null, "event_finish_page_show",
            "speed_test_page", null, "need", 288, null)
        val act = openStarted()
        assertTrue(act.javaClass in zodiac)
        assertEquals("网络测速", act.findViewById<TextView>(R.id.tv_back).text.toString())
        val f = act.supportFragmentManager.findFragmentById(R.id.fl_container) as SpeedInfoFragment
        assertEquals("23 ms", f.requireView().findViewById<TextView>(R.id.delay_val).text.toString())
        assertEquals("12.5 Mbps", f.requireView().findViewById<TextView>(R.id.download_val).text.toString())
        assertEquals("3.4 Mbps", f.requireView().findViewById<TextView>(R.id.upload_val).text.toString())
        assertTrue(FeatureType.SPEED_TEST in RecommendManager.instanceLazy.value.items)
    }

    @Test
    fun flowAndBoostResultsShowTheirFragments() {
        val usage = JSONObject().put("mobile_month", "120MB").put("mobile_day", "8MB")
            .put("wifi_month", "3GB").put("wifi_day", "200MB").toString()
        NewRecommandActivity.Companion.startRecommend(app, "流量监控", usage, "", FeatureType.FLOW_MONITOR,
            null, "event_finish_page_show", "network_monitor_page", null, "need")
        val flow = openStarted().supportFragmentManager.findFragmentById(R.id.fl_container) as FlowUsageFragment
        assertEquals("本月已用 120MB", flow.requireView().findViewById<TextView>(R.id.mobile_month_usage).text.toString())
        assertEquals("今日已用 200MB", flow.requireView().findViewById<TextView>(R.id.wifi_day_usage).text.toString())

        // A boost within its interval goes straight to the page; its 7-argument call is startRecommendSimple.
        AccelerateActivity.recordBoostTime()
        AccelerateActivity.start(app, 0, "home")
        val page = openStarted()
        assertEquals("accelerate_page", page.intent.getStringExtra("source"))
        assertEquals("event_finish_page_show", page.intent.getStringExtra("log_event"))
        val boost = page.supportFragmentManager.findFragmentById(R.id.fl_container) as OneKeyResultFragment
        assertEquals("手机已加速", boost.requireView().findViewById<TextView>(R.id.tv_desc).text.toString())
    }

    @Test
    fun listHoldsTheAlwaysItemsPlusWhatIsDueButNotTheFinishedOne() {
        allDone()
        assertEquals(setOf(FeatureType.SPEED_TEST, FeatureType.WIFI_SQUATTER, FeatureType.POWER_SAVE),
            types(open(FeatureType.FLOW_MONITOR)).toSet())
        PreferenceStore.putLong(GarbageCleanActivity.PRE_ANTI_VIRUS_TIME, 0)
        assertEquals(setOf(FeatureType.WIFI_SQUATTER, FeatureType.FLOW_MONITOR, FeatureType.POWER_SAVE,
            FeatureType.GARBAGE_CLEAN), types(open(FeatureType.SPEED_TEST)).toSet())
        assertTrue(RecommendManager.instanceLazy.value.items.containsAll(
            listOf(FeatureType.FLOW_MONITOR, FeatureType.SPEED_TEST)))
    }

    @Test
    fun everythingDueIsCutToSixShuffled() {
        val seen = mutableSetOf<FeatureType>()
        repeat(12) {
            val shown = types(open(FeatureType.ANTIVIRUS))
            assertEquals(6, shown.size)
            assertEquals(6, shown.toSet().size)
            assertTrue(FeatureType.ANTIVIRUS !in shown)
            seen += shown
        }
        // Shuffling lets every eligible item show up in turn.
        assertTrue(seen.containsAll(listOf(FeatureType.SPEED_TEST, FeatureType.WIFI_SQUATTER, FeatureType.FLOW_MONITOR,
            FeatureType.GARBAGE_CLEAN, FeatureType.WX_CLEAN, FeatureType.ASH_REMOVE, FeatureType.ONE_KEY_BOOST)))
    }

    @Test
    fun tappingACardOpensThatFeatureFromTheFinishPage() {
        allDone()
        val act = open(FeatureType.NONE)
        card(act, FeatureType.SPEED_TEST).performClick()
        val next = shadowOf(act).nextStartedActivity
        assertEquals(NetSpeedActivity::class.java.name, next.component!!.className)
        assertEquals("finish_page", next.getStringExtra("source"))
        assertTrue(act.isFinishing)
    }

    @Test
    fun storageCardAsksPermissionFirstThenOpensTheFeature() {
        allDone()
        PreferenceStore.putLong(GarbageCleanActivity.PRE_ANTI_VIRUS_TIME, 0)
        val act = open(FeatureType.NONE)
        card(act, FeatureType.GARBAGE_CLEAN).performClick()
        assertNull(shadowOf(act).nextStartedActivity)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.action_use).performClick()
        val asked = shadowOf(act).lastRequestedPermission
        assertTrue(Manifest.permission.WRITE_EXTERNAL_STORAGE in asked.requestedPermissions)

        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        act.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        val next = shadowOf(act).nextStartedActivity
        assertEquals(GarbageCleanActivity::class.java.name, next.component!!.className)
        assertEquals("finish_page", next.getStringExtra("source"))
        assertTrue(act.isFinishing)
    }

    @Test
    fun backReturnsToHome() {
        val act = open(FeatureType.GARBAGE_CLEAN)
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP))
            act.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        assertEquals(MainActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        assertTrue(act.isFinishing)
    }

    @Test
    fun storedZodiacChoiceIsKeptAndFifthIsTheDragon() {
        val prefs = PrefsHolder.of(app).prefs
        prefs.edit().putInt("finish_activity", 5).commit()
        RecommendPage.startRecommend(app, "t", "d")
        assertEquals(DragonActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        prefs.edit().putInt("finish_activity", 3).commit()
        RecommendPage.startRecommend(app, "t", "d")
        assertEquals(TigerActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
