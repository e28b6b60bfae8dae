/*
 * Shows the page that asks for notification listener access. A counter grows by 120 to 319 each
 * second with a 500 ms animation. The open button opens the notification listener settings and,
 * 200 ms later, starts NotificationAccessGuideActivity. Both delayed runnables run on a
 * main-looper Handler created in initView and are removed in onDestroy.
 */
package com.renterex.server.ctseasy.module.clean.notification

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.databinding.FragmentNotificationGuideBinding
import com.jalritec.ui.base.BaseFragment
import com.jalritec.ui.base.BaseViewModel
import com.jalritec.module_base.ModuleBaseApp
import com.syrelio.server.ctslink.R
import utils.AnimatorHelper
import analytics.EventTracker
import java.util.Locale
import java.util.Random

class NotificationCleanGuideFragment @JvmOverloads constructor(private var source: String? = null) :
    BaseFragment<BaseViewModel, FragmentNotificationGuideBinding>() {
    private var mHandler: Handler? = null
    private val REFRESH_NUMBER = 0x01

    private var random: Random? = null
    private var num: Long = 0

    /**
     * Runs 200 ms after the settings intent is sent, so it launches after the settings screen. It
     * needs the fragment to still be attached because of activity!!, and onDestroy removes any
     * pending run.
     */
    private val launchRunnable = Runnable {
        run {
            val intent =
                Intent(ModuleBaseApp.context, NotificationAccessGuideActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity!!.startActivity(intent)
        }
    }

    private val countRunnable: Runnable = object : Runnable {
        override fun run() {
            // nextInt(200) gives 0 to 199, so add is 120 to 319. Example: num 1000 and add 150 set
            // num to 1150, and the text animates from 1150 to 1300 over 500 ms.
            val add = random!!.nextInt(200) + 120
            num += add
            AnimatorHelper.createIntAnimator(
                0,
                add
            ) { animation ->
                binding.tvNum.text = String.format(
                    Locale.getDefault(),
                    "%1\$s",
                    num + (animation?.animatedValue as Int)
                )
            }?.setDuration(500)?.start()
            // Reschedules itself every second until onDestroy removes it.
            mHandler!!.postDelayed(this, 1000)
        }
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    private fun gotoNotificationSettingPage() {
        EventTracker.get(App.get()).track("event_notificationbar_clean_guide_page_click")
        // This action string is the value of Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS.
        val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
        activity!!.startActivity(intent)
        mHandler!!.postDelayed(launchRunnable, 200)
    }

    override fun getBindLayout(): Int {
        return R.layout.fragment_notification_guide
    }

    override fun initView() {
        EventTracker.get(App.get()).track("event_notificationbar_clean_guide_page_show")
        mHandler = Handler(Looper.getMainLooper())
        binding.tvOpen.setOnClickListener { gotoNotificationSettingPage() }
        random = Random()
        // nextInt(300) gives 0 to 299, so the start value is 1291093 to 1291392.
        num = (random!!.nextInt(300) + 1291093).toLong()
        binding.tvNum.text = String.format(Locale.getDefault(), "%1\$s", num)
        // The first increment comes one second after the page shows.
        mHandler?.postDelayed(countRunnable, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing both callbacks stops either one from touching the binding or the activity after
        // destruction.
        mHandler?.let {
            it.removeCallbacks(launchRunnable)
            it.removeCallbacks(countRunnable)
        }
    }
}
