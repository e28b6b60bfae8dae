/*
 * Runs a timed, animated progress screen for one of three feature types chosen by an int intent
 * extra, then opens a recommendation page with a result message. initView reads the type and
 * source first. setTitleContent then fills the texts, the result message, the shared recommendType
 * and the ad page name, and loads the tip list. startAnim plays the Lottie views, cycles the tips
 * and posts message 1 to fire ten seconds later. When it fires, goNext stores a completion
 * timestamp and leaves; backing out instead goes through a confirm dialog and an ad. The companion
 * uses those timestamps to decide whether to show this screen at all or skip straight to the
 * result page.
 */
package com.renterex.server.ctseasy.module.expand

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.animation.LinearInterpolator
import android.widget.TextView
import app.dialog.ConfirmStopDialog
import ads.AdsManager.INSTANCE as AdsManager
import analytics.EventTracker
import com.airbnb.lottie.LottieDrawable
import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.databinding.ActivityFuncPageBinding
import com.renterex.server.ctseasy.module.complete.FeatureType
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity
import com.renterex.server.ctseasy.module.complete.RecommendPage
import com.renterex.server.ctseasy.module.home.MainActivity
import com.zenralix.matrix.ActivityUtils
import com.jalritec.ui.base.BaseActivity
import com.jalritec.ui.base.BaseViewModel
import com.syrelio.server.ctslink.R
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import prefs.BoolPrefs

class FuncPageActivity : BaseActivity<BaseViewModel, ActivityFuncPageBinding>() {
    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    /**
     * Set after the delayed message has been handled; from then on, every onResume calls goNext
     * again.
     */
    private var isFinished: Boolean = false
    private var moveAnimator: ValueAnimator? = null

    /**
     * Headline result text chosen by setTitleContent and passed to RecommendPage.startRecommend.
     */
    private var complete_result = ""

    /**
     * Overwritten in initView from EXTRA_SOURCE; the string template there turns a missing extra
     * into the text "null", so "home" remains only when intent is null.
     */
    private var source = "home"

    /**
     * Tip lines shown one per animation cycle; the initial capacity of 4 does not limit how many
     * can be added.
     */
    private var secTexts = ArrayList<String>(4)

    /**
     * Index into secTexts of the tip being shown; onAnimationRepeat advances it by one.
     */
    private var animTextIndex = 0

    /**
     * Ad placement name used both for the banner and for the interrupt ad in loadInterruptAd.
     */
    private var mPageName = ""

    /**
     * Copy of the companion's shared recommendType taken in setTitleContent, so a later write to
     * that field by startPageOrComplete does not change the page this activity opens.
     */
    private var mRecommendType: FeatureType = FeatureType.NONE

    /**
     * Runs on the main thread; what == 1 is the ten-second completion timer posted by startAnim,
     * and returning false lets the Handler's own handleMessage run too.
     */
    private val handler: Handler = Handler(Looper.getMainLooper()) {
        if (it.what == 1) {
            goNext()
            isFinished = true
        }
        false
    }

    /**
     * The dialog is closed before finish so it does not outlive the activity, and the next page is
     * started before this one finishes.
     */
    private fun goNext() {
        dismissDialog()
        jumpCompleteActivity()
        finish()
    }

    /**
     * Stops only the animations that are running; used by the interrupt path and by onDestroy.
     */
    private fun cancelAnim() {
        if (binding.funcAnim.isAnimating) {
            binding.funcAnim.cancelAnimation()
        }
        if (binding.func2Anim.isAnimating) {
            binding.func2Anim.cancelAnimation()
        }
        moveAnimator?.let {
            if (it.isStarted) {
                it.cancel()
            }
        }

    }

    private fun dismissDialog() {
        exitDialog?.let {
            if (it.isShowing) {
                it.close()
            }
        }
    }

    /**
     * A new dialog replaces this one on every back press.
     */
    var exitDialog: ConfirmStopDialog? = null

    /**
     * Overwritten in initView from EXTRA_TYPE, defaulting to 1 (HW_ACCELERATE) when the extra is
     * absent.
     */
    private var mType = HW_ACCELERATE
    override fun getBindLayout(): Int = R.layout.activity_func_page

