/*
 * Runs a one-key boost screen that plays an animation, swaps it for a clean icon, then opens a
 * result page and closes itself. When the first animation ends, showComplete plays a
 * shrink-and-fade, then a grow-in, then waits 500 ms before launchComplete. The companion start
 * gate skips the screen and opens the result page directly if the last finished boost was under
 * three minutes ago. Back press or a title tap shows a stop dialog. Confirming it sets
 * hadInterruptAd, which blocks the pending completion, then shows an ad and finishes.
 */
package com.renterex.server.ctseasy.module.clean.accelerate

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.databinding.ActivityAccelerateLayoutBinding
import com.renterex.server.ctseasy.module.complete.FeatureType
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity
import com.renterex.server.ctseasy.module.complete.RecommendPage
import app.dialog.ConfirmStopDialog as StopConfirmDialog
import util.PreferenceStore
import analytics.EventTracker
import com.zenralix.matrix.ActivityUtils
import com.jalritec.ui.base.BaseActivity
import com.jalritec.ui.base.BaseViewModel
import com.syrelio.server.ctslink.R
import ads.AdsManager.INSTANCE as AdsManager

class AccelerateActivity : BaseActivity<BaseViewModel, ActivityAccelerateLayoutBinding>() {
    /**
     * Kept so onDestroy can close it; each showDeterrentDialog call replaces it.
     */
    private var deterrentDialog: StopConfirmDialog? = null

    var size = 0L
    /**
     * Read by the delayed completion callback, so a stopped run never opens the result page or
     * records a boost time.
     */
    var hadInterruptAd = false
    /**
     * Carries only the 500 ms completion post, which onDestroy clears so it cannot fire after the
     * activity is gone.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    var launchSplash = false

    companion object {
        const val EXTRA_NUMBER = "number"

        /**
         * Cooldown in milliseconds: 3 × 60 × 1000 = 180000.
         */
        const val VALID_TIME = 3 * 60 * 1000
        const val SP_VALID_TIME = "onekey_boost_interval"
        /**
         * Only launchComplete calls this, so the cooldown starts only after a run that was not
         * stopped.
         */
        fun recordBoostTime() {
            PreferenceStore.putLong(SP_VALID_TIME, System.currentTimeMillis())
        }

        /**
         * Sets FLAG_ACTIVITY_NEW_TASK so a non-activity context can start the screen. During the
         * cooldown it opens the result page with the already-optimized text instead.
         */
        fun start(cxt: Context, number: Long = 0, source: String? = null) {

            if (isIntervalExpired()) {
                val intent = Intent(cxt, AccelerateActivity::class.java)
                intent.putExtra("source", source)
                intent.putExtra(EXTRA_NUMBER, number)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                cxt.startActivity(intent)
            } else {
                val title = cxt.resources.getString(R.string.clean_up)
                val desc = cxt.resources.getString(R.string.phone_boost_optimized)
                RecommendPage.startRecommendSimple(
                    cxt, title, desc, "", FeatureType.ONE_KEY_BOOST,
                    "event_finish_page_show", "accelerate_page"
                )
            }
        }

