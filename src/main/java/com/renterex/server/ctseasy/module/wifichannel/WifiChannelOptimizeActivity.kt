package com.renterex.server.ctseasy.module.wifichannel

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.os.Handler
import android.os.Looper
import com.jalritec.ui.base.BaseActivity
import com.jalritec.ui.base.BaseViewModel
import com.renterex.server.ctseasy.databinding.ActivityWifiChannelOptimizateBinding
import com.renterex.server.ctseasy.module.complete.FeatureType
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity
import com.syrelio.server.ctslink.R
import wifiimpl.WifiControllerImpl
import kotlin.math.abs

/**
 * Channel check: reads the nearby networks, counts how many share or overlap the channel of the
 * connected network, picks the least crowded channel, shows the progress and then opens the
 * finish page with the result (WifiChannelResultFragment).
 */
class WifiChannelOptimizeActivity : BaseActivity<BaseViewModel, ActivityWifiChannelOptimizateBinding>() {

    private val handler = Handler(Looper.getMainLooper())
    private var progress = 0
    private var result: String = ""
    private var source: String? = null

    private val tick = object : Runnable {
        override fun run() {
            progress += 2
            showProgress()
            if (progress >= 100) {
                openResult()
            } else {
                handler.postDelayed(this, STEP_MS)
            }
        }
    }

    override fun getBindLayout(): Int = R.layout.activity_wifi_channel_optimizate

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun initView() {
        source = intent.getStringExtra(EXTRA_SOURCE)
        binding.imgBack.setOnClickListener { finish() }
        result = analyse()
        showProgress()
        handler.postDelayed(tick, STEP_MS)
    }

    private fun showProgress() {
        binding.progressBar.progress = progress
        binding.tvProgress.text = "$progress%"
        binding.tvStatus.text = when {
            progress < 35 -> "正在扫描周边WiFi…"
            progress < 70 -> "正在分析信道干扰…"
            else -> "正在选择最佳信道…"
        }
    }

    @SuppressLint("MissingPermission")
    private fun analyse(): String {
        val manager = WifiControllerImpl.getInstance().systemManager
        val results: List<ScanResult> = try {
            manager.scanResults ?: emptyList()
        } catch (e: SecurityException) {
            emptyList()
        }
        val current = channelOf(manager.connectionInfo?.frequency ?: 0)
        val channels = results.map { channelOf(it.frequency) }.filter { it > 0 }
        if (current <= 0) {
            return "周边共${results.size}个WiFi，信道检测完成"
        }
        fun crowd(channel: Int) = channels.count { overlaps(it, channel) } - if (overlaps(current, channel)) 1 else 0
        val candidates = if (current <= 14) listOf(1, 6, 11) else channels.filter { it > 14 }.distinct() + current
        val best = candidates.minByOrNull { crowd(it) } ?: current
        val interference = crowd(current)
        return if (best == current || crowd(best) >= interference) {
            "当前信道$current 干扰最少（${interference}个网络），已是最佳信道"
        } else {
            "信道$current 有${interference}个网络干扰，建议切换至信道$best"
        }
    }

    private fun openResult() {
        if (isFinishing) {
            return
        }
        NewRecommandActivity.Companion.startRecommendSimple(
            this, "信道优化", result, null,
            FeatureType.NETWORK_CHANNEL_OPTIMIZE, "event_finish_page_show", source, null
        )
        finish()
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_SOURCE = "source"
        private const val STEP_MS = 60L

        /** Channel number of a 2.4 GHz or 5 GHz frequency in MHz; 0 when unknown. */
        fun channelOf(frequency: Int): Int = when {
            frequency == 2484 -> 14
            frequency in 2412..2472 -> (frequency - 2407) / 5
            frequency in 5000..5900 -> (frequency - 5000) / 5
            else -> 0
        }

        /** 2.4 GHz channels closer than 5 apart overlap; 5 GHz channels only when equal. */
        private fun overlaps(a: Int, b: Int): Boolean =
            if (a <= 14 && b <= 14) abs(a - b) < 5 else a == b

        @JvmStatic
        fun start(context: Context, source: String) {
            val intent = Intent(context, WifiChannelOptimizeActivity::class.java)
            intent.putExtra(EXTRA_SOURCE, source)
            context.startActivity(intent)
        }
    }
}
