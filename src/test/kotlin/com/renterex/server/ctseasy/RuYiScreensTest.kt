package com.renterex.server.ctseasy

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.main.core.module.function.dialog.NetworkErrorDialog
import app.main.core.module.function.gametest.GameTestThirdFragment
import com.app.base.core.helper.WifiSignalHelper
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity
import com.renterex.server.ctseasy.module.wifidefense.TipActivity
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.function.gametest.RuYiGameTestActivity
import com.syrelio.server.ctslink.function.grade.RuYiNetworkGradeActivity
import com.syrelio.server.ctslink.function.grade.RuYiNetworkGradeViewModel
import com.zenralix.policy.PolicyManager
import com.syrelio.server.ctslink.function.phonenumber.RuYiPhoneNumberActivity
import com.syrelio.server.ctslink.function.velocity.RuYiVelocityActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import permission.PermissionUtils
import shared.app.main.core.feature.game.task.GameTask
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration

/** The RuYi screens with no twin (game latency test, network score, phone-number lookup, network velocity). */
@RunWith(RobolectricTestRunner::class)
class RuYiScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun waitFor(seconds: Int, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        assertTrue("timed out", done())
    }

    /** A port on this machine that accepts connections, and one that refuses them. */
    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }

    /** Every probe of the pages goes to this machine. */
    private fun probeTo(port: Int) = System.setProperty(GameTask.PROP_HOST, "127.0.0.1:$port")

    @Before
    fun setUp() {
        PermissionUtils.PolicyStateEditor.acceptPolicy(app)
    }

    @After
    fun tearDown() {
        System.clearProperty(GameTask.PROP_HOST)
        server.close()
    }

    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The launcher is called from a page of the app. */
    private val host by lazy { Robolectric.buildActivity(TipActivity::class.java).setup().get() }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The game page: picks the games at the given rows, starts, and returns the page once the report shows. */
    private fun gameReport(vararg picks: Int): RuYiGameTestActivity {
        val page = Robolectric.buildActivity(RuYiGameTestActivity::class.java).setup().get()
        idle()
        val list = page.findViewById<RecyclerView>(R.id.rv_games)
        assertEquals(20, list.adapter!!.itemCount)
        val start = page.findViewById<View>(R.id.btn_game_start)
        assertFalse(start.isEnabled)
        picks.forEach { rows(list)[it].performClick() }
        assertTrue(start.isEnabled)
        start.performClick()
        idle()
        waitFor(20) { page.supportFragmentManager.findFragmentById(R.id.ruyi_game_test_fl) is GameTestThirdFragment }
        idle()
        return page
    }

    @Test
    fun gameTestProbesEachPickedGameAndReportsItsLatencyAndLabel() {
        probeTo(server.localPort)
        val report = rows(gameReport(0, 3).findViewById(R.id.rv_games))
        assertEquals(listOf("王者荣耀", "绝地求生"), report.map { it.text(R.id.tv_game_name) })
        report.forEach {
            assertTrue(it.text(R.id.tv_game_delay), it.text(R.id.tv_game_delay).matches(Regex("\\d+ms")))
            assertEquals("极好", it.text(R.id.tv_game_state))
        }
    }

    @Test
    fun gameTestGivesAnUnreachableHostTheTimeoutLabel() {
        probeTo(closedPort)
        val row = rows(gameReport(1).findViewById(R.id.rv_games)).single()
        assertEquals("英雄联盟", row.text(R.id.tv_game_name))
        assertEquals("--", row.text(R.id.tv_game_delay))
        assertEquals("请求超时", row.text(R.id.tv_game_state))
    }

    @Test
    fun gameTestShowsTheErrorDialogWhenTheNetworkIsLost() {
        probeTo(closedPort)
        val page = Robolectric.buildActivity(RuYiGameTestActivity::class.java).setup().get()
        idle()
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        page.findViewById<View>(R.id.tv_game_select_all).performClick()
        page.findViewById<View>(R.id.btn_game_start).performClick()
        waitFor(20) { page.supportFragmentManager.findFragmentByTag("NetworkErrorDialog") != null }
        assertTrue((page.supportFragmentManager.findFragmentByTag("NetworkErrorDialog") as NetworkErrorDialog).dialog!!.isShowing)
    }

    /** Opens the score page as its launcher does; returns it and its rows' value texts once the result page is asked for. */
    private fun score(wifiName: String?): Triple<RuYiNetworkGradeActivity, List<String>, Intent> {
        RuYiNetworkGradeActivity.launch(host, wifiName, "test")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(RuYiNetworkGradeActivity::class.java.name, intent.component!!.className)
        // Frames (layout, the rows' spinners) run only as the test moves the clock, so the first row
        // still spins when the ping's answer comes (the host runs the row animations in no time).
        ShadowChoreographer.setPaused(true)
        val page = Robolectric.buildActivity(RuYiNetworkGradeActivity::class.java, intent).setup().get()
        idle(20)
        val end = System.currentTimeMillis() + 10_000
        while (page.viewModel.pingResult.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        var result: Intent? = null
        waitFor(30) { idle(400); result = result ?: shadowOf(host).nextStartedActivity; result != null }
        return Triple(page, rows(page.findViewById(R.id.recycler_view)).map { it.text(R.id.value) }, result!!)
    }

    private fun describe(result: Intent): String {
        assertTrue(NewRecommandActivity::class.java.isAssignableFrom(Class.forName(result.component!!.className)))
        return result.getStringExtra("describe")!!
    }

    @Test
    fun networkScoreTicksTheFiveRowsMeasuresTheLatencyAndShowsTheScore() {
        probeTo(server.localPort)
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi.connectionInfo).setRssi(-50)
        val (page, values, result) = score("\"Cafe\"")
        assertEquals("已连接 Cafe", page.findViewById<TextView>(R.id.wifi_name).text.toString())
        assertEquals(listOf("强", "正常"), values.take(2))
        assertTrue(values[2], values[2].matches(Regex("\\d+ms")))
        assertEquals(listOf("正常", "安全"), values.drop(3))
        assertEquals("网络得分100", describe(result))
        assertTrue(page.isFinishing)
    }

    @Test
    fun networkScoreOpensTheStoredScoreAtOnce() {
        WifiSignalHelper.SignalBoostManager.get("grade")!!.markShown(app, 88)
        RuYiNetworkGradeActivity.launch(host, "Cafe", "test")
        assertEquals("网络得分88", describe(shadowOf(host).nextStartedActivity))
    }

    @Test
    fun networkScoreWithoutAnAnswerMarksTheRowsAndReportsTheMissingUrls() {
        probeTo(closedPort)
        val (page, values, _) = score(null)
        assertEquals("已连接", page.findViewById<TextView>(R.id.wifi_name).text.toString())
        assertEquals(listOf("强", "异常", "无", "未连通", "安全"), values)
        assertEquals(true, page.viewModel.urlsUnavailable.value)
        // Without a download list the backup download URL is taken.
        PolicyManager.getInstance().getPreferences("page_default").edit().putString("key_upload_url", "http://localhost/up")
            .putString("key_backup_download_url", "http://localhost/down").commit()
        assertEquals(null, RuYiNetworkGradeViewModel().apply { loadUrls() }.urlsUnavailable.value)
    }

    private fun query(number: String): RuYiPhoneNumberActivity {
        val page = Robolectric.buildActivity(RuYiPhoneNumberActivity::class.java).setup().get()
        page.findViewById<EditText>(R.id.et_phone_number).setText(number)
        page.findViewById<View>(R.id.btn_query).performClick()
        idle()
        return page
    }

    @Test
    fun phoneNumberShowsTheRegionAndCarrierOfAnElevenDigitNumber() {
        val page = query("1380013800099")
        assertEquals("13800138000", page.findViewById<EditText>(R.id.et_phone_number).text.toString())
        assertEquals("13800138000", page.findViewById<TextView>(R.id.tv_result).text.toString())
        assertEquals("北京市 中国移动", page.findViewById<TextView>(R.id.tv_phone_mess).text.toString())
    }

    @Test
    fun phoneNumberKeepsTheHintForFewerDigitsAndShowsUnknownWithoutData() {
        val page = Robolectric.buildActivity(RuYiPhoneNumberActivity::class.java).setup().get()
        page.findViewById<EditText>(R.id.et_phone_number).setText("138001")
        val query = page.findViewById<View>(R.id.btn_query)
        assertFalse(query.isEnabled)
        assertEquals("输入手机号码，查询归属地和运营商", page.findViewById<TextView>(R.id.tv_result).text.toString())
        assertEquals("未知", query("10000000000").findViewById<TextView>(R.id.tv_phone_mess).text.toString())
    }

    @Test
    fun velocityPageRunsItsTestAndFinishes() {
        val page = Robolectric.buildActivity(RuYiVelocityActivity::class.java).setup().get()
        idle()
        assertTrue(page.isFinishing)
    }
}
