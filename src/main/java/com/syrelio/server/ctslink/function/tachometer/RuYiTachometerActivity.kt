/*
 * Runs a network speed test screen: the view model measures download, then upload and ping, and
 * the activity mirrors its LiveData into text labels, two graphs and three loading spinners.
 * initObservers starts a test straight away. When download succeeds, the wifi animation plays out
 * and the upload begins. When the view model reports finished, the inherited executeTask is
 * called, and createRunnableInfo supplies the action, openResult, which saves a record and opens
 * the result screen. The start button's tag holds the running state shared by the start/cancel
 * toggle and the history button, and the three spinner animators are owned here and released in
 * resetViews.
 */
package com.syrelio.server.ctslink.function.tachometer

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import app.main.core.common.base.dialog.ExitDialog
import app.main.core.common.databinding.ActivityTachometerBinding
import app.main.core.common.feature.safety.SafetyResultDialog
import app.main.core.common.feature.speed.ResultInfo
import app.main.core.common.feature.speed.ResultStore
import app.main.core.common.feature.speed.model.ResultRecord
import app.main.core.common.utils.FormatUtils
import app.main.core.common.utils.NetworkChecker
import app.stats.event.Analytics
import app.stats.event.AnalyticsParams
import com.zenralix.matrix.SystemInfo
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
import com.syrelio.server.ctslink.function.complete.RuYiResultActivity
import com.syrelio.server.ctslink.utils.AnimationHelper
import com.syrelio.server.ctslink.utils.setInvisible
import com.syrelio.server.ctslink.utils.setVisible

