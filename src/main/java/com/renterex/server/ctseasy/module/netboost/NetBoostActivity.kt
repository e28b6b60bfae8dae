/*
 * Runs a timed network-boost screen: four status icons spin one after another, and when the whole
 * sequence ends the current time is saved and, one second later, a completion page opens and this
 * activity finishes. Before opening this screen, the companion's launch checks the saved time.
 * Within thirty minutes of the last boost it skips the animation and opens the completion page
 * with a finish status. Back presses show a confirm-stop dialog only when ConfigGate is enabled.
 * Stopping detaches the animation listeners before cancelling, so the completion path never runs.
 */
package com.renterex.server.ctseasy.module.netboost

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import ads.AdsManager.INSTANCE as AdsManager
import app.dialog.ConfirmStopDialog
import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.databinding.ActivityNetBoostBinding
import com.renterex.server.ctseasy.module.complete.FeatureType
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity
import com.renterex.server.ctseasy.module.complete.RecommendPage
import com.zenralix.matrix.ActivityUtils
import com.jalritec.ui.base.BaseActivity
import com.jalritec.ui.base.BaseViewModel
import com.syrelio.server.ctslink.R
import config.ConfigGate
import kotlin.random.Random
import analytics.EventTracker
import prefs.BoolPrefs
import java.util.concurrent.TimeUnit

class NetBoostActivity : BaseActivity<BaseViewModel, ActivityNetBoostBinding>() {
    /**
     * Each back press replaces this with a new dialog; onDestroy closes it only if it is still
     * showing.
     */
    var exitDialog: ConfirmStopDialog? = null
    /**
     * Kept so the stop action can reach the running sequence. Its listeners are removed before
     * cancel because AnimatorSet.cancel also delivers onAnimationEnd, which would otherwise call
     * onBoostEnd.
     */
    private var boostAnimSet: AnimatorSet? = null

    override fun getBindLayout(): Int = R.layout.activity_net_boost
    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun initView() {
        val source = intent.getStringExtra("source")

        binding.imgBack.setOnClickListener { onBackPressed() }
        binding.tvBack.setOnClickListener { onBackPressed() }

        binding.boostAnim.playAnimation()
        startLoadAnim()

        // The page-show event is sent only when the intent carries a source extra.
        intent?.getStringExtra("source")?.let { source ->
            EventTracker.getInstance(App.getInstance())
                .trackParam(
                    "event_network_optimize_page_show",
                    "source",
                    source
                )
        }
    }

    private fun dismissDialog() {
        if (exitDialog?.isShowing == true) {
            exitDialog?.close()
        }
    }

    override fun onDestroy() {
        dismissDialog()
        super.onDestroy()
    }

    /**
     * Finishing right after starting the completion page takes this screen off the back stack, so
     * Back from that page does not return here.
     */
    private fun launchComplete() {
        // The speed-up figure comes from Random.nextInt(20, 40) on each call and is shown with
        // a percent sign.
        RecommendPage.startRecommend(
            this,
            resources.getString(R.string.net_boost),
            resources.getString(
                R.string.net_speeded,
                Random.nextInt(20, 40).toString() + "%"
            ),
            "",
            FeatureType.NETWORK_OPTIMIZE,
            logClickEventName = "event_finish_page_show",
            pageName = "network_optimize_page",
            status = "need"
        )
        finish()
    }

    private fun loadInterruptAd() {
        AdsManager.showAdOrRun(this, "network_optimize_after_standalone") { finish() }
    }

    /**
     * Runs only when the icon sequence ends without being stopped. The stored time is what
     * isIntervalElapsed compares against on the next launch. The completion page opens after a
     * 1000 ms delay posted on the main thread.
     */
    private fun onBoostEnd() {
        binding.boostAnim.cancelAnimation()
        BoolPrefs.putLong(
            "config_network_optimize",
            System.currentTimeMillis()
        )
        binding.imgBack.postDelayed(
            {
                launchComplete()
            },
            1000
        )
    }

    override fun onBackPressed() {
        // With the gate disabled, Back is swallowed: no dialog appears and the activity stays open
        // until the sequence finishes.
        if (!ConfigGate.isEnabled()) {
            return
        }
        showExitDialog()
    }

