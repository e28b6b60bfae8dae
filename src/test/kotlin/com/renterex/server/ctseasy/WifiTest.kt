package com.renterex.server.ctseasy

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.ScanResult
import android.net.wifi.SupplicantState
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renterex.server.ctseasy.module.home.MainActivity
import com.syrelio.server.ctslink.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import com.renterex.server.ctseasy.module.security.SecurityActivity
import com.renterex.server.ctseasy.module.security.WifiDetail
import com.renterex.server.ctseasy.module.wifimanager.WifiInfoActivity
import com.renterex.server.ctseasy.module.wifimanager.WifiManagerActivity
import wifiimpl.WifiControllerImpl
import prefs.BoolPrefs
import com.renterex.server.ctseasy.module.clean.garbage.GarbageCleanActivity
import com.renterex.server.ctseasy.module.netboost.NetBoostActivity
import com.renterex.server.ctseasy.module.settings.SettingActivity
import com.renterex.server.ctseasy.module.wifichannel.WifiChannelOptimizeActivity
import com.renterex.server.ctseasy.module.wifichannel.WifiChannelResultFragment
import com.zenralix.matrix.ActivityUtils
import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.robolectric.shadows.ShadowWifiManager
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import permission.PermissionUtils
import java.time.Duration

/** The 连WIFI tab, joining networks, the Wi-Fi details and list pages, the channel check. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WifiTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val wm get() = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun scan(ssid: String, caps: String, level: Int) = ScanResult().apply {
        SSID = ssid
        BSSID = "02:00:00:00:00:" + (10 + ssid.length)
        capabilities = caps
        this.level = level
        frequency = 2437
    }

    @Suppress("DEPRECATION")
    private fun wifiOn(connectedTo: String?) {
        wm.isWifiEnabled = true
        shadowOf(wm).setScanResults(
            listOf(scan("Home", "[WPA2-PSK-CCMP][ESS]", -50), scan("Cafe", "[ESS]", -90), scan("Office", "[WPA2-PSK-CCMP][ESS]", -70))
        )
        val info = ShadowWifiInfo.newInstance()
        if (connectedTo != null) {
            shadowOf(info).setSSID(connectedTo)
            shadowOf(info).setNetworkId(7)
            shadowOf(info).setSupplicantState(SupplicantState.COMPLETED)
            shadowOf(info).setInetAddress(java.net.InetAddress.getByName("127.0.0.1"))
        }
        shadowOf(wm).setConnectionInfo(info)
    }

    @Before
    fun consent() {
        PermissionUtils.PolicyStateEditor.acceptPolicy(app)
    }

    private fun home(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return controller
    }

    private fun <T : View> MainActivity.panel(panel: Int, id: Int): T = findViewById<View>(panel).findViewById(id)

    private fun list(main: MainActivity): RecyclerView = main.findViewById(R.id.recy_wifi_list)

    /** The rows of a list as its page lays them out on the phone-sized screen. */
    private fun RecyclerView.rows(): List<View> {
        idle()
        return (0 until childCount).map { getChildAt(it) }
    }

    /** Drawn on the screen with a size of its own. */
    private fun View.onScreen() = isShown && getGlobalVisibleRect(android.graphics.Rect())

    private fun rowOf(list: RecyclerView, name: String): View =
        list.rows().first { it.findViewById<TextView>(R.id.tv_name).text.toString() == name }

    private fun nextStarted(): String? = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun wifiTabFollowsWifiStateAndPermission() {
        @Suppress("DEPRECATION")
        wm.isWifiEnabled = false
        val controller = home()
        val main = controller.get()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layout_wificlose).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.layout_wifiopen).visibility)

        // Turning Wi-Fi on without location permission nor connection: the grant panel.
        main.panel<View>(R.id.layout_wificlose, R.id.tv_oepn_wifi).performClick()
        idle()
        assertTrue(wm.isWifiEnabled)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layout_wfopen_noconnectnoperm).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.layout_wificlose).visibility)
        main.panel<View>(R.id.layout_wfopen_noconnectnoperm, R.id.tv_go_grant).performClick()
        val request = shadowOf(main).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))

        // Granted and connected: the open panel with the name unquoted and the others listed.
        wifiOn("Home")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layout_wifiopen).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.layout_wfopen_noconnectnoperm).visibility)
        assertEquals("Home", main.findViewById<TextView>(R.id.tv_connect_wifiname).text.toString())
        assertEquals(R.drawable.ic_wifi_strong, shadowOf(main.findViewById<ImageView>(R.id.img_signal).drawable).createdFromResId)
        val list = list(main)
        assertEquals(2, list.adapter!!.itemCount)
        val cafe = rowOf(list, "Cafe")
        assertTrue(cafe.onScreen())
        assertEquals(R.drawable.ic_wifi_signal_0, shadowOf(cafe.findViewById<ImageView>(R.id.iv_signal).drawable).createdFromResId)
        val office = rowOf(list, "Office")
        assertEquals(R.drawable.ic_wifi_signal_2_lock, shadowOf(office.findViewById<ImageView>(R.id.iv_signal).drawable).createdFromResId)
    }

    /** A join the supplicant has not finished yet: the shadow's reconnect would connect at once. */
    @Implements(WifiManager::class)
    class PendingJoinWifiManager : ShadowWifiManager() {
        @Implementation
        public override fun reconnect(): Boolean = true
    }

    @Test
    @Config(shadows = [PendingJoinWifiManager::class])
    fun tappingANetworkJoinsItOrAsksItsPassword() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        wifiOn(null)
        @Suppress("DEPRECATION")
        val savedId = wm.addNetwork(WifiConfiguration().apply { SSID = "\"Home\""; preSharedKey = "\"secret12\"" })
        val main = home().get()
        val list = list(main)

        // Saved and open networks are joined at once.
        rowOf(list, "Home").performClick()
        assertEquals(savedId, shadowOf(wm).lastEnabledNetwork.first)
        idle()
        rowOf(list, "Cafe").performClick()
        assertEquals("\"Cafe\"", shadowOf(wm).getWifiConfiguration(shadowOf(wm).lastEnabledNetwork.first).SSID)
        assertEquals(main.getString(R.string.wifi_info_connecting), main.findViewById<TextView>(R.id.tv_wifienable_title).text.toString())

        // A locked one asks for its password; a rejected password shows the dialog's error.
        idle()
        rowOf(list, "Office").performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Office", dialog.findViewById<TextView>(R.id.tv_wifi_name).text.toString())
        dialog.findViewById<EditText>(R.id.et_password).setText("wrong-pass")
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        val attempt = shadowOf(wm).getWifiConfiguration(shadowOf(wm).lastEnabledNetwork.first)
        assertEquals("\"Office\"", attempt.SSID)
        assertEquals("\"wrong-pass\"", attempt.preSharedKey)
        app.sendBroadcast(
            Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION).setPackage(app.packageName)
                .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING)
        )
        idle()
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tv_error).visibility)
        assertEquals("", dialog.findViewById<EditText>(R.id.et_password).text.toString())
        // The corrected password is the one the next try joins with.
        dialog.findViewById<EditText>(R.id.et_password).setText("right-pass")
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("\"right-pass\"", shadowOf(wm).getWifiConfiguration(shadowOf(wm).lastEnabledNetwork.first).preSharedKey)
    }

    private fun connectedBroadcast() {
        val info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).setPackage(app.packageName).putExtra(WifiManager.EXTRA_NETWORK_INFO, info))
        idle()
    }

    @Test
    fun wifiDetailsShowTheNetworkAndJoinOrCheckIt() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        wifiOn("Home")
        shadowOf(wm.connectionInfo).setLinkSpeed(72)
        val main = home().get()
        main.panel<View>(R.id.layout_wifiopen, R.id.view_action).performClick()
        val toInfo = shadowOf(app).nextStartedActivity
        assertEquals(WifiInfoActivity::class.java.name, toInfo.component!!.className)
        val page = Robolectric.buildActivity(WifiInfoActivity::class.java, toInfo).setup().get()
        idle()
        fun text(id: Int) = page.findViewById<TextView>(id).text.toString()
        assertEquals("WiFi名称：Home", text(R.id.tv_wifi_name))
        assertEquals("信号强度：强", text(R.id.tv_wifi_info_signal))
        assertEquals("加密方式：WPA/WPA2 PSK", text(R.id.tv_wifi_info_encrypt))
        assertEquals("最大速度：72Mbps", text(R.id.tv_wifi_info_speed))
        assertEquals("IP地址：127.0.0.1", text(R.id.tv_wifi_info_ip))
        listOf(R.id.tv_wifi_info_signal, R.id.tv_wifi_info_encrypt, R.id.tv_wifi_info_speed, R.id.tv_wifi_info_ip)
            .forEach { assertTrue(page.findViewById<View>(it).onScreen()) }
        // The MAC is the device's own, read from its Wi-Fi interface (the host has none).
        val mac = ActivityUtils.getMacAddress("wlan0")
        assertEquals(if (mac == null) View.GONE else View.VISIBLE, page.findViewById<View>(R.id.ll_wifi_info_mac).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.connect_layout).visibility)
        // The joined network has not been checked yet: the security check opens for it.
        assertEquals("网络存在安全风险", text(R.id.tv_notice_title))
        page.findViewById<View>(R.id.tv_check_now).performClick()
        val toCheck = shadowOf(page).nextStartedActivity
        assertEquals(SecurityActivity::class.java.name, toCheck.component!!.className)
        @Suppress("DEPRECATION")
        val checked = toCheck.getParcelableExtra<WifiDetail>(SecurityActivity.WIFI_DETAIL)!!
        assertEquals("Home", checked.name)
        // The check stores its time under that name; the page then knows the network is checked.
        SecurityActivity.saveCheckTime(checked.name, System.currentTimeMillis())
        Robolectric.buildActivity(WifiInfoActivity::class.java, toInfo).setup().get().let {
            assertEquals("网络信息", it.findViewById<TextView>(R.id.tv_notice_title).text.toString())
        }

        // Another, open network: the button joins it, and the page closes once it is connected.
        val cafe = WifiControllerImpl.getInstance().wifiList().first { it.name() == "Cafe" }
        WifiInfoActivity.launch(app, cafe)
        val other = Robolectric.buildActivity(WifiInfoActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals(View.VISIBLE, other.findViewById<View>(R.id.connect_layout).visibility)
        assertTrue(other.findViewById<View>(R.id.tv_wifi_info_encrypt).onScreen())
        assertEquals("立即连接", other.findViewById<TextView>(R.id.tv_btn_wifi).text.toString())
        other.findViewById<View>(R.id.tv_btn_wifi).performClick()
        assertEquals("\"Cafe\"", shadowOf(wm).getWifiConfiguration(shadowOf(wm).lastEnabledNetwork.first).SSID)
        connectedBroadcast()
        assertTrue(other.isFinishing)
        assertEquals("连接成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wifiListPageListsScanResultsAndOpensDetails() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        wifiOn("Home")
        val page = Robolectric.buildActivity(WifiManagerActivity::class.java).setup().get()
        idle()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(3, list.adapter!!.itemCount)
        val first = list.rows()[0]
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.ll_wifi_connected).visibility)
        assertEquals("Home", first.findViewById<TextView>(R.id.tv_connect_name).text.toString())
        val cafe = rowOf(list, "Cafe")
        assertEquals(View.INVISIBLE, cafe.findViewById<View>(R.id.iv_lock).visibility)
        cafe.findViewById<View>(R.id.iv_info).performClick()
        val toInfo = shadowOf(app).nextStartedActivity
        assertEquals(WifiInfoActivity::class.java.name, toInfo.component!!.className)
        val info = Robolectric.buildActivity(WifiInfoActivity::class.java, toInfo).setup().get()
        assertEquals("WiFi名称：Cafe", info.findViewById<TextView>(R.id.tv_wifi_name).text.toString())
        assertEquals("加密方式：无", info.findViewById<TextView>(R.id.tv_wifi_info_encrypt).text.toString())

        // Joined from the page, which stays open: the join is kept after the timeout.
        info.findViewById<View>(R.id.tv_btn_wifi).performClick()
        connectedBroadcast()
        idle(16)
        assertFalse(info.isFinishing)
        assertNotEquals("连接失败", ShadowToast.getTextOfLatestToast())
        @Suppress("DEPRECATION")
        assertTrue(wm.configuredNetworks.any { it.SSID == "\"Cafe\"" })
    }

    private fun drainStarted() {
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    @Test
    fun networkToolsAndTipOpenTheirFeatures() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        wifiOn("Home")
        val controller = home()
        val main = controller.get()
        drainStarted()
        val grid = main.panel<RecyclerView>(R.id.layout_wifiopen, R.id.recy_fun_list)
        val opened = grid.rows().map { item ->
            idle()
            item.performClick()
            item.findViewById<TextView>(R.id.tv_title).text.toString() to nextStarted()?.substringAfterLast('.')
        }
        assertEquals(
            listOf(
                "网络体检" to "FuncPageActivity", "蹭网检测" to "DefenseMainActivity", "网络测速" to "NetSpeedActivity",
                "垃圾清理" to "GarbageCleanActivity", "病毒查杀" to "AntiVirusActivity", "流量监控" to "FlowMonitorActivity"
            ), opened
        )

        // The tip: network boost first; once boosted it turns to the check of this network, then to junk.
        val tip = main.panel<TextView>(R.id.layout_wifiopen, R.id.tv_reconmmend_title)
        assertEquals(View.VISIBLE, main.panel<View>(R.id.layout_wifiopen, R.id.reconmmend_layout).visibility)
        assertTrue(tip.text.startsWith("网络可提升"))
        main.panel<View>(R.id.layout_wifiopen, R.id.tv_reconmmend_action).performClick()
        assertEquals(NetBoostActivity::class.java.name, nextStarted())
        BoolPrefs.putLong("config_network_optimize", System.currentTimeMillis())
        controller.pause().resume()
        idle()
        assertEquals("已经很久没网络体检了", tip.text.toString())
        main.panel<View>(R.id.layout_wifiopen, R.id.tv_reconmmend_action).performClick()
        assertEquals(SecurityActivity::class.java.name, nextStarted())
        SecurityActivity.saveCheckTime("Home", System.currentTimeMillis())
        controller.pause().resume()
        idle()
        assertTrue(tip.text.endsWith("垃圾待清理"))
        main.wifiFragment.openCurrentRecommendFun()
        assertEquals(GarbageCleanActivity::class.java.name, nextStarted())
    }

    @Test
    fun settingsIconOpensSettings() {
        val main = home().get()
        drainStarted()
        main.findViewById<View>(R.id.img_setting).performClick()
        assertEquals(SettingActivity::class.java.name, nextStarted())
    }

    @Test
    fun channelCheckEndsOnItsResultPage() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        wifiOn("Home")
        shadowOf(wm.connectionInfo).setFrequency(2437)
        val check = Robolectric.buildActivity(WifiChannelOptimizeActivity::class.java).setup().get()
        idle(5)
        assertTrue(check.isFinishing)
        val toResult = shadowOf(app).nextStartedActivity
        // The finish page (NewRecommandActivity or one of its zodiac names) shows the channel result.
        @Suppress("UNCHECKED_CAST")
        val page = Class.forName(toResult.component!!.className) as Class<androidx.fragment.app.FragmentActivity>
        val result = Robolectric.buildActivity(page, toResult).setup().get()
        idle()
        val shown = result.supportFragmentManager.fragments.filterIsInstance<WifiChannelResultFragment>().single()
        assertEquals("信道6 有2个网络干扰，建议切换至信道1", shown.requireView().findViewById<TextView>(R.id.tv_desc).text.toString())
    }

    @Test
    fun oneNetworkSeenFromTwoAccessPointsIsListedOnceWithItsStrongerSignal() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        wifiOn(null)
        shadowOf(wm).setScanResults(
            listOf(scan("Home", "[WPA2-PSK-CCMP][ESS]", -90), scan("Cafe", "[ESS]", -60), scan("Home", "[WPA2-PSK-CCMP][ESS]", -50).apply { BSSID = "02:00:00:00:00:99" })
        )
        val list = list(home().get())
        assertEquals(2, list.adapter!!.itemCount)
        val home = rowOf(list, "Home")
        assertEquals(R.drawable.ic_wifi_signal_3_lock, shadowOf(home.findViewById<ImageView>(R.id.iv_signal).drawable).createdFromResId)
    }

    @Test
    fun connectedWithoutLocationPermissionAsksForItInsteadOfTheName() {
        wifiOn(null)
        // Without the permission the system hides the name and id of the joined network.
        val hidden = ShadowWifiInfo.newInstance()
        shadowOf(hidden).setSSID(WifiManager.UNKNOWN_SSID)
        shadowOf(hidden).setSupplicantState(SupplicantState.COMPLETED)
        shadowOf(wm).setConnectionInfo(hidden)
        val main = home().get()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layout_wifiopen).visibility)
        assertEquals("授予权限查看WiFi名称", main.findViewById<TextView>(R.id.tv_connect_wifiname).text.toString())
        assertEquals(View.VISIBLE, main.panel<View>(R.id.layout_wifiopen, R.id.line_connect_nopermission).visibility)
        main.panel<View>(R.id.layout_wifiopen, R.id.tv_go_grant).performClick()
        assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    @Test
    @Config(shadows = [PendingJoinWifiManager::class])
    fun aJoinThatNeverCompletesIsForgottenAfterFifteenSeconds() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        wifiOn("Home")
        val page = Robolectric.buildActivity(WifiManagerActivity::class.java).setup().get()
        idle()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        rowOf(list, "Cafe").performClick()
        val info = Robolectric.buildActivity(WifiInfoActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val button = info.findViewById<TextView>(R.id.tv_btn_wifi)
        button.performClick()
        assertFalse(button.isEnabled)
        @Suppress("DEPRECATION")
        assertTrue(wm.configuredNetworks.any { it.SSID == "\"Cafe\"" })
        idle(16)
        assertEquals("连接失败", ShadowToast.getTextOfLatestToast())
        assertTrue(button.isEnabled)
        @Suppress("DEPRECATION")
        assertFalse(wm.configuredNetworks.any { it.SSID == "\"Cafe\"" })
    }
}
