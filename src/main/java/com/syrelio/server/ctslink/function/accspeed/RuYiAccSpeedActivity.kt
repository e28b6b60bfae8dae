/*
 * Plays a boost animation screen and then opens the result page, at most once per hour. Callers
 * enter through startBoost: if the last finished boost was under an hour ago, it goes straight to
 * the result page with no size. Otherwise it starts this activity with the cleaned size and source
 * as extras. When the animation ends, the listener in initView opens the result page, stores the
 * finish time under "PRE_ACC_TIME" and closes the activity, which starts a new hour window.
 */
package com.syrelio.server.ctslink.function.accspeed

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
import com.syrelio.server.ctslink.function.complete.RuYiResultActivity
import core.module.base.app.databinding.AccSpeedBinding
import core.module.base.app.model.common.AccSpeedViewModel
import core.module.base.app.model.common.ResultParams
import core.module.base.app.util.Prefs
import core.module.base.app.util.SpeedUtils
import core.module.base.app.util.Tracker
import java.util.concurrent.TimeUnit

class RuYiAccSpeedActivity : RuYiBaseTaskRunActivity<AccSpeedViewModel, AccSpeedBinding>() {
    companion object {
        private fun launchActivity(context: Context, cleanedSize: Long?, source: String) {
            val intent = Intent(context, RuYiAccSpeedActivity::class.java)
            // Starting an activity from a non-Activity context, such as an application context,
            // needs a new task.
            if (context !is Activity) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("cleanedSize", cleanedSize)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }

        // The boost animation runs again only after an hour has passed since the last one
        fun isBoostExpired(): Boolean {
            // With no stored time the default of 0 makes the gap huge, so the first boost always
            // counts as expired.
            val l = Prefs.getLong("PRE_ACC_TIME", 0)
            return System.currentTimeMillis() - l > TimeUnit.HOURS.toMillis(1)
        }

        private fun showResultPage(context: Context, cleanedSize: Long? = null) {
            val ranFloat = SpeedUtils.getBoostFactor()
            if (cleanedSize != null) {
                // The cleaned size is scaled down by 100 and then by the boost factor, and toLong
                // truncates the result. For example, 5000 gives 50f, and a factor of 2 gives 100.
                val size = ranFloat * (cleanedSize / 100f)
                RuYiResultActivity.launch(context, ResultParams(size.toLong()))
            } else {
                RuYiResultActivity.launch(context, ResultParams(null))
            }
        }

        fun startBoost(context: Context, cleanedSize: Long?, source: String) {
            if (!isBoostExpired()) {
                // No size is passed here, so a repeated boost within the hour shows a result
                // without a size.
                showResultPage(context)
                return
            }

            launchActivity(context, cleanedSize, source)
        }
    }

    override
    fun initView() {
        // A missing or null extra reads as null, so the result page shows no size.
        val cleanedSize = intent.extras?.get("cleanedSize") as? Long
        // The source is used only for tracking and falls back to "home" when the extra is absent.
        val source = intent.getStringExtra("source") ?: "home"

        Tracker.trackEvent("event_boost_page_show", "source", source)
        binding.titleBar.setOnBackCallBack { onBackPressed() }
        binding.animationView.g(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // If the screen is already closing, for example after back was pressed, no result
                // opens and no time is stored, so the next boost plays the animation again.
                if (!isFinishing && !isDestroyed) {
                    showResultPage(this@RuYiAccSpeedActivity, cleanedSize)
                    // The timestamp is written only after a completed animation, which is what
                    // isBoostExpired measures from.
                    Prefs.putLong("PRE_ACC_TIME", System.currentTimeMillis())
                    finish()
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
        binding.animationView.s()
    }

    override
    fun createRunnableInfo(context: Context): RunnableInfo? {
        return RunnableInfo(
            { },
            0L,
            "boost_page",
        )
    }

    override fun getViewModelClass(): Class<AccSpeedViewModel> {
        return AccSpeedViewModel::class.java
    }

    override
    fun getLayoutId(): Int {
        return R.layout.activity_acc_speed
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.animationView.t()
    }
}