    /**
     * Builds a fresh dialog on every call. Its stop action closes it, clears listeners on both
     * animations, cancels the set and finishes without opening the completion page. The dialog is
     * shown only while the activity is alive.
     */
    private fun showExitDialog() {
        val dialog = ConfirmStopDialog(this)
        exitDialog = dialog
        dialog.setSource("one_key_boost")
        dialog.setStopListener {
            dialog.close()
            binding.boostAnim.removeAllAnimatorListeners()
            boostAnimSet?.removeAllListeners()
            boostAnimSet?.cancel()
            finish()
        }
        if (ActivityUtils.isAlive(this)) {
            dialog.show()
        }
    }


    /**
     * Each icon becomes visible when its own animator starts and switches to the success image
     * when that animator ends. Each animator takes 1000 ms per turn and repeats three times, so
     * one icon runs 4000 ms and the four in sequence take about 16 s before onBoostEnd.
     */
    private fun startLoadAnim() {
        val animator1 = createRotationAnimator(binding.icSuccess1)
        animator1.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                binding.icSuccess1.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.icSuccess1.setImageResource(R.drawable.ic_success)
            }
        })

        val animator2 = createRotationAnimator(binding.icSuccess2)
        animator2.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                binding.icSuccess2.visibility = View.VISIBLE

            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.icSuccess2.setImageResource(R.drawable.ic_success)
            }
        })

        val animator3 = createRotationAnimator(binding.icSuccess3)
        animator3.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                binding.icSuccess3.visibility = View.VISIBLE

            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.icSuccess3.setImageResource(R.drawable.ic_success)
            }
        })

        val animator4 = createRotationAnimator(binding.icSuccess4)
        animator4.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                binding.icSuccess4.visibility = View.VISIBLE

            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.icSuccess4.setImageResource(R.drawable.ic_success)
            }
        })

        val animatorSet = AnimatorSet().apply {
            playSequentially(animator1, animator2, animator3, animator4)
        }

        boostAnimSet = animatorSet
        animatorSet.start()
        // Added after start, but it still fires because the set ends only after all four children
        // have run.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                onBoostEnd()
            }
        })
    }


    companion object {

        /**
         * If the interval has elapsed, this starts the activity with the source extra. Otherwise
         * it opens the completion page with complete_content text, an empty activity argument and
         * status finish.
         */
        @JvmOverloads
        @JvmStatic
        fun launch(context: Context, source: String) {
            if (isIntervalElapsed()) {
                val starter = Intent(context, NetBoostActivity::class.java)
                starter.putExtra("source", source)
                context.startActivity(starter)
            } else {
                // 距上次优化时间过短，直接打开结束页
                val title = context.resources.getString(R.string.net_boost)
                val content = context.resources.getString(R.string.complete_content)
                val needBoostCompleteActivity = ""
                RecommendPage.startRecommend(
                    context,
                    title,
                    content,
                    needBoostCompleteActivity,
                    type = com.renterex.server.ctseasy.module.complete.FeatureType.NETWORK_OPTIMIZE,
                    logClickEventName = "event_finish_page_show",
                    pageName = "network_optimize_page",
                    status = "finish"
                )
            }
        }


        private var intervalTime: Long = TimeUnit.MINUTES.toMillis(30)
        fun getIntervalTime() = intervalTime

        /**
         * Returns true only when strictly more than 30 minutes have passed. A missing value reads
         * as 0, so a first run passes. Example: stored t, now t + 1,800,000 gives false, and t +
         * 1,800,001 gives true. A clock set backwards gives a negative difference and so false.
         */
        fun isIntervalElapsed(): Boolean {
            val lastBoostTime =
                BoolPrefs.getLong("config_network_optimize", 0)
            val currentTime = System.currentTimeMillis()
            // This local shadows the companion field; it holds elapsed time, not the interval.
            val intervalTime = currentTime - lastBoostTime
            return intervalTime > getIntervalTime()
        }

        /**
         * The returned animator is not started here. It turns the view from 0 to 360 degrees in
         * 1000 ms and restarts three more times, for four full turns.
         */
        fun createRotationAnimator(view: View): ValueAnimator {
            return ValueAnimator.ofFloat(0f, 360f).apply {
                duration = 1000
                repeatCount = 3
                repeatMode = ValueAnimator.RESTART
                addUpdateListener { animator ->
                    view.rotation = animator.animatedValue as Float
                }
            }
        }
    }
}
