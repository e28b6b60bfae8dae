package com.renterex.server.ctseasy

import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Looper
import android.os.Vibrator
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renterex.server.ctseasy.module.ash.AshRemovalActivity
import com.renterex.server.ctseasy.module.complete.FeatureType
import com.renterex.server.ctseasy.module.power.PowerOptimizeFragment
import com.renterex.server.ctseasy.module.power.PowerSaveActivity
import com.renterex.server.ctseasy.module.settings.AdSetupFragment
import com.renterex.server.ctseasy.module.settings.FeedbackActivity
import com.renterex.server.ctseasy.module.settings.SettingActivity
import com.renterex.server.ctseasy.module.settings.SettingFragment
import com.syrelio.server.ctslink.R
import com.zenralix.uniads.UniAdsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import permission.PermissionUtils
import powersave.PowerSaveRepository
import prefs.BoolPrefs
import util.PreferenceStore
import java.time.Duration

/** Super power saving, dust and water removal, settings, feedback, delete account. */
@RunWith(RobolectricTestRunner::class)
class PowerAndSettingsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Before
    fun consent() = PermissionUtils.PolicyStateEditor.acceptPolicy(app)

    private fun <T : View> Dialog.view(id: Int): T = findViewById(id)

    private fun started(from: Activity? = null): Intent =
        (if (from != null) shadowOf(from).nextStartedActivity else shadowOf(app).nextStartedActivity)

    private fun assertResultPage(intent: Intent, type: FeatureType) {
        assertEquals(type.ordinal, intent.getIntExtra("recommend_type", -1))
    }

    private fun rows(rv: RecyclerView): RecyclerView {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 3000)
        return rv
    }

    /** Whole on the screen: its bottom is within the window. */
    private fun View.onScreen() = IntArray(2).also { getLocationOnScreen(it) }[1] + height <= rootView.height

    private fun powerPage() =
        Robolectric.buildActivity(PowerSaveActivity::class.java, Intent(app, PowerSaveActivity::class.java).putExtra("source", "home"))
            .setup().get().also { idle(100) }

    // ---- super power saving ----

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun powerSaveShowsItemsAndWritesTheChosenLockTime() {
        val act = powerPage()
        assertEquals(act.getString(R.string.opt_now_complete), act.findViewById<TextView>(R.id.tv_clean).text.toString())
        // The tap area lies over the shown choice.
        val label = act.findViewById<TextView>(R.id.tv_selected)
        val pick = act.findViewById<View>(R.id.v_click)
        assertTrue(pick.height >= label.height && pick.top <= label.top + label.height / 2)
        assertEquals(PowerSaveRepository.items.size, rows(act.findViewById(R.id.recycler)).adapter!!.itemCount)
        assertEquals("请选择", label.text.toString())

        act.findViewById<View>(R.id.v_click).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val options = rows(dialog.view(R.id.recycler))
        options.getChildAt(4).performClick() // "5分钟"
        dialog.view<View>(R.id.lock_time_save).performClick()

        assertEquals(300000, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT))
        assertEquals("5分钟", PowerSaveRepository.selectedLabel)
        assertEquals("5分钟", act.findViewById<TextView>(R.id.tv_selected).text.toString())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun optimiseRunsToHundredThenOpensTheResultPage() {
        val act = powerPage()
        act.findViewById<View>(R.id.tv_clean).performClick()
        idle(100)
        assertTrue(act.supportFragmentManager.findFragmentByTag("PowerFragment") is PowerOptimizeFragment)
        idle(3000)
        val percent = act.findViewById<TextView>(R.id.tv_percent).text.toString().toInt()
        assertTrue(percent in 1..99)
        assertNull(shadowOf(act).nextStartedActivity)
        idle(5000)
        assertEquals("100", act.findViewById<TextView>(R.id.tv_percent).text.toString())
        assertResultPage(started(act), FeatureType.POWER_SAVE)
        assertTrue(act.isFinishing)
    }

    @Test
    fun unsupportedDeviceOpensTheResultAtOnce() {
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PRESENT, false))
        PowerSaveActivity.start(app, "home")
        assertResultPage(started(), FeatureType.POWER_SAVE)
    }

    @Test
    fun backDuringTheRunAsksToStop() {
        val act = powerPage()
        act.findViewById<View>(R.id.tv_clean).performClick()
        idle(500)
        act.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(act.isFinishing)
        dialog.view<View>(R.id.action_stop).performClick()
        idle(500)
        assertTrue(act.isFinishing)
    }

    @Test
    fun withoutWriteSettingsTheTimeIsWrittenOnlyAfterTheUserGrantsIt() {
        // Deny the special access: the system settings page is asked for, nothing is stored yet.
        val appOps = shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as android.app.AppOpsManager)
        appOps.setMode(android.app.AppOpsManager.OP_WRITE_SETTINGS, android.os.Process.myUid(), app.packageName,
            android.app.AppOpsManager.MODE_ERRORED)
        val act = powerPage()
        act.findViewById<View>(R.id.v_click).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        rows(dialog.view(R.id.recycler)).getChildAt(1).performClick() // "30秒"
        dialog.view<View>(R.id.lock_time_save).performClick()
        val ask = shadowOf(act).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, ask.intent.action)
        assertNull(PowerSaveRepository.selectedLabel)

        appOps.setMode(android.app.AppOpsManager.OP_WRITE_SETTINGS, android.os.Process.myUid(), app.packageName,
            android.app.AppOpsManager.MODE_ALLOWED)
        shadowOf(act).receiveResult(ask.intent, Activity.RESULT_CANCELED, null)
        idle(100)
        assertEquals(30000, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT))
        assertEquals("30秒", act.findViewById<TextView>(R.id.tv_selected).text.toString())
    }

    // ---- dust / water removal ----

    private fun ashPage(tab: Int): ActivityController<AshRemovalActivity> {
        // The tones last 3 s on this host.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val intent = Intent(app, AshRemovalActivity::class.java).putExtra("source", "home").putExtra("extra_tab_index", tab)
        return Robolectric.buildActivity(AshRemovalActivity::class.java, intent).setup().also { idle(100) }
    }

    private fun online() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @Test
    fun speakerCleaningPlaysAtFullVolumeThenOpensTheResult() {
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)
        val page = ashPage(0)
        val act = page.get()
        act.findViewById<View>(R.id.tv_click1).performClick()
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertTrue(shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating)
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.progress_bar).visibility)
        idle(1500)
        assertTrue((act.findViewById<android.widget.ProgressBar>(R.id.progress_bar)).progress > 0)
        idle(2000)
        assertResultPage(started(act), FeatureType.ASH_REMOVE)
        assertTrue(act.isFinishing)
        assertTrue(System.currentTimeMillis() - PreferenceStore.getLong(AshRemovalActivity.PRE_ASH_TIME, 0L) < 60_000)
        assertTrue(analytics.EventTracker.get(app).recentEvents().any { it.startsWith("event_clear_dust_finish_page_show") && it.contains("speaker") })
        page.destroy()
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun earpieceModeIsReportedAsEarpiece() {
        val act = ashPage(0).get()
        assertTrue(act.findViewById<View>(R.id.tv_click1).onScreen() && act.findViewById<View>(R.id.tv_click2).onScreen())
        act.findViewById<View>(R.id.tv_click2).performClick()
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertEquals(AudioManager.MODE_IN_CALL, audio.mode)
        idle(4000)
        val report = analytics.EventTracker.get(app).recentEvents().last { it.startsWith("event_clear_dust_finish_page_show") }
        assertTrue(report, report.contains("earpiece"))
    }

    @Test
    fun insideTheCooldownTheResultOpensAtOnce() {
        PreferenceStore.putLong(AshRemovalActivity.PRE_ASH_TIME, System.currentTimeMillis() - 30 * 60_000L)
        AshRemovalActivity.openAshPage(app, "home", 0)
        assertResultPage(started(), FeatureType.ASH_REMOVE)
    }

    // ---- settings ----

    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get().also { idle(100) }

    @Test
    fun minePageShowsItsInfoAndLinks() {
        online()
        val act = settings()
        assertEquals("已陪伴您0天", act.findViewById<TextView>(R.id.tv_had_use).text.toString())
        assertEquals("版本号：1.0.220311.986", act.findViewById<TextView>(R.id.tv_version).text.toString())
        act.findViewById<View>(R.id.ll_check_update).performClick()
        assertEquals(act.getString(R.string.no_upgrade_version), ShadowToast.getTextOfLatestToast())
        act.findViewById<View>(R.id.ll_private_policy).performClick()
        val link = started(act)
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(act.getString(R.string.privacy_policy_page_url), link.dataString)
        act.findViewById<View>(R.id.ll_contact_us).performClick()
        assertEquals(FeedbackActivity::class.java.name, started(act).component!!.className)
        // Debug info on a long press of the icon (debuggable build).
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        act.findViewById<View>(R.id.iv_icon).performLongClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun personalisedAdsSwitchIsStoredInOneStoreAndPassedToTheAds() {
        val act = settings()
        act.findViewById<View>(R.id.ll_use_setting).performClick()
        idle(100)
        assertTrue(act.supportFragmentManager.findFragmentById(R.id.fl_container) is AdSetupFragment)
        act.findViewById<View>(R.id.ll_ad_switch).performClick()
        assertFalse(BoolPrefs.getBoolean("is_show_allow_recommend_switch", true))
        assertTrue(nonPersonalised())
        assertEquals("个性化广告推荐：已关闭", act.findViewById<TextView>(R.id.tv_setting_switch).text.toString())

        // The next start hands the stored choice to the ad SDK again.
        UniAdsManager.getInstance().setNonPersonalizedAds(false)
        ads.AdsManager.INSTANCE.loadAdsConfiguration()
        assertTrue(nonPersonalised())

        // Back returns to the mine page.
        act.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        idle(100)
        assertTrue(act.supportFragmentManager.findFragmentById(R.id.fl_container) is SettingFragment)
    }

    private fun nonPersonalised(): Boolean =
        UniAdsManager::class.java.getDeclaredField("nonPersonalizedAds").apply { isAccessible = true }
            .getBoolean(UniAdsManager.getInstance())

    // ---- delete account ----

    @Test
    fun deleteAccountClearsWhatTheAppStoredAndCloses() {
        PreferenceStore.putLong(AshRemovalActivity.PRE_ASH_TIME, 123L)
        val act = settings()
        act.findViewById<View>(R.id.ll_delete_account).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.view<View>(R.id.tv_confirm).performClick()
        assertTrue(PermissionUtils.needsPrivacyPolicy(app))
        assertEquals(0L, PreferenceStore.getLong(AshRemovalActivity.PRE_ASH_TIME, 0L))
        assertTrue(act.isFinishing)
        assertTrue(shadowOf(app.getSystemService(ActivityManager::class.java)).isApplicationUserDataCleared)
    }

    // ---- feedback ----

    @Test
    fun feedbackChecksItsFieldsThenThanksAndGoesBack() {
        online()
        val act = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val send = act.findViewById<View>(R.id.btn_send)
        send.performClick()
        assertEquals(act.getString(R.string.feedback_content_invalid), ShadowToast.getTextOfLatestToast())
        act.findViewById<EditText>(R.id.et_content).setText("很好用")
        send.performClick()
        assertEquals(act.getString(R.string.feedback_contact_invalid), ShadowToast.getTextOfLatestToast())
        act.findViewById<EditText>(R.id.et_contacts).setText("13800000000")
        assertTrue(send.isEnabled)
        send.performClick()
        idle(600)
        assertEquals(act.getString(R.string.feedback_result_success), ShadowToast.getTextOfLatestToast())
        assertTrue(act.isFinishing)
    }
}