        /**
         * A missing value reads as 0, so the elapsed time is the whole clock value and the check
         * passes. Example: a boost recorded at T and a call at T+120000 give 120000 > 180000,
         * which is false.
         */
        fun isIntervalExpired() =
            System.currentTimeMillis() - PreferenceStore.getLong(SP_VALID_TIME, 0L) > VALID_TIME
    }

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun getBindLayout(): Int = R.layout.activity_accelerate_layout

    private fun launchComplete() {
        val source = "accelerate_page"
        val desc = resources.getString(R.string.finish_speed_up_desc)
        RecommendPage.startRecommendSimple(
            this@AccelerateActivity,
            resources.getString(R.string.accelerate_ok),
            desc,
            type = FeatureType.ONE_KEY_BOOST,
            logClickEventName = "event_finish_page_show",
            pageName = source
        )
        recordBoostTime()
        finish()
    }

    private fun loadInterruptAd() {
        hadInterruptAd = true
        // The callback may run after the screen is gone, hence the liveness check before finish.
        AdsManager.showAdOrRun(this, "accelerate_after_standalone") {
            if (ActivityUtils.isActivityAlive(this)) {
                finish()
            }
        }
    }

    override fun initView() {
        AdsManager.loadBannerAd(this, "accelerate_after_standalone")
        ActivityUtils.adaptStatusBar(binding.layoutTitle)
        binding.layoutTitle.setOnClickListener { showDeterrentDialog() }

        binding.vAnim.playAnimation()
        // The listener removes itself on the first end, so showComplete is triggered only once.
        binding.vAnim.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.vAnim.removeAllAnimatorListeners()
                showComplete()
            }
        })
        intent?.getStringExtra("source")?.let {
            EventTracker.getInstance(App.instance)
                .track("event_accelerate_page_show", "source", it)
        }
    }

    /**
     * Returns an unstarted animator with a 400 ms default that callers may override. On end it
     * drops its own listeners before calling onEnd.
     */
    fun numberValueAnimator(
        startFactor: Float, endFactor: Float,
        listener: ValueAnimator.AnimatorUpdateListener,
        onEnd: () -> Unit
    ): ValueAnimator {

        val valueAnimator = ValueAnimator.ofFloat(startFactor, endFactor)

        valueAnimator.apply {
            addUpdateListener(listener)
            duration = 400
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    valueAnimator.removeAllUpdateListeners()
                    valueAnimator.removeAllListeners()
                    onEnd()
                }
            })
        }
        return valueAnimator
    }

    override fun onBackPressed() {
        showDeterrentDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        deterrentDialog?.close()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 完成动画
     */
    fun showComplete() {
        binding.tvComplete.text = resources.getString(R.string.had_speed_finish)
        // Shrinks and fades the boost animation from 1 to 0, then hides it.
        val vanim = numberValueAnimator(1f, 0f, { valueAnimator ->
            val v = valueAnimator.animatedValue as Float
            binding.vAnim.alpha = v
            binding.vAnim.scaleX = v
            binding.vAnim.scaleY = v
        }, {
            binding.vAnim.visibility = View.INVISIBLE
            // Values go back to 1 after hiding, so the view is full size if it is shown again.
            binding.vAnim.alpha = 1f
            binding.vAnim.scaleX = 1f
            binding.vAnim.scaleY = 1f
            binding.ivClean.visibility = View.VISIBLE
        })

        val cAnim = numberValueAnimator(0f, 1f, { valueAnimator ->
            val v = valueAnimator.animatedValue as Float
            binding.ivClean.scaleX = v
            binding.ivClean.scaleY = v
            binding.ivClean.alpha = v
        }, {
            binding.ivClean.visibility = View.VISIBLE

        }).apply {
            // Overrides the 400 ms default. Played one after the other, the two take 400 + 800 =
            // 1200 ms before the 500 ms delay.
            duration = 800
        }
        AnimatorSet().apply {
            playSequentially(vanim, cAnim)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    mHandler.postDelayed({
                        // Skips the result page if the user confirmed stopping or the activity has
                        // closed.
                        if (!hadInterruptAd && ActivityUtils.isActivityAlive(this@AccelerateActivity)) {
                            launchComplete()
                        }
                    }, 500)

                }
            })
            start()
        }
    }

    fun showDeterrentDialog() {
        // A new dialog is built on every call, even if one is already showing.
        val dialog = StopConfirmDialog(this)
        deterrentDialog = dialog
        dialog.setSource("accelerate_page")
        dialog.setStopListener {
            dialog.close()
            loadInterruptAd()
        }
        // The dialog is shown only while the activity is alive, though its reference and listener
        // are already set.
        if (ActivityUtils.isActivityAlive(this)) {
            dialog.show()
        }
    }
}
