/*
 * Drives a power-saving screen from PowerViewModel. Progress updates fill a percent label and bar,
 * and item updates alternate icons between two slots of a flipper along with the item's text. At
 * exactly 100 the looping spin is cancelled, a check image scales in while the flipper and spinner
 * fade out, and after one second a completion page opens and the host activity finishes. Back is
 * claimed by a confirm-stop dialog tagged with mSource; its stop action hands the exit to the ad
 * call.
 */
package com.renterex.server.ctseasy.module.power

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.animation.AnimationUtils
import ads.AdsManager.INSTANCE as AdsManager
import app.dialog.ConfirmStopDialog
import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.databinding.FragmentPowerOptimizeBinding
import com.renterex.server.ctseasy.module.complete.FeatureType
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity
import com.renterex.server.ctseasy.module.complete.RecommendPage
import com.zenralix.matrix.ActivityUtils
import com.jalritec.ui.base.BaseFragment
import com.torsavio.library.function.power.PowerViewModel
import com.syrelio.server.ctslink.R
import utils.AnimatorHelper
import clean.ClearingItem
import backpress.BackPressHandler
import analytics.EventTracker

class PowerOptimizeFragment : BaseFragment<PowerViewModel, FragmentPowerOptimizeBinding>(),
    BackPressHandler {

    /**
     * An update equal to this item refreshes ivFlag1 without flipping or counting.
     */
    private var lastItem: ClearingItem? = null
    /**
     * Starts at -1 so the first new item brings it to 0. Example: counts 0, 1, 2 fill ivFlag2,
     * ivFlag1, ivFlag2.
     */
    private var changeCount = -1
    private var deterrentDialog: ConfirmStopDialog? = null

    /**
     * Assigned only after initViewModel has started the work; it defaults to home.
     */
    private lateinit var mSource: String

    private fun initViewModel() {
        // Null values are skipped. Only a value equal to 100 calls showComplete, once per such
        // emission.
        viewModel.progressLiveData.observe(this) { progress ->
            if (progress != null) {
                binding.tvPercent.text = progress.toString()
                binding.pbCoolDown.progress = progress
                if (progress == 100) {
                    showComplete()
                }
            }
        }

        viewModel.clearingItem.observe(this) { item ->
            if (item != null) {
                if (lastItem != item) {
                    lastItem = item
                    changeCount++
                    if (changeCount % 2 == 0) {
                        binding.ivFlag2.setImageResource(item.iconRes)
                    } else {
                        binding.ivFlag1.setImageResource(item.iconRes)
                    }
                    binding.flipper.showNext()
                } else {
                    binding.ivFlag1.setImageResource(item.iconRes)
                }
                binding.tvContent.text = item.text
            }
        }

        // 开始执行省电功能
        viewModel.doSavePower()
    }

    private fun loadInterruptAd() {
        activity?.let { activity ->
            AdsManager.showAdOrRun(activity, "battery_saving_after_standalone") {
                if (ActivityUtils.isAlive(activity)) {
                    activity.finish()
                }
            }
        }
    }

    /**
     * Sends the scan-result event first. The check image then grows and fades in over 800 ms,
     * while the flipper and spinner shrink and fade over 400 ms; at value 0.25 they sit at 0.75.
     * Every frame checks that the activity is still alive.
     */
    private fun showComplete() {
        EventTracker.getInstance(App.getInstance())
            .track("event_battery_saving_scan_result")

        // 更新内容文案
        binding.tvContent.text = resources.getString(R.string.opened_save_power)

        // 停止循环动画
        val animation = binding.ivAnim.animation
        animation.cancel()

        AnimatorHelper.createFloatAnimator(0f, 1f) {
            if (ActivityUtils.isAlive(activity)) {
                val value = it.animatedValue as Float
                binding.ivComplete.scaleX = value
                binding.ivComplete.scaleY = value
                binding.ivComplete.alpha = value
            }
        }?.setDuration(800)?.start()

        // 加载结束动画
        AnimatorHelper.createFloatAnimator(0f, 1f) {
            if (ActivityUtils.isAlive(activity)) {
                val value = it.animatedValue as Float
                binding.flipper.alpha = 1 - value
                binding.flipper.scaleX = 1 - value
                binding.flipper.scaleY = 1 - value

                binding.ivAnim.alpha = 1 - value
            }
        }?.setDuration(400)?.start()

        // 打开结束页并关闭当前页面
        binding.root.postDelayed({
            // Checked again because the activity can be gone after the one-second delay.
            if (ActivityUtils.isAlive(activity)) {
                RecommendPage.startRecommendSimple(
                    context!!,
                    context?.resources?.getString(R.string.super_save_power),
                    context?.resources?.getString(R.string.super_save_power_finish),
                    type = FeatureType.POWER_SAVE,
                    logClickEventName = "event_finish_page_show",
                    pageName = "battery_saving",
                )
                activity!!.finish()
            }
        }, 1000)
    }

    /**
     * Each back press builds and stores a new dialog so onDestroy can close it. Continue only
     * closes it, while stop closes it and calls loadInterruptAd.
     */
    private fun showDeterrentDialog() {
        // Show a deterrent dialog
        val dialog = ConfirmStopDialog(context!!)
        deterrentDialog = dialog
        dialog.setSource(mSource)
        dialog.setStopListener {
            dialog.close()
            loadInterruptAd()
        }
        dialog.setContinueListener {
            dialog.close()
        }
        if (ActivityUtils.isAlive(activity!!)) {
            dialog.show()
        }
    }

    @SuppressLint("ResourceType")
    override fun initView() {
        ActivityUtils.applyStatusBarPadding(binding.llTop)
        val animation = AnimationUtils.loadAnimation(context, R.animator.roate_anim)
        binding.ivAnim.startAnimation(animation)

        // Observe the ViewModel and start saving power
        initViewModel()

        // The Elvis branch covers both a null arguments bundle and a missing source key.
        arguments?.getString("source")?.let {
            mSource = it
        } ?: let {
            mSource = "home"
        }
    }

    override fun getBindLayout(): Int = R.layout.fragment_power_optimize

    override fun getViewModelClass(): Class<PowerViewModel> = PowerViewModel::class.java

    companion object PowerOptimizeCompanion {
        /**
         * Lets Java callers reach this named companion under the default name Companion.
         */
        @JvmField val Companion = this

        /**
         * The source goes into arguments, which Android restores when it recreates the fragment.
         */
        fun newInstance(source: String): PowerOptimizeFragment {
            val bundle = Bundle()
            bundle.putString("source", source)
            val fragment = PowerOptimizeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Returns true to consume Back while the activity is alive. Otherwise it returns false so the
     * caller handles the press.
     */
    override fun onBackPressed(): Boolean {
        if (ActivityUtils.isAlive(activity)) {
            showDeterrentDialog()
            return true
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        if(deterrentDialog != null){
            deterrentDialog?.close()
        }
    }
}
