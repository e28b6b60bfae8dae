package com.renterex.server.ctseasy

import android.content.Intent
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.jalritec.module_base.ModuleBaseApp
import com.renterex.server.ctseasy.module.home.MainActivity
import com.renterex.server.ctseasy.module.home.PrivacyPolicyActivity
import com.renterex.server.ctseasy.module.home.SplashActivity
import com.syrelio.server.ctslink.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permission.PermissionUtils
import java.time.Duration

/** The start of the process, privacy consent, splash to home, and home's first tab. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun processStartRunsTheWholeChain() {
        assertSame(app, App.mApp)
        assertSame(app, App.getInstance())
        assertTrue(ModuleBaseApp.isMainProcess())
        assertTrue(ModuleBaseApp.mMpsp.getPolicyVersion() >= 0)
        assertEquals("com.syrelio.server.ctslink", ModuleBaseApp.initConfig.packageName)
        // Before consent the user has granted nothing.
        assertEquals(appcore.PermissionState.DENY, ModuleBaseApp.initConfig.permissionState)
        assertTrue(ModuleBaseApp.CommonThreads.executor.let { !(it as java.util.concurrent.ExecutorService).isShutdown })
    }

    @Test
    fun firstRunAsksConsentAndAcceptGoesOn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val toPrivacy = shadowOf(splash).nextStartedActivity
        assertEquals(PrivacyPolicyActivity::class.java.name, toPrivacy.component!!.className)
        assertTrue(splash.isFinishing)

        val privacy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, toPrivacy).setup().get()
        privacy.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        assertFalse(PermissionUtils.needsPrivacyPolicy(app))
        assertEquals(SplashActivity::class.java.name, shadowOf(privacy).nextStartedActivity.component!!.className)
        assertTrue(privacy.isFinishing)

        // A second start goes straight to the splash.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertFalse(again.isFinishing)
    }

    @Test
    fun denyClosesWithoutConsent() {
        val privacy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        privacy.findViewById<android.view.View>(R.id.btn_cancel).performClick()
        assertTrue(privacy.isFinishing)
        assertTrue(PermissionUtils.needsPrivacyPolicy(app))
        assertNull(shadowOf(privacy).nextStartedActivity)
    }

    @Test
    fun splashKeepsThreeSecondsThenOpensHome() {
        PermissionUtils.PolicyStateEditor.acceptPolicy(app)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(2)
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(2)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun splashWithoutGotoMainOnlyCloses() {
        PermissionUtils.PolicyStateEditor.acceptPolicy(app)
        val intent = Intent(app, SplashActivity::class.java).putExtra(SplashActivity.EXTRA_GOTO_MAIN, false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        idle(4)
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun homeShowsItsStartTab() {
        PermissionUtils.PolicyStateEditor.acceptPolicy(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1)
        val pager = main.findViewById<ViewPager>(R.id.main_pager)
        assertTrue(pager.adapter!!.count >= 2)
        assertEquals(1, pager.currentItem)
    }
}
