package com.renterex.server.ctseasy

import android.content.Context
import android.content.Intent
import android.net.wifi.SupplicantState
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import com.renterex.server.ctseasy.module.security.WifiDetail
import android.os.Looper
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ads.hybrid.HybridPopupProvider
import com.renterex.server.ctseasy.module.home.MainActivity
import com.renterex.server.ctseasy.module.home.widget.HomePageBottomNavView
import com.renterex.server.ctseasy.module.locker.ScreenLocker2TopBindingFragment
import com.renterex.server.ctseasy.module.locker.ScreenLockerBindingFragment
import com.renterex.server.ctseasy.module.locker.ScreenLockerLittleBindingFragment
import com.renterex.server.ctseasy.module.netboost.NetBoostActivity
import com.renterex.server.ctseasy.module.outside.NewsPopup
import com.renterex.server.ctseasy.module.outside.WeatherPopup
import com.renterex.server.ctseasy.module.security.SecurityActivity
import com.renterex.server.ctseasy.module.testspeed.NetSpeedActivity
import com.renterex.server.ctseasy.module.weather.FloatingWeatherExpansionView
import com.renterex.server.ctseasy.module.weather.FloatingWeatherPackUpView
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.function.outside.FloatingNewsExpansionView
import com.syrelio.server.ctslink.function.outside.NewsDataApiManager
import com.syrelio.server.ctslink.function.outside.NewsWebActivity
import com.syrelio.server.ctslink.news.adapter.NewsListAdapter
import com.syrelio.server.ctslink.weiget.NewsTitleSwitcher
import com.zenralix.policy.PolicyManager
import com.zenralix.uniads.UniAd
import globalads.GlobalAdsHostActivity
import globalads.GlobalAdsRegistry
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import permission.PermissionUtils
import prefs.PrefsHolder
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** The weather and news popups, the 探索 news tab and the lock-screen pages. */
@RunWith(RobolectricTestRunner::class)
class OutsideTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val provider get() = GlobalAdsRegistry.getPopupProvider() as HybridPopupProvider

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Runs the main looper until [done] holds (the server answers on another thread). */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun popupMask(mask: Int) =
        PolicyManager.getInstance().getPreferences("page_default").edit().putInt("key_hybrid_popup_mask", mask).commit()

    /** The host page the registry started last, run through its lifecycle. */
    private fun startedHost(): GlobalAdsHostActivity {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(GlobalAdsHostActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(GlobalAdsHostActivity::class.java, intent).setup().get()
    }

    private fun text(root: android.view.View, id: Int) = root.findViewById<TextView>(id).text.toString()

    @Before
    fun pointAtServer() {
        System.setProperty("outside.server.url", baseUrl)
        NewsDataApiManager.cachedNews.clear()
    }

    @Test
    fun weatherCardShowsTheServersReportCollapsedAndExpanded() {
        popupMask(1)
        assertTrue(GlobalAdsRegistry.showPopup(app, "home"))
        val host = startedHost()
        val packUp = host.shownView as FloatingWeatherPackUpView
        waitFor("collapsed weather") { packUp.binding.tvTemperature.text == "23°" }

        packUp.performClick()
        val expanded = host.shownView as FloatingWeatherExpansionView
        waitFor("expanded weather") { expanded.binding.tvLocation.text == "北京" }
        assertEquals("23°", expanded.binding.tvTemperature.text)
        assertEquals("晴   42", expanded.binding.tvWeatherStateDes.text)
        assertEquals("健康\n空气质量良好，适宜户外活动", expanded.binding.tvHealth.text)
        assertEquals("雨伞\n无降水，无需带伞", expanded.binding.tvUmbrella.text)
        assertEquals("穿衣\n天气温暖，适合穿短袖单衣", expanded.binding.tvSmile.text)
    }

    /** Drags [list]'s refresh layout up by touch, again until the adapter holds [until] items. */
    private fun pullUp(list: RecyclerView, until: Int) {
        val layout = list.parent as android.view.View
        repeat(20) {
            val time = android.os.SystemClock.uptimeMillis()
            for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 0.8f, MotionEvent.ACTION_MOVE to 0.7f,
                    MotionEvent.ACTION_MOVE to 0.2f, MotionEvent.ACTION_UP to 0.2f)) {
                layout.dispatchTouchEvent(MotionEvent.obtain(time, time, action, layout.width / 2f, layout.height * y, 0))
            }
            idle(1)
            Thread.sleep(200)
            idle(1)
            if (list.adapter!!.itemCount >= until) return
        }
        waitFor("$until news") { list.adapter!!.itemCount == until }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun newsCardScrollsTitlesLoadsMoreAndOpensTheArticle() {
        popupMask(2)
        waitFor("news preload") { NewsDataApiManager.cachedNews.size == 10 }
        // A later preload loads page 1 again.
        var reloaded = false
        NewsDataApiManager.loadNewsListData { reloaded = true }
        waitFor("second preload") { reloaded }
        assertTrue(GlobalAdsRegistry.showPopup(app, "home"))
        val host = startedHost()
        val titles = host.shownView.findViewById<NewsTitleSwitcher>(R.id.title_view)
        assertEquals("全国多地迎来降温，出行注意添衣保暖", (titles.currentView as TextView).text)
        idle(3)
        assertEquals("手机电量不耐用？这几个设置要记得关", (titles.currentView as TextView).text)

        host.shownView.performClick()
        val expanded = host.shownView as FloatingNewsExpansionView
        val list = expanded.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(10, list.adapter!!.itemCount)
        idle(1)
        // Upward drags on the list reach each later page: the first while page 1 fills no more
        // than the screen, the next after scrolling through page 2.
        pullUp(list, until = 20)
        pullUp(list, until = 23)
        // A further pull at the end asks for the page after the last one, which holds nothing.
        var answered = false
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { answered = true }
        })
        pullUp(list, until = 23)
        waitFor("page 4") { answered }
        assertEquals(23, list.adapter!!.itemCount)
        // Every news item of the server once, in its order.
        val news = File("stubs/server/news/news-data.txt").readLines().filter { it.startsWith("news|") }.map { it.substringAfter('|') }
        val adapter = list.adapter as NewsListAdapter
        assertEquals(news, (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, i) }.binding.tvTitle.text.toString() })

        idle(1)
        list.scrollToPosition(0)
        idle(1)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = shadowOf(host).nextStartedActivity
        assertEquals(NewsWebActivity::class.java.name, open.component!!.className)
        val page = Robolectric.buildActivity(NewsWebActivity::class.java, open).setup().get()
        assertEquals("全国多地迎来降温，出行注意添衣保暖", page.title)
        assertEquals("$baseUrl/weather/news/article?id=1", shadowOf(page.webView).lastLoadedUrl)
    }

    @Test
    fun newsListWithTheServerDownShowsRetryAndATapLoadsIt() {
        val closedPort = java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        System.setProperty("outside.server.url", "http://127.0.0.1:$closedPort")
        popupMask(2)
        assertTrue(GlobalAdsRegistry.showPopup(app, "home"))
        val host = startedHost()
        host.shownView.performClick()
        val expanded = host.shownView
        val empty = expanded.findViewById<TextView>(R.id.empty_layout)
        waitFor("retry shown") { empty.visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.GONE, expanded.findViewById<android.view.View>(R.id.loading_layout).visibility)

        System.setProperty("outside.server.url", baseUrl)
        empty.performClick()
        val list = expanded.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("list after retry") { list.adapter!!.itemCount == 10 }
        assertEquals(android.view.View.GONE, empty.visibility)
    }

    @Test
    fun popupChoiceFollowsTheMaskRoundRobinAndPreloads() {
        assertFalse("mask 0 offers no popup", GlobalAdsRegistry.showPopup(app, "home"))
        popupMask(3)
        val type = UniAd.AdsType.FULLSCREEN_VIDEO
        assertSame(WeatherPopup::class.java, provider.createHybridPopup(type, UniAd.AdsProvider.KS, "home"))
        // Within 3 s a second preload changes nothing.
        provider.preloadHybridPopup()
        assertSame(WeatherPopup::class.java, provider.createHybridPopup(type, UniAd.AdsProvider.KS, "home"))
        assertTrue(NewsDataApiManager.cachedNews.isEmpty())

        Thread.sleep(3100)
        provider.preloadHybridPopup()
        assertSame(NewsPopup::class.java, provider.createHybridPopup(type, UniAd.AdsProvider.KS, "home"))
        waitFor("news preload") { NewsDataApiManager.cachedNews.size == 10 }
        Thread.sleep(3100)
        provider.preloadHybridPopup()
        assertSame(WeatherPopup::class.java, provider.createHybridPopup(type, UniAd.AdsProvider.KS, "home"))

        popupMask(0)
        assertNull(provider.createHybridPopup(type, UniAd.AdsProvider.KS, "home"))
    }

    @Test
    fun exploreTabShowsTheNewsListOutsideVerifyMode() {
        PermissionUtils.PolicyStateEditor.acceptPolicy(app)
        PrefsHolder.get(app).preferences().edit().putBoolean("key_is_verify", false).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.findViewById<ViewPager>(R.id.main_pager)
        assertEquals(3, pager.adapter!!.count)
        // The bar gains the third item; tapping it shows the news page.
        val discover = main.findViewById<HomePageBottomNavView>(R.id.menu_bar).getChildAt(2)
        assertEquals("探索", discover.findViewById<TextView>(R.id.tv_nav_item).text.toString())
        discover.performClick()
        assertEquals(2, pager.currentItem)
        idle(1)
        val list = main.supportFragmentManager.fragments
            .first { it is com.renterex.server.ctseasy.module.home.NewsFragment }
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("news tab") { list.adapter!!.itemCount == 10 }
        idle(1)
        assertEquals("全国多地迎来降温，出行注意添衣保暖", text(list.findViewHolderForAdapterPosition(0)!!.itemView, R.id.tv_title))
    }

    @Test
    fun lockScreenPageFollowsEnableRcAndTypeAndItsShortcutsOpenFeatures() {
        val tab = GlobalAdsRegistry.getFragmentTab()
        assertSame(ScreenLocker2TopBindingFragment::class.java, tab.create(app, true, 1).specClass)
        assertSame(ScreenLockerLittleBindingFragment::class.java, tab.create(app, true, 2).specClass)
        assertSame(ScreenLockerBindingFragment::class.java, tab.create(app, false, 1).specClass)

        // Screen off brings the plain page.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle(1)
        val plain = startedHost()
        assertTrue(plain.supportFragmentManager.findFragmentByTag("RyNewFragment") is ScreenLockerBindingFragment)

        assertTrue(GlobalAdsRegistry.showLockScreen(app, true, 2))
        val host = startedHost()
        val page = host.supportFragmentManager.findFragmentByTag("RyLittleFragment")!!.requireView()
        val today = SimpleDateFormat("MM月dd日 EEEE", Locale.CHINA).format(Date())
        assertTrue(text(page, R.id.tv_date), text(page, R.id.tv_date).endsWith(today))

        page.findViewById<android.view.View>(R.id.tv_speed).performClick()
        assertEquals(NetSpeedActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        page.findViewById<android.view.View>(R.id.tv_wifi_opt).performClick()
        assertEquals(NetBoostActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        page.findViewById<android.view.View>(R.id.tv_sec).performClick()
        assertNull("no Wi-Fi: no check", shadowOf(host).nextStartedActivity)
        assertEquals(app.getString(R.string.wifi_not_connected), ShadowToast.getTextOfLatestToast())

        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("Cafe")
        shadowOf(info).setNetworkId(3)
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED)
        val wm = shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager)
        wm.setConnectionInfo(info)
        wm.setScanResults(listOf(ScanResult().apply { SSID = "Cafe"; BSSID = "02:00:00:00:00:03"; capabilities = "[WPA2-PSK-CCMP][ESS]"; level = -50 }))
        page.findViewById<android.view.View>(R.id.img_security).performClick()
        val check = shadowOf(host).nextStartedActivity
        assertEquals(SecurityActivity::class.java.name, check.component!!.className)
        // The network is described as the Wi-Fi tab describes it.
        @Suppress("DEPRECATION")
        val detail = check.getParcelableExtra<WifiDetail>(SecurityActivity.WIFI_DETAIL)!!
        assertEquals(listOf("Cafe", "强", "WPA/WPA2 PSK"), listOf(detail.name, detail.signal, detail.encrypt))
    }

    companion object {
        private lateinit var server: Process
        private lateinit var baseUrl: String

        /** Starts the news/weather server (stubs/server/news) on a free loopback port. */
        @BeforeClass @JvmStatic
        fun startServer() {
            val javaBin = File(System.getProperty("java.home"), "bin/java").path
            server = ProcessBuilder(javaBin, "stubs/server/news/NewsServer.java", "0")
                .redirectErrorStream(true).start()
            baseUrl = server.inputStream.bufferedReader().readLine()
            assertTrue(baseUrl, baseUrl.startsWith("http://127.0.0.1:"))
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.destroy()
            System.clearProperty("outside.server.url")
        }
    }
}
