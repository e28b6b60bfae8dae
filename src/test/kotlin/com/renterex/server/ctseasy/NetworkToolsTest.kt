package com.renterex.server.ctseasy

import android.app.AppOpsManager
import android.app.Dialog
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Looper
import android.os.Process
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renterex.server.ctseasy.module.complete.FeatureType
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity
import com.renterex.server.ctseasy.module.flowmonitor.FlowMonitorActivity
import com.renterex.server.ctseasy.module.home.WifiFragment
import com.renterex.server.ctseasy.module.security.SecurityActivity
import com.renterex.server.ctseasy.module.testspeed.NetSpeedActivity
import com.renterex.server.ctseasy.module.wifidefense.DefenseMainActivity
import com.renterex.server.ctseasy.module.wifidefense.ScanResultActivity
import com.renterex.server.ctseasy.module.wifidefense.TipActivity
import com.syrelio.server.ctslink.R
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import permission.PermissionUtils
import prefs.BoolPrefs
import traffic.FlowFormatter
import traffic.FlowStats
import wifi.WifiInfo2
import java.io.File
import java.net.InetAddress
import java.time.Duration
import java.util.Calendar
import kotlin.math.roundToLong

/** Speed test, data-usage monitor, Wi-Fi security check, LAN device scan. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NetworkToolsTest.DeviceStats::class])
class NetworkToolsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle(ms: Long = 200) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Idles the main thread (while the IO work runs for real) until [done] holds, at most [seconds]. */
    private fun waitFor(seconds: Int, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) { idle(100); Thread.sleep(20) }
        assertTrue("timed out", done())
    }

    private fun <T : android.app.Activity> launched(cls: Class<T>, intent: Intent): T {
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun started() = shadowOf(app).nextStartedActivity

    /** The result page the intent names (one of the NewRecommandActivity pages). */
    private fun resultPage(intent: Intent): NewRecommandActivity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<NewRecommandActivity>
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /** Pages are opened from a page of the app (the home tiles and result cards do so). */
    private val host by lazy { Robolectric.buildActivity(TipActivity::class.java).setup().get() }

    /** The active network: a transport, or none. */
    private fun network(transport: Int?) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (transport == null) { shadowOf(cm).setActiveNetworkInfo(null); return }
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(transport)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Connected to the open Wi-Fi "Cafe"; the device's address is on loopback so a LAN scan stays on this machine. */
    private fun wifi() {
        network(NetworkCapabilities.TRANSPORT_WIFI)
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("Cafe")
        shadowOf(info).setNetworkId(3)
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED)
        shadowOf(info).setInetAddress(InetAddress.getByName(DEVICE_IP))
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(info)
    }

    private fun dialogButton(id: Int) = (ShadowDialog.getLatestDialog() as Dialog).findViewById<android.view.View>(id)
    private fun dialogText(id: Int) = (dialogButton(id) as TextView).text.toString()

    @Before
    fun consent() {
        PermissionUtils.PolicyStateEditor.acceptPolicy(app)
        System.setProperty("speedtest.url", baseUrl)
    }

    private fun speedPage(): NetSpeedActivity {
        NetSpeedActivity.launch(host, "home")
        return launched(NetSpeedActivity::class.java, started())
    }

    @Test
    fun speedTestOnWifiMeasuresAgainstTheLocalServerAndShowsTheResult() {
        wifi()
        val page = speedPage()
        waitFor(60) { shadowOf(page).peekNextStartedActivity() != null }
        val intent = shadowOf(page).nextStartedActivity
        val json = JSONObject(intent.getStringExtra("describe")!!)
        for (k in listOf("delay", "download", "upload")) assertTrue(k, json.getString(k).toDouble() > 0)
        val result = resultPage(intent)
        assertEquals("${json.getString("delay")} ms", result.findViewById<TextView>(R.id.delay_val).text.toString())
        assertEquals("${json.getString("download")} Mbps", result.findViewById<TextView>(R.id.download_val).text.toString())
        assertEquals("${json.getString("upload")} Mbps", result.findViewById<TextView>(R.id.upload_val).text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun speedTestOnMobileDataAsksFirstAndStopEndsThePage() {
        network(NetworkCapabilities.TRANSPORT_CELLULAR)
        val page = speedPage()
        idle(600)
        // The start/stop button shows whole on the screen.
        val start = page.findViewById<TextView>(R.id.start_testing)
        assertTrue(start.height >= start.layout.height + start.totalPaddingTop + start.totalPaddingBottom)
        assertTrue(IntArray(2).also { start.getLocationOnScreen(it) }[1] + start.height <= start.rootView.height)
        dialogButton(R.id.action_stop).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun speedTestOnMobileDataContinuedCanBeStopped() {
        network(NetworkCapabilities.TRANSPORT_CELLULAR)
        val page = speedPage()
        idle(600)
        val usage = ShadowDialog.getLatestDialog()
        dialogButton(R.id.action_continue).performClick()
        idle(1100)
        page.findViewById<TextView>(R.id.start_testing).performClick()
        assertEquals(app.getString(R.string.retry_testing), page.findViewById<TextView>(R.id.start_testing).text.toString())
        assertTrue(usage === ShadowDialog.getLatestDialog())
    }

    @Test
    fun speedTestWithoutNetworkSaysSoAndCloses() {
        network(null)
        val page = speedPage()
        idle(600)
        assertEquals(app.getString(R.string.no_network), dialogText(R.id.text_desc))
        dialogButton(R.id.action_exit).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun speedTestWhoseServerIsGoneFailsAndCloses() {
        wifi()
        System.setProperty("speedtest.url", "http://127.0.0.1:$closedPort/speedtest")
        val page = speedPage()
        waitFor(30) { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(app.getString(R.string.test_fail), dialogText(R.id.text_desc))
        dialogButton(R.id.action_exit).performClick()
        assertTrue(page.isFinishing)
        assertEquals(null, shadowOf(page).nextStartedActivity)
    }

    private fun usageAccess(mode: Int) = shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)

    @Test
    fun dataUsageWithoutAccessAsksAndWithAccessShowsTodayAndMonth() {
        usageAccess(AppOpsManager.MODE_IGNORED)
        FlowMonitorActivity.launch(host, "home")
        val asked = launched(FlowMonitorActivity::class.java, started())
        assertNotNull(dialogButton(R.id.action_grant))
        dialogButton(R.id.img_close).performClick()
        assertTrue(asked.isFinishing)

        usageAccess(AppOpsManager.MODE_ALLOWED)
        // The host has no network-stats service: the app gets one whose answers come from DeviceStats.
        FlowStats.setStatsManager(ReflectionHelpers.callConstructor(NetworkStatsManager::class.java,
            ClassParameter.from(Context::class.java, app), ClassParameter(Class.forName("android.net.INetworkStatsService"), null)))
        FlowMonitorActivity.launch(host, "home")
        val page = launched(FlowMonitorActivity::class.java, started())
        idle(10_500)
        val result = resultPage(shadowOf(page).nextStartedActivity)
        val days = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toLong()
        fun shown(id: Int) = result.findViewById<TextView>(id).text.toString()
        fun mb(b: Long) = FlowFormatter.format(b, true)
        assertEquals(app.getString(R.string.day_usage, mb(MOBILE_DAY)), shown(R.id.mobile_day_usage))
        assertEquals(app.getString(R.string.month_usage, mb(MOBILE_DAY * days)), shown(R.id.mobile_month_usage))
        assertEquals(app.getString(R.string.day_usage, mb(WIFI_DAY)), shown(R.id.wifi_day_usage))
        assertEquals(app.getString(R.string.month_usage, mb(WIFI_DAY * days)), shown(R.id.wifi_month_usage))
    }

    @Test
    fun securityCheckScoresTheOpenNetworkStoresItsTimeAndCoolsDown() {
        wifi()
        val wm = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        @Suppress("DEPRECATION")
        val detail = WifiFragment.toWifiDetail(WifiInfo2.fromConnection(wm.connectionInfo))
        SecurityActivity.launch(host, detail, "home")
        val page = launched(SecurityActivity::class.java, started())
        idle(10_000)
        assertEquals(app.getString(R.string.un_encrypt), page.findViewById<TextView>(R.id.sec_tv6).text.toString())
        val score = page.findViewById<TextView>(R.id.sec_score).text.toString().toInt()
        assertTrue(score in 80..94)
        val result = shadowOf(page).nextStartedActivity
        assertEquals(FeatureType.SECURITY_CHECK.ordinal, result.getIntExtra("recommend_type", -1))
        assertEquals(score.toString(), result.getStringExtra("describe_focus"))
        // Stored under the SSID without quotes, as every caller asks for it.
        assertTrue(BoolPrefs.getLong("Cafe", -1) > 0)
        assertFalse(SecurityActivity.isCheckDue("Cafe"))

        SecurityActivity.launch(host, detail, "home")
        val again = started()
        assertEquals(FeatureType.SECURITY_CHECK.ordinal, again.getIntExtra("recommend_type", -1))
        assertEquals("finish", again.getStringExtra("status"))
    }

    @Test
    fun deviceScanSweepsTheLoopbackSubnetListsDevicesRefreshesAndOpensTheTutorial() {
        wifi()
        DefenseMainActivity.launch(host, "home")
        val scan = launched(DefenseMainActivity::class.java, started())
        // Every 127.0.0.x answers: the sweep is bounded to the /24 and ends well within 20 s.
        waitFor(20) { shadowOf(scan).peekNextStartedActivity() != null }
        val toResult = shadowOf(scan).nextStartedActivity
        assertEquals("home", toResult.getStringExtra("source"))
        val devices = toResult.getParcelableArrayListExtra<com.jalritec.wifi_defense.engine.model.DevInfo>("data")!!
        val ips = devices.map { it.ip!! }
        assertTrue(ips.isNotEmpty() && ips.size <= 253)
        assertTrue(ips.all { it.startsWith("127.0.0.") } && DEVICE_IP !in ips)
        assertEquals(ips.sortedBy { it.substringAfterLast('.').toInt() }, ips)

        val page = launched(ScanResultActivity::class.java, toResult)
        assertEquals(devices.size.toString(), page.findViewById<TextView>(R.id.scan_size).text.toString())
        val list = page.findViewById<RecyclerView>(R.id.scan_list)
        list.measure(1080, 2000); list.layout(0, 0, 1080, 2000)
        assertEquals(app.getString(R.string.this_device), list.getChildAt(0).findViewById<TextView>(R.id.equip_name).text)
        val second = list.getChildAt(1)
        assertEquals(devices[0].ip, second.findViewById<TextView>(R.id.info_ip).text.toString())
        assertEquals(devices[0].mac, second.findViewById<TextView>(R.id.info_mac).text.toString())
        assertEquals(devices[0].vendor, second.findViewById<TextView>(R.id.equip_desc).text.toString())

        page.findViewById<android.view.View>(R.id.ask_tv).performClick()
        launched(TipActivity::class.java, started())
        page.findViewById<android.view.View>(R.id.ic_refresh).performClick()
        assertEquals(DefenseMainActivity::class.java.name, started().component!!.className)
        assertTrue(page.isFinishing)
    }

    /** Device-wide traffic the host has no service for: [MOBILE_DAY] / [WIFI_DAY] bytes a day since the query's start. */
    @Implements(NetworkStatsManager::class)
    class DeviceStats {
        @Implementation
        fun querySummaryForDevice(type: Int, subscriberId: String?, start: Long, end: Long): NetworkStats.Bucket {
            val today = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            val days = 1 + ((today - start) / 86_400_000.0).roundToLong()
            @Suppress("DEPRECATION")
            val perDay = if (type == ConnectivityManager.TYPE_WIFI) WIFI_DAY else MOBILE_DAY
            val bucket = ReflectionHelpers.callConstructor(NetworkStats.Bucket::class.java)
            ReflectionHelpers.setField(bucket, "mRxBytes", perDay * days / 2)
            ReflectionHelpers.setField(bucket, "mTxBytes", perDay * days - perDay * days / 2)
            return bucket
        }
    }

    companion object {
        private const val DEVICE_IP = "127.0.0.5"
        private const val MOBILE_DAY = 3L * 1024 * 1024
        private const val WIFI_DAY = 7L * 1024 * 1024
        private lateinit var server: java.lang.Process
        private lateinit var baseUrl: String
        private var closedPort = 0

        /** Starts the speed-test server (stubs/server/speedtest) on a free loopback port. */
        @BeforeClass @JvmStatic
        fun startServer() {
            val javaBin = File(System.getProperty("java.home"), "bin/java").path
            server = ProcessBuilder(javaBin, "stubs/server/speedtest/SpeedTestServer.java", "0")
                .redirectErrorStream(true).start()
            baseUrl = server.inputStream.bufferedReader().readLine()
            assertTrue(baseUrl, baseUrl.startsWith("http://127.0.0.1:"))
            closedPort = java.net.ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.destroy()
            System.clearProperty("speedtest.url")
        }
    }
}
