/*
 * Runs a timed, animated security check for one Wi-Fi network and then hands off to the
 * recommendation page. initView starts a chain of steps. A four-second spinner expands the Wi-Fi
 * details, which starts a second four-second spinner; that one expands the delay section and posts
 * true to mTaskFinish. The observer on mTaskFinish calls launchComplete, which records the check
 * time under the network name and opens the result page. Back presses go through a stop dialog
 * that sets isInterrupted, so the completion step is skipped and the screen closes through the ad
 * flow. The companion gates launch on a 30-minute per-name interval, and one banner ad is held in
 * bannerExpressAdsCache.
 */
package com.renterex.server.ctseasy.module.security

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.dialog.ConfirmStopDialog
import ads.AdsManager.INSTANCE as AdsManager
import adsdk.AdCallback
import adsdk.AdLoadListener
import adsdk.ExpressAd
import analytics.EventTracker
import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.databinding.ActivitySecurityBinding
import com.renterex.server.ctseasy.module.complete.FeatureType
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity
import com.renterex.server.ctseasy.module.complete.RecommendPage
import com.zenralix.matrix.ActivityUtils
import com.zenralix.uniads.AdResult
import com.zenralix.uniads.AdType
import com.zenralix.uniads.UniAd
import com.zenralix.uniads.UniAdsManager
import com.jalritec.module_base.ModuleBaseApp
import com.jalritec.ui.base.BaseActivity
import com.jalritec.ui.base.BaseViewModel
import com.syrelio.server.ctslink.R
import config.ConfigGate
import json.JsonParams
import org.json.JSONObject
import prefs.BoolPrefs
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class SecurityActivity : BaseActivity<BaseViewModel, ActivitySecurityBinding>() {
    /**
     * Holds the latest dialog from showExitDialog so launchComplete can dismiss it if it is still
     * showing when the check ends.
     */
    var exitDialog: ConfirmStopDialog? = null
    private var wifiDetail: WifiDetail? = null
    /**
     * Set only by the stop button in the exit dialog; once true, launchComplete neither saves a
     * time nor opens the result page.
     */
    private var isInterrupted: Boolean = false
    /**
     * Starts false; showDelayView posts true at the end of the last animation, and the observer in
     * initView reacts only to true.
     */
    internal val mTaskFinish: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    /**
     * The one banner currently attached to adBannerLayout, or null; every path that drops it goes
     * through closeAndRecycleBannerAd.
     */
    private var bannerExpressAdsCache: ExpressAd? = null

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun getBindLayout(): Int {
        return R.layout.activity_security
    }

    override fun initView() {
        // Both back controls route through onBackPressed, so they are also ignored when ConfigGate
        // is off.
        binding.imgBack.setOnClickListener { v: View? -> this.onBackPressed() }
        binding.tvBack.setOnClickListener { v: View? -> this.onBackPressed() }
        EventTracker.getInstance(App.getApp()).track(
            "event_security_examine_page_show",
            JsonParams.fromJson(
                JSONObject()
                    .put(
                        "source",
                        getIntent().getStringExtra(SecurityActivity.Companion.SOURCE)
                    )
            )
        )
        // LiveData delivers only while the activity is at least started, so a check that ends in
        // the background runs launchComplete once the user returns.
        mTaskFinish.observe(this, Observer { aBoolean ->
            if (aBoolean == true) {
                this.launchComplete()
            }
        })

        val intent = getIntent()
        if (intent != null) {
            // If this extra is null, the speed, IP and MAC rows stay as laid out, and later steps
            // skip the Wi-Fi text and the encryption warning.
            wifiDetail =
                intent.getParcelableExtra<WifiDetail?>(SecurityActivity.Companion.WIFI_DETAIL)
            // Speed, IP and MAC rows are shown only for a network whose isActive() is true.
            if (wifiDetail != null && wifiDetail!!.isActive()) {
                binding.wifiMaxSpeed.setVisibility(View.VISIBLE)
                binding.wifiIp.setVisibility(View.VISIBLE)
                binding.wifiMac.setVisibility(View.VISIBLE)
            } else {
                binding.wifiMaxSpeed.setVisibility(View.GONE)
                binding.wifiIp.setVisibility(View.GONE)
                binding.wifiMac.setVisibility(View.GONE)
            }
        }
        binding.checkingAnim.playAnimation()

        // The banner request and the animation chain start together; the check does not wait for
        // the ad.
        this.loadBannerAd()
        this.startInfoRotateAnim()

        // Preloads the same placement that loadInterruptAd later shows when the user stops the
        // check.
        AdsManager.loadBannerAd(this, "security_examine_after_standalone")
    }

    /**
     * Requests one native express banner for security_examine_banner and places it in
     * adBannerLayout. It does nothing if the activity is gone or the placement is disabled, and a
     * load failure is ignored.
     */
    private fun loadBannerAd() {
        if (!ActivityUtils.isActivityAlive(this)) {
            return
        }
        if (!AdsManager.isAdEnabled("security_examine_banner")) {
            return
        }
        val loader = UniAdsManager.getInstance().getExpressLoader(
            "security_examine_banner"
        )
        if (loader != null) {
            // Ad width is the screen width minus 16 dp; height is passed as 0.
            loader.setSize(
                ActivityUtils.getScreenWidth(this)
                        - ActivityUtils.dp2px(ModuleBaseApp.context, 16), 0
            )
            loader.setCallback(
                AdType.NATIVE_EXPRESS,
                object : AdType.EventListener {
                    override fun getActivity(): Activity? {
                        return this@SecurityActivity
                    }

                    override fun onClose(reason: String) {
                        closeAndRecycleBannerAd()
                    }
                })
            loader.setLoadListener(object : AdLoadListener<ExpressAd?> {
                override fun onLoadSuccess(ads: AdResult<ExpressAd?>) {
                    // Liveness is checked again because the load callback can arrive after the
                    // activity has gone.
                    if (ads.get() != null && ActivityUtils.isActivityAlive(this@SecurityActivity)) {
                        // Drops any earlier banner first, so only one ad is held and attached at a
                        // time.
                        closeAndRecycleBannerAd()
                        bannerExpressAdsCache = ads.get()
                        if (bannerExpressAdsCache != null) {
                            bannerExpressAdsCache?.registerCallback(object : AdCallback {
                                override fun onAdDismiss(ads: UniAd) {
                                    ads.recycle()
                                    closeAndRecycleBannerAd()
                                }

                                override fun onAdShow(ads: UniAd) {
                                }

                                override fun onAdInteraction(ads: UniAd) {
                                }
                            })
                            // Clears the container before adding the view so repeated loads don't
                            // stack banners.
                            binding.adBannerLayout.removeAllViews()
                            binding.adBannerLayout.addView(bannerExpressAdsCache?.adsView)
                        }
                    }
                }

                override fun onLoadFailure() {
                }
            })
            loader.load()
        }
    }

    /**
     * Works with no banner held: it still clears the container and leaves the field null. It is
     * reached from the ad's close callback, its dismiss callback, each successful load and
     * onDestroy.
     */
    internal fun closeAndRecycleBannerAd() {
        binding.adBannerLayout.removeAllViews()
        if (bannerExpressAdsCache != null) {
            bannerExpressAdsCache!!.recycle()
        }
        bannerExpressAdsCache = null
    }

    private fun dismissDialog() {
        if (exitDialog != null && exitDialog!!.isShowing()) {
            exitDialog!!.dismiss()
        }
    }

    /**
     * Builds a new dialog on each call and overwrites exitDialog. Stopping dismisses the dialog,
     * marks the check interrupted and starts the ad flow. The dialog is shown only while the
     * activity is alive.
     */
    private fun showExitDialog() {
        val dialog = ConfirmStopDialog(this)
        exitDialog = dialog
        dialog.setSource("security_check_page")
        dialog.setStopListener {
            dialog.dismiss()
            isInterrupted = true
            this.loadInterruptAd()
        }
        if (ActivityUtils.isActivityAlive(this)) {
            dialog.show()
        }
    }

    /**
     * Does not call super, so back never closes the screen directly; with ConfigGate off it does
     * nothing at all.
     */
    override fun onBackPressed() {
        if (!ConfigGate.isEnabled()) {
            return
        }
        this.showExitDialog()
    }

    private fun loadInterruptAd() {
        // finish is passed as the Runnable, so closing the screen depends on AdsManager invoking
        // it.
        AdsManager.showAdOrRun(
            this,
            "security_examine_after_standalone",
            Runnable { this.finish() })
    }

    /**
     * Fills all six text rows, including the three optional rows that initView may have hidden.
     */
    private fun setWifiInfo(
        name: String?,
        signal: String?,
        encrypt: String?,
        speed: String?,
        ip: String?,
        mac: String?,
    ) {
        binding.wifiName.setText(getResources().getString(R.string.wifi_name_text, name))
        binding.wifiSignal.setText(getResources().getString(R.string.wifi_signal_text, signal))
        binding.wifiEncrypt.setText(getResources().getString(R.string.wifi_encrypt_text, encrypt))
        binding.wifiMaxSpeed.setText(getResources().getString(R.string.wifi_speed_text, speed))
        binding.wifiIp.setText(getResources().getString(R.string.wifi_ip_text, ip))
        binding.wifiMac.setText(getResources().getString(R.string.wifi_mac_text, mac))
    }

    /**
     * Final stage: stops the checking animation and flags the encryption row for an unencrypted
     * network. It then expands delayInfoView from 0 to its natural height over 1 s and, when that
     * ends, posts completion.
     */
    private fun showDelayView() {
        binding.checkingAnim.cancelAnimation()
        binding.delayInfoView.setVisibility(View.VISIBLE)
        if (wifiDetail != null) {
            // The warning is applied when encrypt equals this literal or is empty; any other value
            // keeps the row as laid out.
            if (wifiDetail!!.encrypt == "无") {
                binding.icSuccess6.setImageResource(R.drawable.ic_notice)
                binding.secTv6.setText(getResources().getString(R.string.un_encrypt))
                binding.secTv6.setTextColor(Color.parseColor("#FFFF5050"))
            } else if (wifiDetail!!.encrypt.length == 0) {
                binding.icSuccess6.setImageResource(R.drawable.ic_notice)
                binding.secTv6.setText(getResources().getString(R.string.un_encrypt))
                binding.secTv6.setTextColor(Color.parseColor("#FFFF5050"))
            }
        }
        // Measuring at the header's current width with unbounded height gives the natural content
        // height to animate to; getWidth() is 0 if the header hasn't been laid out yet.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            binding.netDelayHeader.getWidth(), View.MeasureSpec.EXACTLY
        )
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            0, View.MeasureSpec.UNSPECIFIED
        )
        binding.delayInfoView.measure(widthSpec, heightSpec)
        val animator = ValueAnimator.ofInt(0, binding.delayInfoView.getMeasuredHeight())
        animator.setDuration(1000)
        // Rewrites the layout height on each frame; the cast requires the view's LayoutParams to
        // be LinearLayout.LayoutParams.
        animator.addUpdateListener { animation ->
            val layoutParams =
                binding.delayInfoView.getLayoutParams() as LinearLayout.LayoutParams
            val height = animation.getAnimatedValue() as Int
            layoutParams.height = height
            binding.delayInfoView.setLayoutParams(layoutParams)
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animator.removeAllListeners()
                // postValue hands the value to the main thread, where the observer from initView
                // calls launchComplete.
                mTaskFinish.postValue(true)
            }
        })
        animator.start()
        binding.checkingAnim.setVisibility(View.GONE)
        binding.secScore.setVisibility(View.VISIBLE)
        // nextInt excludes its upper bound, so the score shown and later passed to the result page
        // is 80 to 94.
        binding.secScore.setText(Random.Default.nextInt(80, 95).toString())
        binding.scoreTextTv.setVisibility(View.VISIBLE)
        // Scrolls back to the top so the score is visible after the sections expand.
        binding.secRoot.fullScroll(View.FOCUS_UP)
    }

    /**
     * Middle stage: fills the Wi-Fi text, expands wifiInfoLayout from 0 to its measured height
     * over 1 s, and starts the delay spinner alongside that expansion.
     */
    private fun showWifi() {
        if (wifiDetail != null) {
            setWifiInfo(
                wifiDetail!!.name,
                wifiDetail!!.signal,
                wifiDetail!!.encrypt,
                wifiDetail!!.maxSpeed,
                wifiDetail!!.ip,
                wifiDetail!!.macAddress
            )
        }
        binding.wifiInfoLayout.setVisibility(View.VISIBLE)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            binding.wifiInfoHeader.getWidth(), View.MeasureSpec.EXACTLY
        )
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            0, View.MeasureSpec.UNSPECIFIED
        )
        binding.wifiInfoLayout.measure(widthSpec, heightSpec)
        val animator = ValueAnimator.ofInt(0, binding.wifiInfoLayout.getMeasuredHeight())
        animator.setDuration(1000)
        animator.addUpdateListener { animation ->
            val layoutParams =
                binding.wifiInfoLayout.getLayoutParams() as LinearLayout.LayoutParams
            val height = animation.getAnimatedValue() as Int
            layoutParams.height = height
            binding.wifiInfoLayout.setLayoutParams(layoutParams)
        }
        animator.start()

        // Called right after start(), so the 4 s delay stage runs in parallel with this 1 s
        // expansion.
        this.startDelayLoad()
    }

    private fun startDelayLoad() {
        binding.icDelayLoad.setVisibility(View.VISIBLE)
        val animator = ValueAnimator.ofFloat(0f, 360f)
        animator.addUpdateListener { animation ->
            val value = animation.getAnimatedValue() as Float
            binding.icDelayLoad.setRotation(value)
        }
        animator.setRepeatMode(ValueAnimator.RESTART)
        // repeatCount 3 gives four plays of 1000 ms, one full turn each, so the spinner ends after
        // about 4 s.
        animator.setRepeatCount(3)
        animator.setInterpolator(LinearInterpolator())
        animator.setDuration(1000)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.icDelayLoad.setImageResource(R.drawable.ic_success)
                binding.netDelayHeader.setBackground(getResources().getDrawable(R.drawable.bg_sec_head_half))
                // Chains to the final stage; the score and completion appear only after this end
                // callback.
                this@SecurityActivity.showDelayView()
            }
        })
        animator.start()
    }

    /**
     * First stage, started from initView: the same four-turn, 4 s spinner on icInfoLoad, whose end
     * shows the success icon and calls showWifi.
     */
    private fun startInfoRotateAnim() {
        val animator = ValueAnimator.ofFloat(0f, 360f)
        animator.addUpdateListener { animation ->
            val value = animation.getAnimatedValue() as Float
            binding.icInfoLoad.setRotation(value)
        }
        animator.setRepeatMode(ValueAnimator.RESTART)
        animator.setRepeatCount(3)
        animator.setInterpolator(LinearInterpolator())
        animator.setDuration(1000)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.icInfoLoad.setImageResource(R.drawable.ic_success)
                binding.wifiInfoHeader.setBackground(getResources().getDrawable(R.drawable.bg_sec_head_half))
                this@SecurityActivity.showWifi()
            }
        })
        animator.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the completion observer and releases the banner when the screen is destroyed.
        mTaskFinish.removeObservers(this)
        this.closeAndRecycleBannerAd()
    }

    /**
     * Reached only through the mTaskFinish observer. An interrupted check returns here without
     * finishing, leaving finish to the ad flow. Otherwise it stores the current time under the
     * network name, opens the recommendation page with the displayed score and "need", and
     * finishes.
     */
    private fun launchComplete() {
        this.dismissDialog()
        if (isInterrupted) {
            return
        }
        // With no WifiDetail the name is empty and saveCheckTime skips the write, so the next
        // launch still counts as due.
        val wifiName: String = if ((wifiDetail == null)) "" else wifiDetail!!.name
        SecurityActivity.Companion.saveCheckTime(wifiName, System.currentTimeMillis())
        RecommendPage.startRecommend(
            this,
            getResources().getString(R.string.net_check),
            getResources().getString(R.string.security_score),
            binding.secScore.getText().toString(),
            FeatureType.SECURITY_CHECK,
            null,
            "event_finish_page_show",
            "security_check_page",
            null,
            "need"
        )
        this.finish()
    }

    companion object {
        const val WIFI_DETAIL: String = "wifi_detail"
        const val SOURCE: String = "source"

        /**
         * 30 minutes is 1,800,000 ms; this is a var, so a change applies to every later isCheckDue
         * call.
         */
        var intervalTime: Long = TimeUnit.MINUTES.toMillis(30)

        /**
         * Opens the check screen only when isCheckDue reports the network as due. Otherwise it
         * goes straight to the recommendation page with the complete-content text, an empty score
         * and "finish".
         */
        @JvmStatic
        fun launch(
            context: Context,
            wifiDetail: WifiDetail,
            source: String,
        ) {
            if (isCheckDue(wifiDetail.name)) {
                val intent = Intent(context, SecurityActivity::class.java)
                intent.putExtra(SecurityActivity.Companion.WIFI_DETAIL, wifiDetail)
                intent.putExtra(SecurityActivity.Companion.SOURCE, source)
                context.startActivity(intent)
            } else {
                RecommendPage.startRecommend(
                    context,
                    context.getResources().getString(R.string.net_check),
                    context.getResources().getString(R.string.complete_content),
                    "",
                    FeatureType.SECURITY_CHECK,
                    null,
                    "event_finish_page_show",
                    "security_check_page",
                    null,
                    "finish"
                )
            }
        }

        /**
         * Times are keyed by network name. Example: saved at t, then at t + 1,800,000 ms the
         * difference equals intervalTime and is not greater, so the check is not due; one
         * millisecond later it is.
         */
        fun isCheckDue(wifiName: String): Boolean {
            // -1 means this network has never been checked
            val lastTime = BoolPrefs.getLong(wifiName, -1L)
            if (lastTime == -1L) {
                return true
            }
            return System.currentTimeMillis() - lastTime > SecurityActivity.Companion.intervalTime
        }

        /**
         * Ignores an empty name or a negative time, so -1 is never stored as a real check time.
         */
        fun saveCheckTime(wifiName: String, time: Long) {
            if (wifiName.length == 0) {
                return
            }
            if (time < 0) {
                return
            }
            BoolPrefs.putLong(wifiName, time)
        }
    }
}