    /**
     * Appends to secTexts on each call. An unknown type adds a single empty string, so
     * showSecCheck still has one entry to display.
     */
    private fun initSecCheckTips() {
        val stringArray: Array<String>
        when (mType) {
            HW_ACCELERATE -> {
                stringArray = resources.getStringArray(R.array.hw_acc)
            }

            SECURITY_TESTING -> {
                stringArray = resources.getStringArray(R.array.sec_checks)
            }

            NET_OPTIMIZE -> {
                stringArray = resources.getStringArray(R.array.net_opts)
            }

            else -> {
                stringArray = arrayOf("")
            }
        }
        stringArray.forEach {
            secTexts.add(it)
        }
    }

    /**
     * Writes the current time under the feature's preference key, which the companion's due checks
     * compare with intervalTime. For example, if acceleration finishes at time T, a call at T+10
     * min finds 10 < 30 minutes and skips to the result page.
     */
    private fun jumpCompleteActivity() {
        val item2: String
        val scenefeature: String
        when (mRecommendType) {
            FeatureType.HARDWARE_ACCELERATED -> {
                // random() over 0..20 is inclusive, so the shown figure is 120 to 140; a draw of 7
                // gives 127.
                item2 =
                    "已加速" + ((0..20).random() + 120) + "%"
                scenefeature = "speed_up_page"
                BoolPrefs.putLong(
                    "config_hardware_acceleration",
                    System.currentTimeMillis()
                )
            }

            FeatureType.SECURITY_CHECK -> {
                item2 = "网络安全已优化完成"
                scenefeature = "security_check_page"
                BoolPrefs.putLong(
                    "config_security_check",
                    System.currentTimeMillis()
                )
            }

            FeatureType.NETWORK_OPTIMIZE -> {
                item2 = "网络已优化至最佳"
                scenefeature = "network_optimize_page"
                BoolPrefs.putLong(
                    "config_network_optimize",
                    System.currentTimeMillis()
                )
            }

            else -> {
                item2 = ""
                scenefeature = ""
            }
        }
        // status "need" marks this full-run path, whereas the companion's skip path passes
        // "finished".
        RecommendPage.startRecommend(
            this,
            complete_result,
            item2,
            type = mRecommendType,
            logClickEventName = "event_finish_page_show",
            pageName = scenefeature,
            status = "need"
        )
    }

    /**
     * mType must be read before setTitleContent, setLottieAnim, startAnim and trace, because each
     * of them branches on it.
     */
    override fun initView() {

        intent?.run {
            mType = getIntExtra(EXTRA_TYPE, 1)
            source = "${getStringExtra(EXTRA_SOURCE)}"

        }
        setTitleContent()
        binding.icBack.setOnClickListener {
            onBackPressed()
        }
        setLottieAnim()
        startAnim()
        trace()


    }

    /**
     * The pending message is removed first so goNext cannot run while the ad flow is in progress.
     * The callback given to showAdOrRun also opens MainActivity for the security type before
     * finishing.
     */
    private fun loadInterruptAd() {
        handler.removeMessages(1)
        cancelAnim()
        // ads
        AdsManager.showAdOrRun(this, mPageName) {
            if (mType == SECURITY_TESTING) {
                lauchMain(this)
            }
            finish()
        }
    }

