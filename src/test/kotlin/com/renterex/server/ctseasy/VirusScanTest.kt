package com.renterex.server.ctseasy

import android.Manifest
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renterex.server.ctseasy.module.antivirus.AntiVirusActivity
import com.renterex.server.ctseasy.module.antivirus.VirusScanResultFragment
import com.renterex.server.ctseasy.module.complete.FeatureType
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity
import com.renterex.server.ctseasy.module.home.MainActivity
import com.renterex.server.ctseasy.module.home.widget.HomePageBottomNavView
import com.syrelio.server.ctslink.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import permission.PermissionUtils
import prefs.BoolPrefs
import util.ClickFilter
import util.PreferenceStore
import java.io.File
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Virus scan (scan, result list, clean, result page), the 6-hour window, the storage permission first. */
@RunWith(RobolectricTestRunner::class)
class VirusScanTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun waitFor(seconds: Int, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        assertTrue("timed out", done())
    }

    private fun started() = shadowOf(app).nextStartedActivity

    private fun <T : android.app.Activity> launched(cls: Class<T>, intent: Intent): T {
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun install(pkg: String, label: String, signature: String?, flags: Int = 0) {
        val info = PackageInfo()
        info.packageName = pkg
        info.versionName = "1.0"
        info.applicationInfo = ApplicationInfo().also { it.packageName = pkg; it.flags = flags; it.nonLocalizedLabel = label }
        info.signatures = if (signature == null) arrayOf() else arrayOf(Signature(signature))
        shadowOf(app.packageManager).installPackage(info)
    }

    /** Home after the first run, on the 加速 tab (the clock past the start so no click counts as too fast). */
    private fun home(): MainActivity {
        BoolPrefs.putBoolean(MainActivity.FIRST_PERM_REQUESTED, true)
        BoolPrefs.putBoolean("show_first_guide", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1000)
        main.findViewById<HomePageBottomNavView>(R.id.menu_bar).getChildAt(0).performClick()
        idle(1000)
        return main
    }

    /** Taps 病毒查杀 in the home grid. */
    private fun tapVirus(main: MainActivity) {
        val grid = main.findViewById<RecyclerView>(R.id.recy_phone_clean)
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_title).text.toString() == "病毒查杀" }.performClick()
    }

    private fun grantStorage() = shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** The scan page opened from home, run until its result list shows. */
    private fun scanToResult(): Pair<AntiVirusActivity, View> {
        grantStorage()
        tapVirus(home())
        val page = launched(AntiVirusActivity::class.java, started())
        val scan = page.supportFragmentManager.findFragmentById(R.id.mFragment)!!.requireView()
        assertEquals("正在扫描应用…", page.findViewById<TextView>(R.id.tv_virus_title).text.toString())
        waitFor(20) { page.supportFragmentManager.findFragmentById(R.id.mFragment) is VirusScanResultFragment }
        idle()
        return page to scan
    }

    private fun resultRows(page: AntiVirusActivity): List<String> {
        val list = page.findViewById<RecyclerView>(R.id.rv_virus)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_virus_package).text.toString() }
    }

    /** The text the program's result page (one of the NewRecommandActivity pages) shows. */
    @Suppress("UNCHECKED_CAST")
    private fun resultText(intent: Intent): String {
        val cls = Class.forName(intent.component!!.className) as Class<NewRecommandActivity>
        val result = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        assertEquals(FeatureType.ANTIVIRUS.ordinal, intent.getIntExtra("recommend_type", -1))
        return result.findViewById<TextView>(R.id.tv_desc).text.toString()
    }

    /** Clean, then the result page the activity opens, with the text it shows. */
    private fun cleanToResultPage(page: AntiVirusActivity): Pair<List<Intent>, String> {
        page.findViewById<View>(R.id.btn_virus_clean).performClick()
        val intents = ArrayList<Intent>()
        waitFor(10) { generateSequence { started() }.forEach { intents.add(it) }; intents.any { it.component != null } }
        return intents.filter { it.component == null } to resultText(intents.single { it.component != null })
    }

    @Before
    fun setUp() {
        PermissionUtils.PolicyStateEditor.acceptPolicy(app)
        System.setProperty("viruscheck.url", url)
        // The tap filter is process-wide and the clock starts again in every test.
        ReflectionHelpers.setField(ClickFilter.getInstance(), "lastClickTime", -10_000L)
    }

    @Test
    fun scanFlagsWhatTheServerNamesCleanUninstallsItAndTheResultPageShowsTheCount() {
        install("com.example.badgame", "Bad Game", BAD)
        install("com.example.notes", "Notes", "0a0b0c0d")
        install("com.example.unsigned", "Unsigned", null)
        install("com.example.systemtool", "System Tool", BAD, ApplicationInfo.FLAG_SYSTEM)
        val before = System.currentTimeMillis()
        val (page, scan) = scanToResult()

        // The scan went over the user's apps (not the system one).
        assertEquals(100, scan.findViewById<ProgressBar>(R.id.pb_virus).progress)
        val users = app.packageManager.getInstalledPackages(0).count { it.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM == 0 }
        assertTrue(scan.findViewById<TextView>(R.id.tv_virus_app).text.startsWith("已扫描${users}个应用"))
        assertEquals("发现1个风险应用", page.findViewById<TextView>(R.id.tv_virus_title).text.toString())
        assertEquals(listOf("com.example.badgame"), resultRows(page))

        val (asked, shown) = cleanToResultPage(page)
        assertEquals(listOf(Intent.ACTION_DELETE), asked.map { it.action })
        assertEquals("package:com.example.badgame", asked[0].dataString)
        assertEquals("1个风险", shown)
        assertTrue(PreferenceStore.getLong("pre_anti_virus_time", 0L) >= before)
        assertEquals(1L, PreferenceStore.getLong("pre_anti_virus_count", -1L))
    }

    @Test
    fun withinSixHoursTheResultPageOpensAtOnceWithTheStoredCount() {
        PreferenceStore.putLong("pre_anti_virus_time", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(5))
        PreferenceStore.putLong("pre_anti_virus_count", 2L)
        grantStorage()
        val main = home()
        tapVirus(main)
        assertEquals("2个风险", resultText(started()))

        // Past the window the scan page opens again.
        PreferenceStore.putLong("pre_anti_virus_time", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(7))
        idle(1000)
        tapVirus(main)
        assertEquals(AntiVirusActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun withoutStoragePermissionTheDialogComesFirst() {
        val main = home()
        tapVirus(main)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(null, shadowOf(main).nextStartedActivity)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.action_use).performClick()
        val request = shadowOf(main).lastRequestedPermission
        assertTrue(Manifest.permission.WRITE_EXTERNAL_STORAGE in request.requestedPermissions)
        grantStorage()
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        assertEquals(AntiVirusActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun serverOutOfReachFlagsNothingAndThePageStillEnds() {
        install("com.example.badgame", "Bad Game", BAD)
        System.setProperty("viruscheck.url", "http://127.0.0.1:$closedPort/check-virus")
        val (page, _) = scanToResult()
        assertEquals("未发现风险应用", page.findViewById<TextView>(R.id.tv_virus_title).text.toString())
        assertEquals(emptyList<String>(), resultRows(page))
        val (asked, shown) = cleanToResultPage(page)
        assertEquals(emptyList<Intent>(), asked)
        assertEquals("0个风险", shown)
        assertEquals(0L, PreferenceStore.getLong("pre_anti_virus_count", -1L))
    }

    companion object {
        private const val BAD = "3082bad0c0de"
        private lateinit var server: Process
        private lateinit var url: String
        private var closedPort = 0

        /** Starts the virus-check server (stubs/server/viruscheck) on a free loopback port with one bad signature. */
        @BeforeClass @JvmStatic
        fun startServer() {
            val javaBin = File(System.getProperty("java.home"), "bin/java").path
            server = ProcessBuilder(javaBin, "stubs/server/viruscheck/VirusCheckServer.java", "0", BAD)
                .redirectErrorStream(true).start()
            url = server.inputStream.bufferedReader().readLine()
            assertTrue(url, url.startsWith("http://127.0.0.1:"))
            closedPort = java.net.ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.destroy()
            System.clearProperty("viruscheck.url")
        }
    }
}
