package com.renterex.server.ctseasy

import android.app.Activity
import android.content.Intent
import com.syrelio.server.ctslink.function.ads.AdEmptyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The empty ad page. */
@RunWith(RobolectricTestRunner::class)
class AdPageTest {

    @Test
    fun emptyAdPageOpensInANewTaskAndClosesAtOnce() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdEmptyActivity.launcher.start(host)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(AdEmptyActivity::class.java.name, started.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags)

        val page = Robolectric.buildActivity(AdEmptyActivity::class.java, started).setup().get()
        assertTrue(page.isFinishing)
    }
}
