/*
 * Shows a two-tab traffic ranking pager, and first asks for traffic access through a TrafficDialog
 * when it is missing. initPage builds the pager at once if access is already held; otherwise it
 * shows the dialog. Cancelling the dialog closes the page, while dismissing it sets needsReload so
 * the next onResume can check access again and build the pager. Page changes are passed to the
 * view model as tab ids 1 and 2, but only on API 23 and above.
 */
package com.syrelio.server.ctslink.function.traffic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.viewpager.widget.ViewPager

import com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
import com.syrelio.server.ctslink.utils.AdsPageName

import lib.stats.event.Analytics
import lib.shared.biz.app.databinding.ActivityRuYiFlowSortBinding
import lib.shared.biz.app.feature.traffic.TrafficPermission
import lib.shared.biz.app.feature.traffic.dialog.TrafficDialog

/**
 * 流量排序
 */
class RuYiFlowSortActivity : RuYiBaseTaskRunActivity<FlowSortViewModel, ActivityRuYiFlowSortBinding>() {

    companion object {
        /**
         * A context that is not an Activity has no task to join, so the intent gets
         * FLAG_ACTIVITY_NEW_TASK in that case.
         */
        fun start(context: Context) {
            val intent = Intent(context, RuYiFlowSortActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = 2131493305

    override fun getViewModelClass(): Class<FlowSortViewModel> = FlowSortViewModel::class.java

    override fun getAdsPage(): AdsPageName.AdsPage = AdsPageName.AdsPage.NULL

    override fun buildTaskRunArgs(context: Context): TaskRunArgs {
        return TaskRunArgs(
            onTaskCall = {

            },
            durationMs = 0L,
            taskName = ""
        )
    }

    override fun closePage() {
        finish()
    }

    private var trafficDialog: TrafficDialog? = null
    /**
     * Set only by the dialog's dismiss callback, and cleared on every onResume whether or not it
     * was used.
     */
    private var needsReload = false

    override fun initPage() {
        Analytics.logEvent("event_network_monitor_rank_page_show")
        if (!hasTrafficAccess()) {
            showTrafficDialog()
        } else {
            setupViewPager()
        }
    }

    private fun showTrafficDialog() {
        // One dialog instance is kept and reused, so its cancel and dismiss callbacks are attached
        // only once.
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

    private fun dismissTrafficDialog() {
        // Any exception thrown by dismiss is discarded, so onResume and onDestroy keep going.
        runCatching {
            trafficDialog?.dismiss()
        }
    }

    private fun isTrafficDialogShowing(): Boolean {
        return trafficDialog?.isShowing == true
    }

    override fun onResume() {
        super.onResume()
        // The pager is built here only after a dismissal and only if access now holds. A dismissal
        // without access just clears the flag and leaves the page empty.
        if (needsReload && hasTrafficAccess()) {
            if (isTrafficDialogShowing()) {
                dismissTrafficDialog()
            }
            setupViewPager()
        }
        needsReload = false
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissTrafficDialog()
    }

    private fun setupViewPager() {
        binding.viewModel = viewModel
        binding.viewPager.also {
            it.adapter = FlowSortTabPagerAdp(supportFragmentManager)
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Position 0 maps to tab 1 and any other position maps to tab 2, so swiping to
            // position 1 calls loadUiState(2).
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    selectTab(1)
                } else {
                    selectTab(2)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // The listener only reacts to later page changes, so the starting tab is loaded here.
        selectTab(1)
    }

    private fun hasTrafficAccess(): Boolean {
        return TrafficPermission.hasAccess()
    }

    private fun selectTab(tabId: Int) {
        // Below API 23 this does nothing, so no tab data is loaded there.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M)
            viewModel.loadUiState(tabId)
    }
}
