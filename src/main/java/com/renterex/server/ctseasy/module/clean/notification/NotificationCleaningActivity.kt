/*
 * Plays a timed notification-cleaning animation. A rotating image runs while the shown count falls
 * from the intent's size to zero over 1.5 s. The cleaning layout then cross-fades into a
 * completion image over 0.8 s, after which the recommendation page opens and the activity
 * finishes. Back opens a stop-confirmation dialog. Confirming it sets stopConfirmed, which both
 * animation end callbacks check before going on, so the activity is closed through the ad manager
 * instead. The companion start skips the whole animation when size is not positive.
 */
package com.renterex.server.ctseasy.module.clean.notification

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.databinding.ActivityNotificationCleaningBinding
import com.renterex.server.ctseasy.module.complete.FeatureType
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity
import com.renterex.server.ctseasy.module.complete.RecommendPage
import com.jalritec.ui.base.BaseActivity
import com.jalritec.ui.base.BaseViewModel
import com.syrelio.server.ctslink.R
import app.dialog.ConfirmStopDialog as StopConfirmDialog
import ads.AdsManager.INSTANCE as AdsManager
import adsdk.ExpressAd as ExpressAds
import base.BaseDialog
import utils.AnimatorHelper
import util.AnimatorListener
import analytics.EventTracker

class NotificationCleaningActivity :
    BaseActivity<BaseViewModel, ActivityNotificationCleaningBinding>() {
    private var expressAdsCache: ExpressAds? = null
    private var deterrentDialog: BaseDialog? = null
    private var stopConfirmed = false

    @SuppressLint("ResourceType")
    override fun initView() {
        AdsManager.loadBannerAd(this, "notificationbar_clean_after_standalone")

        EventTracker.getInstance(App.Companion.instance)
            .trackEvent("event_notificationbar_clean_show")
        val source = intent.getStringExtra(EXTRA_SOURCE)
        // A missing extra gives 0, so the counter would animate from 0 to 0 and go straight to the
        // fade.
        val cleanSize = intent.getIntExtra(EXTRA_SIZE, 0)
        mHandler = Handler(mainLooper)
        cleaningAnimation = AnimationUtils.loadAnimation(this, R.animator.roate_anim)
        binding.ivAnimView.startAnimation(cleaningAnimation)
        // Count the notification number down to zero, then fade in the completed state
        AnimatorHelper.animateInt(
            cleanSize,
            0,
            1500L,
            { value: ValueAnimator ->
                val animatedValue = value.getAnimatedValue()
                // Animator callbacks can still arrive after the activity is destroyed, so this
                // guard keeps the update from touching binding views then.
                if (isDestroyed) return@animateInt
                binding.tvSize.text = animatedValue.toString()
            },
            object : AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // stopConfirmed is set by the dialog's stop listener. Returning here skips the
                    // fade and the completion page, so the interrupt-ad path alone ends the
                    // activity.
                    if (stopConfirmed || isDestroyed) return
                    binding.tvCleaningContent.setText(R.string.clean_finish)
                    AnimatorHelper.animateFloat(
                        0f, 1f, 800L,
                        { value: ValueAnimator ->
                            if (isDestroyed) return@animateFloat
                            // The fade runs from 0f to 1f, so the two alphas always sum to 1. For
                            // example, at fl = 0.25 the cleaning layout sits at 0.75 and the
                            // completion image at 0.25.
                            val fl = value.getAnimatedValue() as Float
                            binding.rlCleaning.alpha = (1 - fl)
                            binding.ivCleanComplete.alpha = fl
                        }, object: AnimatorListener {
                            override fun onAnimationEnd(animation: Animator) {
                                if (stopConfirmed || isDestroyed) return
                                // This pins the image fully opaque in case the last update frame
                                // stopped short of 1.
                                binding.ivCleanComplete.alpha = 1f
                                // The message embeds the cleaned count, so a size of 12 puts 12
                                // into the success text.
                                RecommendPage.startRecommendSimple(
                                    this@NotificationCleaningActivity, "通知栏清理",
                                    "成功清理" + cleanSize + "条通知", "", FeatureType.NOTIFICATION_CLEAN,
                                    "event_finish_page_show",
                                    "notificationbar_clean"
                                )
                                // Finishing right after the launch keeps this screen from being
                                // returned to from the recommendation page.
                                finish()
                            }
                        }
                    )
                }
            }
        )
    }

    private var mHandler: Handler? = null
    private var cleaningAnimation: Animation? = null
    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun getBindLayout(): Int {
        return R.layout.activity_notification_cleaning
    }

    override fun onBackPressed() {
        showDeterrentDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        closeAndRecycleAd()
    }

    /**
     * This empties the ad container and recycles any cached express ad. It then nulls the
     * reference, so a repeated call does nothing further to the ad.
     */
    private fun closeAndRecycleAd() {
        binding.flAdsContainer.removeAllViews()
        if (expressAdsCache != null) {
            expressAdsCache?.recycle()
        }
        expressAdsCache = null
    }

    /**
     * finish() is handed to showAdOrRun as the Runnable, so closing the activity is left to the ad
     * manager.
     */
    private fun loadInterruptAd() {
        AdsManager.showAdOrRun(
            this,
            "notificationbar_clean_after_standalone",
            Runnable { finish() }
        )
    }

    /**
     * Each back press builds a new dialog and overwrites the field.
     */
    fun showDeterrentDialog() {
        deterrentDialog = StopConfirmDialog(this)
        (deterrentDialog as StopConfirmDialog).apply {
            setStopListener { view: View? ->
                this@NotificationCleaningActivity.stopConfirmed = true
                setSource("notificationbar_clean")
                close()
                loadInterruptAd()
            }
            show()
        }
    }

    companion object {
        private const val EXTRA_SOURCE: String = "source"
        private const val EXTRA_SIZE: String = "size"

        fun start(context: Context, source: String?, size: Int) {
            // Only a positive count opens the animation screen. Zero or negative goes straight to
            // the recommendation page with the already-cleaned text.
            if (size > 0) {
                val intent = Intent(context, NotificationCleaningActivity::class.java)
                intent.putExtra(EXTRA_SIZE, size)
                intent.putExtra(EXTRA_SOURCE, source)
                context.startActivity(intent)
            } else {
                RecommendPage.startRecommendSimple(
                    context, "通知栏清理", "已清理完成", "",
                    FeatureType.NOTIFICATION_CLEAN, "event_finish_page_show", "notificationbar_clean"
                )
            }
        }
    }
}