    /**
     * Any exception from startActivity is caught and printed, so the caller still reaches finish.
     */
    private fun lauchMain(context: Context) {
        try {
            val intent = Intent(context, MainActivity::class.java)
            intent.flags = 0x1000_0000
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only hardware acceleration configures func2Anim, which matches startAnim playing it only for
     * that type; an unknown type configures neither view.
     */
    private fun setLottieAnim() {
        when (mType) {
            HW_ACCELERATE -> {
                binding.funcAnim.setAnimation("anim/chip_anim.json")
                binding.funcAnim.repeatMode = LottieDrawable.RESTART
                binding.funcAnim.repeatCount = LottieDrawable.INFINITE

                binding.func2Anim.setAnimation("anim/light_boost.json")
                binding.func2Anim.repeatMode = LottieDrawable.RESTART
                binding.func2Anim.repeatCount = LottieDrawable.INFINITE

            }

            SECURITY_TESTING -> {
                binding.funcAnim.setAnimation("anim/security_testing.json")
                binding.funcAnim.repeatMode = LottieDrawable.RESTART
                binding.funcAnim.repeatCount = LottieDrawable.INFINITE
            }

            NET_OPTIMIZE -> {
                binding.funcAnim.setAnimation("anim/net_optimize.json")
                binding.funcAnim.repeatMode = LottieDrawable.RESTART
                binding.funcAnim.repeatCount = LottieDrawable.INFINITE
            }

        }

    }

    /**
     * For an unknown type no branch runs: complete_result and mPageName stay empty, and
     * mRecommendType takes whatever the shared recommendType last held.
     */
    private fun setTitleContent() {
        when (mType) {
            HW_ACCELERATE -> {
                binding.funcTitle.text = resources.getString(R.string.hw_accelerate)
                binding.funcDesc.text = resources.getString(R.string.hw_acc_desc)
                complete_result = resources.getString(R.string.accelerate_ok)
                recommendType = FeatureType.HARDWARE_ACCELERATED
                mPageName = "speed_up_after_standalone"
            }

            SECURITY_TESTING -> {
                binding.funcTitle.text = resources.getString(R.string.security_testing)
                binding.funcDesc.text = resources.getString(R.string.security_desc)
                complete_result = resources.getString(R.string.testing_ok)
                recommendType = FeatureType.SECURITY_CHECK
                mPageName = "security_check_after_standalone"
            }

            NET_OPTIMIZE -> {
                binding.funcTitle.text = resources.getString(R.string.net_optimize)
                binding.funcDesc.text = resources.getString(R.string.net_opt_desc)
                complete_result = resources.getString(R.string.optimize_ok)
                recommendType = FeatureType.NETWORK_OPTIMIZE
                mPageName = "network_optimize_after_standalone"
            }
        }
        mRecommendType = recommendType
        initSecCheckTips()
        AdsManager.loadBannerAd(this, mPageName)
    }

    /**
     * super is not called, so the screen is left only through the dialog's stop action or the
     * timer.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    /**
     * The dialog is always stored in exitDialog, but it is shown only when ActivityUtils reports
     * the activity as visible.
     */
    private fun showExitDialog() {
        exitDialog = ConfirmStopDialog(this).also { dialog ->
            val sourcePage = when (mType) {
                HW_ACCELERATE -> {
                    "speed_up_page"
                }

                SECURITY_TESTING -> {
                    "security_check_page"
                }

                NET_OPTIMIZE -> {
                    "network_optimize_page"
                }

                else -> {
                    ""
                }

            }
            dialog.setSource(sourcePage)
            // Closes the dialog, then cancels the timer and animations and runs the ad flow
            // through loadInterruptAd.
            dialog.setStopListener { _ ->
                dialog.close()
                loadInterruptAd()
            }
            if (ActivityUtils.isActivityVisible(this)) {
                dialog.show()
            }
        }
    }

    private fun startAnim() {
        binding.funcAnim.playAnimation()
        if (mType == HW_ACCELERATE) {
            binding.func2Anim.playAnimation()
        }
        startAnimTexts(binding.funcDesc)
        // Ten seconds (10 * 1000 ms) after the animations start, message 1 triggers goNext.
        handler.sendEmptyMessageDelayed(1, 10 * 1000L)

    }

    /**
     * The step is the view's height, or 30 dp when the height is still 0 before layout. Values run
     * 1→0→-1 over 2000 ms, so the text slides from one step below to one step above while alpha =
     * 1-|v| fades it in and then out. For example, with a 60 px step at v=1, translationY is 60
     * and alpha is 0.
     */
    private fun startAnimTexts(textView: TextView) {
        // Cancels any animator that has started and detaches its listeners before a new one
        // replaces it.
        moveAnimator?.let {

            if (it.isStarted) {
                it.cancel()
                it.removeAllListeners()
                it.removeAllUpdateListeners()
                moveAnimator = null
            }

        }

        val translationStep = textView.height.takeIf { it != 0 } ?: ActivityUtils.dpToPx(this, 30)
        showSecCheck()
        moveAnimator = ValueAnimator.ofFloat(1f, 0f, -1f).apply {
            addUpdateListener { animator ->
                val animatedValue = animator.animatedValue as Float
                textView.translationY = animatedValue * translationStep
                textView.alpha = (1 - abs(animatedValue))
            }
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            duration = 2000L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                }

                // Each 2 s repeat shows the next tip. With three tips, indices 0 to 2 cover six
                // seconds, and index 3 makes showSecCheck blank the text and cancel the animator
                // before the ten-second timer fires.
                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    binding.funcDesc.text = ""
                    binding.funcDesc.translationY = 0f
                    animTextIndex = (animTextIndex + 1)
                    showSecCheck()
                }
            })
            start()
        }
    }

    /**
     * An empty list resets the index and leaves the text unchanged; an index past the end clears
     * the text and stops the cycling.
     */
    private fun showSecCheck() {
        if (secTexts.isEmpty()) {
            animTextIndex = 0
            return
        }
        if (animTextIndex >= secTexts.size) {
            binding.funcDesc.text = ""
            moveAnimator?.cancel()
            return
        }
        binding.funcDesc.text = secTexts[animTextIndex]
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending message so goNext cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        cancelAnim()
    }

    override fun onResume() {
        super.onResume()
        if (isFinished)
            goNext()
    }

    companion object {
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_SOURCE = "source"

        const val HW_ACCELERATE = 1
        const val SECURITY_TESTING = 2
        const val NET_OPTIMIZE = 3

        /**
         * 30 minutes, which is 1,800,000 ms; it is a var, so other code can change the cooldown.
         */
        var intervalTime = TimeUnit.MINUTES.toMillis(30)

        /**
         * Shared mutable state written by both setTitleContent and startPageOrComplete.
         */
        var recommendType: FeatureType = FeatureType.NONE

        /**
         * 硬件加速
         */
        fun isHardwareAccelDue(): Boolean {
            // A missing key reads as 0, so the elapsed time is the whole current epoch time and
            // the first run is due.
            return System.currentTimeMillis() - BoolPrefs.getLong(
                "config_hardware_acceleration", 0
            ) > intervalTime
        }

        /**
         * 安全检测
         */
        fun isSecurityCheckDue(): Boolean {
            return System.currentTimeMillis() - BoolPrefs.getLong(
                "config_security_check", 0
            ) > intervalTime
        }

        /**
         * 网络优化
         */
        fun isNetOptimizeDue(): Boolean {
            return System.currentTimeMillis() - BoolPrefs.getLong(
                "config_network_optimize", 0
            ) > intervalTime
        }

        /**
         * && binds tighter than ||, so each type is checked only against its own timestamp. The
         * skip path writes no timestamp, so later calls keep skipping until the earlier run's 30
         * minutes have passed.
         */
        fun startPageOrComplete(cxt: Context, type: Int, source: String) {

            if (type == HW_ACCELERATE && isHardwareAccelDue() ||
                    type == SECURITY_TESTING && isSecurityCheckDue() ||
                    type == NET_OPTIMIZE && isNetOptimizeDue()) {
                cxt.startActivity(
                    Intent(cxt, FuncPageActivity::class.java).apply {
                        putExtra(EXTRA_TYPE, type)
                        putExtra(EXTRA_SOURCE, source)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                )
            } else { //跳过扫描/加速 直接跳转完成页

                val complete_result: String
                val item2: String
                val scenefeature: String
                // An unknown type gets empty texts and passes on the recommendType last stored in
                // the shared field.
                when (type) {
                    HW_ACCELERATE -> {
                        complete_result = cxt.resources.getString(R.string.accelerate_ok)
                        recommendType = FeatureType.HARDWARE_ACCELERATED
                        item2 = "您的硬件已优化至最佳"
                        scenefeature = "speed_up_page"
                    }

                    SECURITY_TESTING -> {
                        complete_result = cxt.resources.getString(R.string.testing_ok)
                        recommendType = FeatureType.SECURITY_CHECK
                        item2 = "您的网络当前状况极佳"
                        scenefeature = "security_check_page"
                    }

                    NET_OPTIMIZE -> {
                        complete_result = cxt.resources.getString(R.string.optimize_ok)
                        recommendType = FeatureType.NETWORK_OPTIMIZE
                        item2 = "您的网络已优化至最佳"
                        scenefeature = "network_optimize_page"
                    }

                    else -> {
                        complete_result = ""
                        item2 = ""
                        scenefeature = ""
                    }
                }
                RecommendPage.startRecommend(
                    cxt,
                    complete_result,
                    item2,
                    type = recommendType,
                    logClickEventName = "event_finish_page_show",
                    pageName = scenefeature,
                    status = "finished"
                )
            }
        }

    }

    /**
     * Logs a page-show event with the source for each known type; an unknown type logs nothing.
     */
    private fun trace() {
        when (mType) {
            HW_ACCELERATE -> {
                EventTracker.of(App.instance).track("event_speed_up_page_show", "source", source)
            }

            SECURITY_TESTING -> {
                EventTracker.of(App.instance)
                    .track("event_security_check_page_show", "source", source)
            }

            NET_OPTIMIZE -> {
                EventTracker.of(App.instance)
                    .track("event_network_optimize_page_show", "source", source)
            }
        }
    }
}
