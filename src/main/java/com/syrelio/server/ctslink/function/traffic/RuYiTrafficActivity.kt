/*
 * Runs a timed network-monitor screen on API 23 and above. initPage starts the view model; if it
 * is not running, a TrafficDialog is shown, and its dismissal lets onResume try again.
 * scheduleRefresh starts a refresh, plays the monitor animation and posts a RefreshTask to the
 * main-thread handler. About five seconds later that task stops the animation, opens the result
 * page when the view model holds a result, and finishes. onDestroy removes the pending task,
 * cancels the animation and dismisses the dialog.
 */
package com.syrelio.server.ctslink.function.traffic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ToastUtils
import com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
import com.syrelio.server.ctslink.function.complete.RuYiResultActivity
import com.syrelio.server.ctslink.utils.AdsPageName

import lib.stats.event.Analytics
import lib.shared.biz.app.databinding.ActivityRuYiTrafficBinding
import lib.shared.biz.app.feature.traffic.TrafficResultData
import lib.shared.biz.app.feature.traffic.TrafficViewModel
import lib.shared.biz.app.feature.traffic.dialog.TrafficDialog

/**
 * 网络监控
 */
@RequiresApi(Build.VERSION_CODES.M)
class RuYiTrafficActivity : RuYiBaseTaskRunActivity<TrafficViewModel, ActivityRuYiTrafficBinding>() {

    companion object {
        fun start(context: Context) {
            // Below API 23 nothing is started. An AlertDialog needs an Activity context, so any
            // other context gets a toast instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (context is Activity) {
                    AlertDialog.Builder(context)
                        .setMessage("\u8be5\u529f\u80fd\u4e0d\u9002\u7528\u4e8e\u5f53\u524d\u7cfb\u7edf\u7248\u672c")
                        .setPositiveButton("\u786e\u5b9a") { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        }
                        .create()
                        .show()
                } else {
                    ToastUtils.r("\u8be5\u529f\u80fd\u4e0d\u9002\u7528\u4e8e\u5f53\u524d\u7cfb\u7edf\u7248\u672c")
                }
                return
            }
            val intent = Intent(context, RuYiTrafficActivity::class.java)
            // Non-Activity contexts need FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = 2131493246

    override fun getViewModelClass(): Class<TrafficViewModel> = TrafficViewModel::class.java

    override fun getAdsPage(): AdsPageName.AdsPage = AdsPageName.AdsPage.NETWORK_MONITOR

    override fun buildTaskRunArgs(context: Context): TaskRunArgs {
        return TaskRunArgs(
            onTaskCall = {

            },
            durationMs = 0L,
            taskName = "network_monitor_page"
        )
    }

    /**
     * Set by the dialog's dismiss callback and cleared on every onResume.
     */
    private var needsReload = false

    override fun initPage() {
        runTask()
        // Any emission from doneLiveData closes the page, whatever its value.
        viewModel.doneLiveData.observe(this, Observer {
            finish()
        })
        viewModel.start()
        // This check runs after start, so it sees the state start leaves behind.
        if (!viewModel.isRunning()) {
            showTrafficDialog()
        } else {
            scheduleRefresh()
        }
        logEvent("event_network_monitor_page_show")
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissTrafficDialog()
        // Removes a queued RefreshTask. refreshTask is also set to null, so any run that still
        // fires fails the identity check in RefreshTask.
        refreshTask?.let {
            handler.removeCallbacks(it)
        }
        binding?.let {
            it.monitorAnimView.cancelAnimation()
        }
        refreshTask = null
    }

    private var trafficDialog: TrafficDialog? = null
    private fun dismissTrafficDialog() {
        // Exceptions from dismiss are swallowed so teardown continues.
        try {
            trafficDialog?.dismiss()
        } catch (e: Exception) {
        }
    }

    private fun isTrafficDialogShowing(): Boolean {
        return trafficDialog?.isShowing == true
    }

    private fun showTrafficDialog() {
        // The dialog is created once and reused, so its callbacks are attached only once.
        if (trafficDialog == null) {
            trafficDialog = TrafficDialog().apply {
                setOnCancel {
                    finish()
                }
                setOnDismiss {
                    needsReload = true
                }
            }
        }
        trafficDialog!!.show(supportFragmentManager)
    }

    private fun logEvent(string: String) {
        Analytics.logEvent(string)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var refreshTask: RefreshTask? = null

    private fun scheduleRefresh() {
        // If the view model is not running, nothing is refreshed, animated or scheduled.
        if (!viewModel.isRunning()) return
        viewModel.refresh()
        binding?.let {
            it.animContainer.visibility = View.VISIBLE
            it.monitorAnimView.playAnimation()
            // A single RefreshTask instance is reused. If the task is posted twice, the first run
            // finishes the page, and the isFinishing check stops the second.
            if (refreshTask == null) {
                refreshTask = RefreshTask()
            }
            // With a 5000 ms delay, the result page opens about five seconds after refresh starts.
            handler.postDelayed(refreshTask!!, 5000)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refresh only after a dismissal and only if the view model is now running. Otherwise the
        // flag is dropped.
        if (needsReload && viewModel.isRunning()) {
            if (isTrafficDialogShowing()) {
                dismissTrafficDialog()
            }
            scheduleRefresh()
        }
        needsReload = false
    }

    inner class RefreshTask : Runnable {
        override fun run() {
            // Only the instance currently held in refreshTask may act, so a run left over after
            // onDestroy returns early.
            if (this != refreshTask) return
            if (isDestroyed || isFinishing) return
            binding?.let {
                it.monitorAnimView.cancelAnimation()
                // INVISIBLE hides the container but keeps its layout space.
                it.animContainer.visibility = View.INVISIBLE
            }
            finishWithResult()
        }
    }

    private fun finishWithResult() {
        val viewModel = viewModel
        val result = viewModel.result
        // Without a result, the page just finishes and no result page is opened.
        if (result != null) {
            RuYiResultActivity.start(
                this,
                TrafficResultData(result),
                AdsPageName.AdsPage.NETWORK_MONITOR
            )
        }
        finish()
    }

}
