/*
 * Shows a battery status page and hands off to the optimizing screen. Launcher.start first
 * compares a stored timestamp with a 30-minute window, so a recent optimization sends the user
 * straight to the result screen instead. initView records a page-show event with the "source"
 * extra and observes the view model's battery info, which updateBatteryViews renders. The optimize
 * button calls the base class's executeTask, which runs the Runnable from createRunnableInfo to
 * open RuYiBatteryOptimizingActivity with the same source.
 */
package com.syrelio.server.ctslink.function.battery

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
import com.syrelio.server.ctslink.function.complete.RuYiResultActivity
import core.analytics.event.EventParamsBuilder
import core.analytics.event.EventTracker
import core.mobile.booster.app.databinding.RuyiActivityBatteryOptimizationBinding
import core.mobile.booster.app.feature.model.BatteryOptimizationViewModel
import core.mobile.booster.app.feature.model.ResultInfo
import core.mobile.booster.app.util.PreferenceStore
import java.util.concurrent.TimeUnit

class RuYiBatteryOptimizationActivity :
    RuYiBaseTaskRunActivity<BatteryOptimizationViewModel, RuyiActivityBatteryOptimizationBinding>() {

    companion object Launcher {

        /**
         * Minimum gap, in milliseconds (30 × 60,000 = 1,800,000), between recorded optimizations
         * before this page is shown again.
         */
        private var optimizationInterval = TimeUnit.MINUTES.toMillis(30)

        fun start(context: Context, source: String?) {
            // With no stored time the default 0 makes the gap huge, so the page opens; a time
            // stored 10 minutes ago gives 600,000, below the window, so the result screen opens
            // instead.
            if (isOptimizationDue()) {
                val intent = Intent(context, RuYiBatteryOptimizationActivity::class.java)
                intent.putExtra("source", source)
                context.startActivity(intent)
            } else {
                RuYiResultActivity.start(context, ResultInfo("电池已优化至最佳"))
            }
        }

        fun isOptimizationDue(): Boolean {
            val optimizeTime =
                PreferenceStore.getLong("pre_battery_optimizing_time", 0L)
            val now = System.currentTimeMillis()
            // The comparison is strict, so exactly 30 minutes after the stored time is not yet
            // due.
            return now - optimizeTime > optimizationInterval
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ruyi_activity_battery_optimization
    }

    override fun getViewModelClass(): Class<BatteryOptimizationViewModel> {
        return BatteryOptimizationViewModel::class.java
    }

    /**
     * Assigned only when the observer receives non-null info; reading it before the first emission
     * throws.
     */
    lateinit var mBatteryInfo: BatteryOptimizationViewModel.BatteryInfo

    override fun initView() {
        val source = intent.getStringExtra("source")
        val params = EventParamsBuilder()
        params.put("source", source)
        EventTracker.onEventWithParams("event_battery_optimization_page_show", params.build())

        // Starts the gauge at zero until the first battery info arrives.
        binding.batteryProgress.setProcess(0)
        binding.titleBar.setOnBackCallBack { onBackPressed() }
        viewModel.batteryInfoLiveData().observe(this) { info ->
            if (info != null) {
                mBatteryInfo = info
                updateBatteryViews(mBatteryInfo)
            }
        }
        binding.btnOptimize.setOnClickListener {
            EventTracker.onEvent("event_battery_optimization_use_click")
            executeTask()
        }
    }

    override fun createRunnableInfo(context: Context): RuYiBaseTaskRunActivity.RunnableInfo {
        return RuYiBaseTaskRunActivity.RunnableInfo(
            Runnable {
                // Reads "source" again from this activity's intent so the next screen receives the
                // same value.
                RuYiBatteryOptimizingActivity.start(this, intent.getStringExtra("source"))
            },
            0L,
            "battery_optimization_page"
        )
    }

    fun updateBatteryViews(info: BatteryOptimizationViewModel.BatteryInfo) {
        binding.batteryProgress.setProcess(info.progress())
        binding.tvChargeState.text = if (info.isCharging()) "充电中" else "放电中"
        binding.tvTemperature.setText(info.temperature())
        binding.tvHealth.setText(info.health())
        binding.tvVoltage.setText(info.voltage())
        binding.tvCapacity.setText(info.capacity())
        binding.tvChargeTime.setText(info.chargeTime())
        // For level 80, value is "80%", and start..end covers exactly those three characters in
        // the formatted text.
        val progressValue = info.batteryLevel()
        val value = progressValue.toString() + "%"
        val text = resources.getString(R.string.ruyi_current_battery_value, value)
        val spannableString = SpannableString(text)
        val start = text.indexOf(value)
        val end = start + value.length
        val colorSpan = ForegroundColorSpan(Color.parseColor("#FF237EFB"))
        spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.tvBatteryValue.setText(spannableString)
    }
}
