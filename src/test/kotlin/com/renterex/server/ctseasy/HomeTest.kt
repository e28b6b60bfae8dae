package com.renterex.server.ctseasy

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.renterex.server.ctseasy.module.clean.garbage.GarbageCleanActivity
import com.renterex.server.ctseasy.module.filemanager.PhoneLighteningActivity
import com.renterex.server.ctseasy.module.exit.AppExitAdActivity
import com.renterex.server.ctseasy.module.exit.TransparentAppDialogActivity
import com.renterex.server.ctseasy.module.home.MainActivity
import com.renterex.server.ctseasy.module.home.WifiFragment
import com.renterex.server.ctseasy.module.home.upspeed.UpSpeedFragment
import com.renterex.server.ctseasy.module.home.widget.HomePageBottomNavView
import com.renterex.server.ctseasy.module.netboost.FirstNetBoostActivity
import com.renterex.server.ctseasy.module.netboost.NetBoostActivity
import com.renterex.server.ctseasy.module.security.SecurityActivity
import com.syrelio.server.ctslink.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import permission.PermissionUtils
import prefs.BoolPrefs
import java.time.Duration

/** Home tabs and bar, first-run permissions and guide, the 加速 tab, the exit flow. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Before
    fun consent() {
        PermissionUtils.PolicyStateEditor.acceptPolicy(app)
    }

    /** Home after the first run (permission dialog and guide already done). */
    private fun home(): MainActivity {
        BoolPrefs.putBoolean(MainActivity.FIRST_PERM_REQUESTED, true)
        BoolPrefs.putBoolean("show_first_guide", true)
        return firstHome()
    }

    private fun firstHome(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return main
    }

    private fun bar(main: MainActivity) = main.findViewById<HomePageBottomNavView>(R.id.menu_bar)
    private fun pager(main: MainActivity) = main.findViewById<ViewPager>(R.id.main_pager)
    private fun label(item: View) = item.findViewById<TextView>(R.id.tv_nav_item)

    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun titleOf(row: View) = row.findViewById<TextView>(R.id.tv_title).text.toString()

    private fun speedTab(main: MainActivity): Pair<List<View>, List<View>> {
        bar(main).getChildAt(0).performClick()
        idle()
        return rows(main.findViewById(R.id.recy_phone_clean)) to rows(main.findViewById(R.id.recy_phone_op))
    }

    private fun started(from: android.app.Activity): String? = shadowOf(from).nextStartedActivity?.component?.className

    @Test
    fun barSwitchesPagesAndWifiIsTheStartPage() {
        val main = home()
        val bar = bar(main)
        assertEquals(listOf("加速", "连WIFI"), (0 until bar.childCount).map { label(bar.getChildAt(it)).text.toString() })
        assertEquals(1, pager(main).currentItem)
        assertTrue((pager(main).adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(1) is WifiFragment)
        // The selected item keeps a readable label.
        assertTrue(label(bar.getChildAt(1)).textSize > 0f)
        assertTrue(main.findViewById<TextView>(R.id.tv_guard_day).text.toString().matches(Regex("已守护[12]天")))

        bar.getChildAt(0).performClick()
        assertEquals(0, pager(main).currentItem)
        assertFalse(BoolPrefs.getBoolean("show_up_speed_bubble", true))
        assertEquals(View.GONE, main.findViewById<View>(R.id.upspeed_bubble).visibility)
        bar.getChildAt(1).performClick()
        assertEquals(1, pager(main).currentItem)
    }

    @Test
    fun firstRunAsksPermissionsOnceThenShowsTheGuide() {
        val main = firstHome()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertTrue(BoolPrefs.getBoolean(MainActivity.FIRST_PERM_REQUESTED, false))
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(
            listOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            request.requestedPermissions.toList()
        )
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(3) { PackageManager.PERMISSION_DENIED })
        idle()

        // Not on Wi-Fi: the guide dialog; leaving it other than by its close button opens the boost.
        val guide = ShadowDialog.getLatestDialog()
        assertTrue(guide.isShowing)
        assertTrue(BoolPrefs.getBoolean("show_first_guide", false))
        guide.findViewById<View>(R.id.card_bg).performClick()
        idle()
        assertEquals(NetBoostActivity::class.java.name, started(main))

        // Second start: neither the dialog nor the guide again.
        ShadowDialog.reset()
        firstHome()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun guideClosedByItsButtonOpensNothing() {
        BoolPrefs.putBoolean(MainActivity.FIRST_PERM_REQUESTED, true)
        val main = firstHome()
        main.onRequestPermissionsResult(1, arrayOf(), IntArray(0))
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_close).performClick()
        idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNull(started(main))
    }

    @Test
    fun onWifiTheGuideIsTheFirstBoost() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        BoolPrefs.putBoolean(MainActivity.FIRST_PERM_REQUESTED, true)
        val main = firstHome()
        main.onRequestPermissionsResult(1, arrayOf(), IntArray(0))
        assertEquals(FirstNetBoostActivity::class.java.name, started(main))
    }

    @Test
    fun speedTabShowsTheTwoGridsAndOpensFeatures() {
        val main = home()
        val (clean, tools) = speedTab(main)
        assertEquals(listOf("一键加速", "微信清理", "病毒查杀", "垃圾清理"), clean.map(::titleOf))
        assertEquals(listOf("通知栏清理", "超级省电", "手机减负", "手机清灰"), tools.map(::titleOf))

        // Storage not granted: the permission dialog, whose button asks for storage for this item.
        clean[3].performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.action_use).performClick()
        val request = shadowOf(main).lastRequestedPermission
        assertTrue(Manifest.permission.WRITE_EXTERNAL_STORAGE in request.requestedPermissions)
        assertNull(started(main))
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2))
        assertEquals(GarbageCleanActivity::class.java.name, started(main))

        // Granted: straight to the feature.
        idle(1)
        tools[2].performClick()
        assertEquals(PhoneLighteningActivity::class.java.name, started(main))
    }

    @Test
    fun tipsShowOnlyOnDueItemsAndAtMostThree() {
        BoolPrefs.putLong("config_one_key_boost", System.currentTimeMillis())
        val (clean, tools) = speedTab(home())
        val tipped = (clean + tools).filter { it.findViewById<View>(R.id.tv_tips).isShown }.map(::titleOf)
        assertFalse("一键加速" in tipped)
        assertTrue(tipped.size <= 3)
        assertTrue(tipped.none { it in listOf("垃圾清理", "手机减负", "手机清灰") })
    }

    @Test
    fun backOpensTheExitDialogThenTwoQuickBacksLeave() {
        val main = home()
        main.onBackPressed()
        assertEquals(TransparentAppDialogActivity::class.java.name, started(main))
        main.onBackPressed()
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertEquals(AppExitAdActivity::class.java.name, started(main))
        assertTrue(main.isFinishing)

        val goodbye = Robolectric.buildActivity(AppExitAdActivity::class.java).setup().get()
        idle(2)
        assertTrue(goodbye.isFinishing)
    }

    @Test
    fun slowSecondBackOnlyWarnsAgain() {
        val main = home()
        main.onBackPressed()
        assertEquals(TransparentAppDialogActivity::class.java.name, started(main))
        main.onBackPressed()
        Thread.sleep(2100)
        main.onBackPressed()
        assertFalse(main.isFinishing)
        assertNull(started(main))
    }

    @Test
    fun exitDialogCountsDownThenCloses() {
        val dialog = Robolectric.buildActivity(TransparentAppDialogActivity::class.java).setup().get()
        assertEquals("3S", dialog.findViewById<TextView>(R.id.tv_countdown).text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.ic_close).visibility)
        repeat(3) { idle(1) }
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tv_countdown).visibility)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.ic_close).visibility)
        dialog.findViewById<View>(R.id.ic_close).performClick()
        assertTrue(dialog.isFinishing)

        val again = Robolectric.buildActivity(TransparentAppDialogActivity::class.java).setup().get()
        again.findViewById<View>(R.id.acc_btn).performClick()
        assertEquals(SecurityActivity::class.java.name, started(again))
        assertTrue(again.isFinishing)
    }
}
