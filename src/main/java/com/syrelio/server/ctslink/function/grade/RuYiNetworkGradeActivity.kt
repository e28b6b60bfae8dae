/*
 * Runs a staged Wi-Fi grading screen in which five rows animate one after another, and a ping
 * result decides what the DNS, latency and connectivity rows show. initView posts the first row's
 * open-ended spin and the ping request. The pingResult observer stores the formatted latency and
 * lets that spin end. Each row end calls onItemFinished, which picks the next row's text and
 * advances the adapter; after the last row it calls executeTask, and the RunnableInfo built here
 * leads to showResult. The launch entry skips all of this when the grade manager reports it is
 * ready.
 */
package com.syrelio.server.ctslink.function.grade

import android.content.Context
import android.content.Intent

import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
import com.syrelio.server.ctslink.databinding.ActivityNetworkGradeBinding
import com.renterex.server.ctseasy.module.complete.FeatureType
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity

import analytics.EventTracker
import com.app.base.core.model.grade.GradeItem
import com.app.base.core.model.grade.GradeListener
import com.app.base.core.helper.WifiSignalHelper

/**
 * The defaults are the ones the platform uses, because it creates activities through the
 * no-argument constructor.
 */
class RuYiNetworkGradeActivity(
    private val layoutId: Int = R.layout.activity_network_grade,
    private val viewModelClass: Class<RuYiNetworkGradeViewModel> = RuYiNetworkGradeViewModel::class.java
) : RuYiBaseTaskRunActivity<RuYiNetworkGradeViewModel, ActivityNetworkGradeBinding>(),
    GradeListener {
    /** 缓存延迟 */
    private var latency = ""

    /** 列表数据 */
    private val items = arrayListOf(
        GradeItem("信号强度", ""),
        GradeItem("DNS状态", ""),
        GradeItem("网络延迟", ""),
        GradeItem("网络连通性", ""),
        GradeItem("网络安全", ""),
    )

    /** 适配器 */
    private val adapter = RuYiNetworkGradeAdapter()

    /** 界面id */
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getViewModelClass(): Class<RuYiNetworkGradeViewModel> {
        return viewModelClass
    }

    override fun initObservers() {
        super.initObservers()
        // Each ping result is stored as display text, and it lets the first row's endless spin
        // finish, so that row's end starts the chain of onItemFinished calls.
        viewModel.pingResult.observe(this) { delay ->
            latency = formatLatency(delay)
            adapter.startCurrentAnimation()
        }
        viewModel.loadUrls()
    }

    override fun initView() {
        intent.getStringExtra("wifi_name").let {
            // Quote marks around the SSID are stripped, and a null name leaves only "已连接" after
            // the final trim; for example "\"Home\"" is shown as "已连接 Home".
            binding.wifiName.text = "已连接 ${it.orEmpty().trim('"')}".trim()
        }
        binding.recyclerView.adapter = adapter
        adapter.setListener(this)
        adapter.setNewInstance(items)

        // Posted so the RecyclerView has bound its rows first, because the adapter creates its
        // animators only while binding; the ping starts then, so its result finds them.
        binding.root.post {
            // Row 0 gets "强" and spins without end until the ping result arrives through the
            // observer.
            adapter.startScoring("强")
            viewModel.pingNetDelay()
        }
    }

    /** 创建执行任务信息 */
    override fun createRunnableInfo(context: Context): RuYiBaseTaskRunActivity.RunnableInfo {
        // The lambda given to the base class calls showResult, and onItemFinished reaches
        // executeTask only after the final row.
        return RuYiBaseTaskRunActivity.RunnableInfo({
            showResult()
        }, 0L, "network_score_page")

    }

    /** 延迟打分结束 */
    override fun onItemFinished(index: Int) {
        // index is the row that just finished, and result becomes the text of the row that advance
        // moves to next; after index 4, advance calls executeTask instead.
        val result = getStatusText(index)
        adapter.advance(result) {
            executeTask()
        }
    }

    /** 获取状态文本 */
    private fun getStatusText(index: Int): String {
        // The switch is on index + 1, the row about to start. With a ping of "35", latency is
        // "35ms", so DNS (1) and connectivity (3) read "正常" and the latency row (2) reads "35ms".
        // Without a ping value they read "异常", "无" and "未连通".
        return when (index + 1) {
            0 -> "强"
            1 -> if (latency.isEmpty() || latency == "无") "异常" else "正常"
            2 -> latency
            3 -> if (latency.isEmpty() || latency == "无") "未连通" else "正常"
            4 -> "安全"
            else -> ""
        }
    }

    /** 格式化延迟时间 */
    private fun formatLatency(delay: String): String {
        // An empty delay becomes "无", and getStatusText treats that the same as a latency that was
        // never set.
        return if (delay.isNotEmpty()) "${delay}ms" else "无"
    }

    /** 显示结果页面 */
    private fun showResult() {
        // The !! throws if no manager is registered under "grade"; launch reads the same key, so
        // both paths score through one manager.
        val signalBoost = WifiSignalHelper.SignalBoostManager.get("grade")!!
        val score = signalBoost.getCurrentScore(this)
        // The score is marked shown before the result page opens, and finish() then closes this
        // screen.
        signalBoost.markShown(this, score)
        NewRecommandActivity.Companion.startRecommendSimple(this, getString(R.string.ruyi_network_grade_title),
            "网络得分$score", "当前网络状态极好", FeatureType.NONE, "event_finish_page_show", "network_score_page", null)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing stops the running row animator without letting its end callback reach this
        // destroyed screen.
        adapter.release()
    }

    /** API 区域 */
    companion object {
        /**
         * Logs the click, then either opens the grading screen with the Wi-Fi name or, when the
         * manager is already ready, opens the result page at once with the stored score.
         */
        fun launch(context: Context, wifiName: String?, location: String) {
            // 埋点:点击
            EventTracker.getInstance(context).logEventWithParam("event_network_score_click", "location", location)
            val manager = WifiSignalHelper.SignalBoostManager.get("grade")!!
            // 相关条件判断
            if(!manager.isReady(context)) {
                // 跳转到延迟评分一系列操作界面
                val intent = Intent(context, RuYiNetworkGradeActivity::class.java)
                // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing instance of this
                // screen in the task instead of stacking another copy.
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra(
                    "wifi_name",
                    wifiName
                )
                context.startActivity(intent)
            } else {
                // 直接跳转到结果页面
                val score = manager.getScore(context)
                // Unlike showResult, this path reads getScore rather than getCurrentScore and does
                // not call markShown.
                NewRecommandActivity.Companion.startRecommendSimple(context, context.getString(R.string.ruyi_network_grade_title),
                    "网络得分$score", "当前网络状态极好", FeatureType.NONE, "event_finish_page_show", "network_score_page", null)
            }
        }
    }

}
