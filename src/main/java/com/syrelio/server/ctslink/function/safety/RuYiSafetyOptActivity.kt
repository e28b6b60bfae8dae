/*
 * Runs a Wi-Fi safety check screen. The Wi-Fi item comes from the intent or the view model's
 * connected network. If checkSafety already passes, the screen goes straight to the result page;
 * otherwise it shows a loading state and two expanding groups whose lists come from view-model
 * LiveData. When the safe group finishes expanding, a score is shown and executeTask runs; the
 * block in createRunnableInfo opens the result page and finishes. An offline signal stops the
 * animations and shows a one-time dialog.
 */
package com.syrelio.server.ctslink.function.safety

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
import com.syrelio.server.ctslink.function.complete.RuYiResultActivity
import com.syrelio.server.ctslink.function.complete.RuYiResultType

import core.tracking.event.Analytics
import core.tracking.event.AnalyticsParams
import core.module.base.app.databinding.SafetyOptBinding
import core.module.base.app.ext.hide
import core.module.base.app.ext.show
import core.module.base.app.feature.dialog.SafetyResultDialog
import core.module.base.app.feature.result.ResultData
import h.m.b.a.m.a0.WifiItem
import core.module.base.app.utils.lottie.LottieUtils

class RuYiSafetyOptActivity : RuYiBaseTaskRunActivity<RuYiSafetyOptViewModel, SafetyOptBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.ruyi_activity_safety_opt
    }

    override fun getViewModelClass(): Class<RuYiSafetyOptViewModel> {
        return RuYiSafetyOptViewModel::class.java
    }

    companion object Launcher {
        /**
         * FLAG_ACTIVITY_CLEAR_TOP replaces any other flags. It reuses an instance of this screen
         * already in the task and closes the activities above it.
         */
        fun createIntent(cxt: Context, wifiItem: WifiItem?, source: String): Intent {
            val intent = Intent(cxt, RuYiSafetyOptActivity::class.java)
            intent.putExtra("key_wifi_info", wifiItem)
            intent.putExtra("key_source", source)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }

        fun startForResult(act: Activity, wifiItem: WifiItem?, source: String) {
            // Launches with request code 1068, then logs the click with the source as "location".
            act.startActivityForResult(createIntent(act, wifiItem, source), 1068)
            reportClick(source)
        }

        fun start(context: Context, wifiItem: WifiItem?, source: String) {
            context.startActivity(createIntent(context, wifiItem, source))
            reportClick(source)
        }

        fun reportClick(source: String?) {
            Analytics.logEventWithParams("event_security_check_click", AnalyticsParams().apply {
                put("location", source)
            }.build())
        }
    }

    private var wifiInfo: WifiItem? = null
    private val safeAdapter = RuYiSafeOptSafeAdapter()
    private val infoAdapter = RuYiSafetyOptInfoAdapter()
    private var resultDialog: SafetyResultDialog? = null

    override fun initObserver() {
        viewModel.getSafeItems().observe(this) { items ->
            safeAdapter.setNewInstance(items)
        }
        viewModel.getInfoItems().observe(this) { items ->
            infoAdapter.setNewInstance(items)
        }
        // Only an explicit true opens the dialog; false and null do nothing.
        viewModel.getOffline().observe(this) { isOffline ->
            if (isOffline == true) {
                showResultDialog()
            }
        }
    }

    override fun initData() {
        // Must run first, because checkSafety and refresh both read wifiInfo.
        readIntentExtras()
        val source = intent.getStringExtra("key_source")
        Analytics.logEventWithParams("event_security_check_page_show", AnalyticsParams().apply {
            put("source", source)
        }.build())
        if (viewModel.checkSafety(wifiInfo, this)) {
            openResultPage(viewModel.getSafetyScore(wifiInfo, this))
        } else {
            binding.llSafety.show()
            binding.lottie.show()
            binding.tvLoading.show()
            initItemSafe()
            setupInfoGroup()
        }
        // Runs in both branches: it repeats the checkSafety test and asks the view model to
        // refresh only when the test fails.
        ensureWifiInfo()
    }


    override fun createRunnableInfo(context: Context): RunnableInfo {
        // openResultPage and 1000L are passed to the base class, which executeTask uses after the
        // grade is shown.
        return RunnableInfo({
            openResultPage(viewModel.getSafetyScore(wifiInfo, this))
        }, 1000L, "security_check_page")
    }

    fun ensureWifiInfo() {
        val info = wifiInfo
        if (!viewModel.checkSafety(info, this)) {
            viewModel.refresh(info, this)
        }
    }

    fun showGrade(score: Int) {
        LottieUtils.reset(binding.lottie)
        binding.lottie.hide()
        binding.tvLoading.hide()
        binding.llGrade.show()
        binding.tvGrade.text = "$score"
    }

    fun setupInfoGroup() {
        binding.infoGroup.run {
            setRecyclerAdapter(infoAdapter)
            // The adapter is set before the view is added as a lifecycle observer, since its
            // expansion height depends on the item count.
            lifecycle.addObserver(this)
        }
    }

    fun initItemSafe() {
        binding.safeGroup.run {
            setRecyclerAdapter(safeAdapter)
            // The grade and the next task are triggered only by the safe group's expand end, not
            // the info group's.
            setSpreadEndListener { calculateAndShowGrade() }
            lifecycle.addObserver(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Formats the grade into the provider description, opens the result screen and finishes this
     * one.
     */
    fun openResultPage(grade: Int) {
        val resultData = ResultData(
            getString(R.string.ruyi_safety_opt_title),
            getString(R.string.ruyi_network_opt_result_provider_des, grade),
            getString(R.string.ruyi_network_opt_result_header),
            RuYiResultType.NETWORK_OPT
        )
        RuYiResultActivity.Launcher.start(this, resultData)
        finish()
    }

    fun calculateAndShowGrade() {
        val score = viewModel.randomizeScore(wifiInfo, this)
        showGrade(score)
        executeTask()
    }

    fun readIntentExtras() {
        // Falls back to the view model's connected Wi-Fi when no item was passed in.
        wifiInfo = intent.getParcelableExtra<WifiItem>("key_wifi_info") ?: viewModel.findConnectedWifi()
        intent.getStringExtra("key_source")
    }

    fun showResultDialog() {
        // The dialog is created lazily and reused. The isDialogShown and isAdded checks stop
        // repeated offline signals from showing it twice.
        if (resultDialog == null) resultDialog = SafetyResultDialog()
        binding.infoGroup.stopAnimations()
        binding.safeGroup.stopAnimations()
        LottieUtils.reset(binding.lottie)
        resultDialog?.let {
            if (!it.isDialogShown && !it.isAdded) it.showDialog(this, "RuYiSafetyOptActivity")
        }
    }
}