class RuYiTachometerActivity :
    RuYiBaseTaskRunActivity<RuYiTachometerViewModel, ActivityTachometerBinding>() {

    /**
     * These three are non-null only between startLoadingAnim and resetViews.
     */
    private var animatorJitter: Animator? = null
    private var animatorPacketLoss: Animator? = null
    private var animatorDelay: Animator? = null
    private var wifiAnimHelper: RuYiWifiAnimHelper? = null
    private var exitDialog: ExitDialog? = null
    private var safetyDialog: SafetyResultDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_tachometer
    override fun getViewModelClass(): Class<RuYiTachometerViewModel> =
        RuYiTachometerViewModel::class.java

    @SuppressLint("SetTextI18n")
    override fun initObservers() {
        viewModel.loadUrls()

        // Each non-null value updates the label to one decimal place and appends a point to the
        // graph; null emissions are ignored.
        viewModel.downloadProgress.observe(this) { progress ->
            progress?.let {
                binding.tvDownloadSpeed.text = FormatUtils.format(it, 1)
                binding.downloadGraphView.addValue(it)
            }
        }

        viewModel.uploadProgress.observe(this) { progress ->
            progress?.let {
                binding.tvUploadSpeed.text = FormatUtils.format(it, 1)
                binding.uploadGraphView.addValue(it)
            }
        }

        viewModel.wifiName.observe(this) { wifiName ->
            wifiName?.let { binding.tvWifiName.text = it }
        }
        viewModel.wifiIcon.observe(this) { iconResId ->
            iconResId?.let { binding.ivWifiIcon.setImageResource(it) }
        }

        viewModel.downloadSuccess.observe(this) { success ->
            if (success == true) {
                // The upload starts only inside animateOut's completion callback, and the check
                // animation restarts for the upload phase.
                wifiAnimHelper?.animateOut {
                    viewModel.startUpload()
                    wifiAnimHelper?.startCheck()
                }
            }
        }

        // Any emission, whatever its value, shows the safety dialog.
        viewModel.networkError.observe(this) {
            showSafetyResult()
        }

        viewModel.finished.observe(this) { finished ->
            if (finished == true) {
                // Only a true value hands off to executeTask; false or null does nothing.
                executeTask()
            }
        }

        viewModel.pingResult.observe(this) { ping ->
            ping?.let {
                binding.ivNetDelayValue.text = it.delay
                binding.ivNetPacketLossValue.text = it.packetLoss
                binding.ivNetJitterValue.text = it.jitter
                // Ping values arriving swap the spinners for the result values.
                updateResultViews(true)
            }
        }

        viewModel.updateWifiInfo()
        // Called after every observer is attached, so a test starts on entry without a tap.
        startTest()
    }

    override fun initViews() {
        setupViews()
        bindClickListeners()
    }

    private fun setupViews() {
        // May be null when the activity was started without the extra; it is logged as is.
        val source = intent.getStringExtra("source")
        AnalyticsParams().apply {
            put("source", source)
        }.let { params ->
            Analytics.logEventWithParams("event_speed_test_page_show", params.build())
        }
        binding.uploadGraphView.apply {
            setCurvePaintColor(Color.parseColor("#FF49CBAE"))
            setGradientColors(Color.parseColor("#FFB7F2E5"), Color.parseColor("#00B7F2E5"))
        }
        wifiAnimHelper = RuYiWifiAnimHelper(binding.testingAnim)
        // Reassigning layoutParams, rather than only mutating them, makes the new height take
        // effect.
        binding.statusBarHolder.layoutParams = binding.statusBarHolder.layoutParams.apply {
            height = SystemInfo.n(this@RuYiTachometerActivity)
        }
    }

    private fun bindClickListeners() {
        binding.btnBack.setOnClickListener { onBackPressed() }
        // The button's tag is true while a test is running
        binding.tvStartTest.run {
            setOnClickListener {
                // Tag true means running, so a tap cancels; any other tag, including an unset one,
                // starts a test.
                if (it.tag == true) {
                    resetTest()
                } else {
                    startTest()
                }
            }
        }
        binding.btnHistory.setOnClickListener {
            // While a test runs, leaving for history needs confirmation through the exit dialog.
            if (binding.tvStartTest.tag == true) {
                showExitDialog()
            } else {
                resetTest()
                RuYiTachometerHistoryActivity.start(this@RuYiTachometerActivity, "event_speed_test_page_show")
            }
        }
    }

    private fun openResult() {
        // Each early return leaves the screen as it is: the result opens only when download,
        // upload, ping and its jitter are all non-null and the network is available.
        val download = viewModel.downloadProgress.value ?: return
        val upload = viewModel.uploadProgress.value ?: return
        val ping = viewModel.pingResult.value ?: return
        ping.jitter ?: return

        if (!NetworkChecker.isAvailable(this)) return

        ResultStore.apply {
            val record = ResultRecord(System.currentTimeMillis(), download, upload)
            save(record)
        }

        ResultInfo(
            download = download,
            upload = upload,
            delay = ping.delay!!,
        ).let { info ->
            RuYiResultActivity.start(this, info)
            // Finishing means back from the result screen does not return to this test.
            finish()
        }
    }

    override fun createRunnableInfo(context: Context): RunnableInfo {
        return RunnableInfo({
            openResult()
        }, 0, "network_score_page")
    }

    /**
     * Builds new animators on each call; resetViews cancels them and clears the references.
     */
    private fun startLoadingAnim() {
        animatorJitter = AnimationHelper.createInfiniteRotation(binding.ivLoadingJitter, 1000L)
        animatorPacketLoss = AnimationHelper.createInfiniteRotation(binding.ivLoadingPacketLoss, 1000L)
        animatorDelay = AnimationHelper.createInfiniteRotation(binding.ivLoadingDelay, 1000L)
        animatorDelay?.start()
        animatorPacketLoss?.start()
        animatorJitter?.start()
    }

    /**
     * With true, the three values are shown and the spinners hidden; with false, the reverse.
     */
    private fun updateResultViews(show: Boolean) {
        binding.run {
            if (show) {
                ivNetJitterValue.setVisible()
                ivNetPacketLossValue.setVisible()
                ivNetDelayValue.setVisible()
                ivLoadingDelay.setInvisible()
                ivLoadingPacketLoss.setInvisible()
                ivLoadingJitter.setInvisible()
            } else {
                ivNetJitterValue.setInvisible()
                ivNetPacketLossValue.setInvisible()
                ivNetDelayValue.setInvisible()
                ivLoadingDelay.setVisible()
                ivLoadingPacketLoss.setVisible()
                ivLoadingJitter.setVisible()
            }
        }
    }

    private fun startTest() {
        binding.tvStartTest.run {
            text = "取消测速"
            // Marks the test as running for both click handlers.
            tag = true
        }
        viewModel.restart()
        startLoadingAnim()
        wifiAnimHelper?.startCheck()
        Analytics.logEvent("event_speed_test_start_click")
        updateResultViews(false)
    }

    private fun resetTest() {
        binding.tvStartTest.run {
            // Cleared first so the button and history handler treat the test as stopped.
            tag = false
        }
        viewModel.reset()
        wifiAnimHelper?.reset()
        binding.uploadGraphView.clearValues()
        binding.downloadGraphView.clearValues()
        binding.tvStartTest.run {
            text = "重新测速"
        }
        resetViews()
    }

    /**
     * After the spinners are cancelled, the placeholder dashes are shown in place of the spinners
     * through updateResultViews(true).
     */
    private fun resetViews() {
        animatorDelay?.cancel()
        animatorPacketLoss?.cancel()
        animatorJitter?.cancel()
        animatorDelay = null
        animatorPacketLoss = null
        animatorJitter = null
        binding.ivNetDelayValue.text = "—"
        binding.ivNetPacketLossValue.text = "—"
        binding.ivNetJitterValue.text = "—"
        updateResultViews(true)
    }

    private fun showSafetyResult() {
        // Created once and reused for later network errors.
        if (safetyDialog == null) {
            safetyDialog = SafetyResultDialog()
        }
        safetyDialog?.show(this)
    }

    private fun showExitDialog() {
        if (exitDialog == null) {
            exitDialog = ExitDialog()
        }
        // Confirming in the exit dialog resets the test and opens history; closing only dismisses
        // it.
        exitDialog?.show(
            TestCallback(createDefaultBackListener()),
            supportFragmentManager
        )
    }

    /**
     * The wrapped base listener is stored, but neither handler calls it.
     */
    inner class TestCallback(val base: BackDialogListener) : BackDialogListener {
        override fun onContinue() {
            exitDialog?.dismiss()
            resetTest()
            RuYiTachometerHistoryActivity.start(this@RuYiTachometerActivity, "event_speed_test_page_show")
        }

        override fun onClose() {
            exitDialog?.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any running spinners before the activity goes away.
        resetViews()
        safetyDialog?.dismiss()
    }

    companion object Launcher {
        /**
         * The source extra is read in setupViews and logged with the page-show event.
         */
        fun start(context: Context, source: String) {
            context.startActivity(
                Intent(context, RuYiTachometerActivity::class.java).apply {
                    putExtra("source", source)
                }
            )
        }
    }

}
