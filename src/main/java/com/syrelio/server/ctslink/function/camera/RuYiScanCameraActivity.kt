/*
 * Runs a network scan screen: it starts the scan view animation and asks the view model to scan,
 * then reacts to three live streams. A false network state shows a loading dialog and hides the IP
 * text. A non-empty IP list starts a looping animation that slides each found address up through
 * the text view, and a device list calls executeTask. The runnable built in createRunnableInfo
 * opens the result screen with those devices and the source string read from the launching intent.
 * onDestroy cancels the IP animator and stops the scan view animation.
 */
package com.syrelio.server.ctslink.function.camera

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
import com.syrelio.server.ctslink.databinding.ScanCameraBinding
import com.syrelio.server.ctslink.utils.dp
import com.syrelio.server.ctslink.utils.setGone
import com.syrelio.server.ctslink.utils.setVisible
import h.l.d.c
import kotlin.math.abs

class RuYiScanCameraActivity : RuYiBaseTaskRunActivity<ScanCameraViewModel, ScanCameraBinding>() {

    override val layoutId: Int = R.layout.ruyi_camera_activity_scan

    override val viewModelClass: Class<ScanCameraViewModel> = ScanCameraViewModel::class.java

    override fun handleExtras(bundle: Bundle) {
        super.handleExtras(bundle)
        // The "source" extra is turned into a string even when absent, so sourceStr is empty
        // rather than null and is passed unchanged to the result screen.
        sourceStr = (bundle.get("source") ?: "").toString()
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.networkState.observe(this) {
            onNetworkStateChanged(it)
        }
        viewModel.ipAddresses.observe(this) {
            onDevicesUpdated(it)
        }
        viewModel.devices.observe(this) {
            onScanFinished(it)
        }
    }

    private fun onNetworkStateChanged(it: Boolean?) {
        // Only an explicit false acts here; null or true leave the loading dialog and the IP text
        // as they are.
        if (it == false) {
            loadingHelper.showLoading(this)
            binding.tvIp.setGone()
        }
    }

    private fun onDevicesUpdated(it: ArrayList<String>) {
        // Each non-empty update restarts the animation, because startIpAnimation cancels a running
        // animator first, while pageIndex keeps counting so the sequence of addresses continues.
        if (it.isNotEmpty()) {
            startIpAnimation()
        }
    }

    private fun onScanFinished(it: ArrayList<ScanDevice>?) {
        // The list passed in is ignored; openResultPage reads it back from viewModel.devices when
        // the runnable executes.
        executeTask()
    }


    override fun initPage() {
        binding.scanView.startAnim()
        c.f("event_network_devices_page_show")
    }

    override fun initData() {
        super.initData()
        viewModel.startScan(this)
    }

    override fun createRunnableInfo(context: Context): RunnableInfo {
        // The action opens the result screen, and if devices has no value by then, openResultPage
        // does nothing.
        return RunnableInfo({
            openResultPage()
        }, 0L, "network_devices_page")
    }

    private fun openResultPage() {
        viewModel.devices.value?.let {
            RuYiScanCameraResultActivity.start(this, it, sourceStr)
        }
    }

    private fun stopAnimation() {
        animator?.let {
            // Listeners are removed before cancel so that no repeat or update callback touches the
            // views during or after teardown.
            if (it.isStarted) {
                it.removeAllListeners()
                it.removeAllUpdateListeners()
                it.cancel()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopAnimation()
        binding.scanView.stopAnim()
    }

    private var animator: ValueAnimator? = null
    /**
     * Counts how many addresses have been shown, and is used modulo the list size so the display
     * wraps around.
     */
    private var pageIndex = 0
    private val loadingHelper = SafetyResultDialog()

    private var sourceStr = ""

    private fun showNextIp() {
        val ipList = viewModel.ipAddresses.value
        val size = ipList?.size ?: 0
        // With three addresses, pageIndex 4 shows index 1 and pageIndex then becomes 5.
        val text = ipList?.get(pageIndex % size).orEmpty()
        binding.tvIp.text = text
        pageIndex++
    }

    // Scrolls the found IP addresses through the text view, showing the next one on each repeat
    private fun startIpAnimation() {
        val textView = binding.tvIp
        textView.setVisible()
        animator?.let {
            if (it.isStarted) {
                it.cancel()
                it.removeAllListeners()
                it.removeAllUpdateListeners()
                animator = null
            }
        }

        // Before the first layout the height is 0, so the 30 dp fallback still gives the slide a
        // distance.
        var itemHeight = textView.height

        if (itemHeight == 0) {
            itemHeight = 30.dp(this)
        }

        // The first address is set before the animator starts, so the first pass already has text.
        showNextIp()

        // Over 1200 ms the value moves linearly 1 → 0 → -1, so the text slides from one item
        // height below its place to one above it while alpha goes 0 → 1 → 0; at value 0.5 it sits
        // half a height below and is half opaque.
        animator = ValueAnimator.ofFloat(1f, 0f, -1f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                textView.translationY = itemHeight * value
                textView.alpha = 1 - abs(value)
            }
            // Loops until stopAnimation or the next startIpAnimation call cancels it.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            duration = 1200L

            addListener(AnimationRepeatListener(textView))
            start()
        }
    }

    inner class AnimationRepeatListener(private val view: TextView) : AnimatorListenerAdapter() {
        override fun onAnimationRepeat(animation: Animator) {
            super.onAnimationRepeat(animation)
            // On each restart the view is reset to offset 0 and receives the next address before
            // the value begins again at 1.
            view.text = ""
            view.translationY = 0f
            showNextIp()
        }
    }

    companion object {
        fun start(context: Context, location: String) {
            // An empty location skips the c.g call but is still put in the "source" extra.
            if (location.isNotEmpty()) {
                c.g(
                    "event_network_devices_click", "location"
                    , location
                )
            }

            val intent = Intent(context, RuYiScanCameraActivity::class.java)
            intent.putExtra("source", location)
            context.startActivity(intent)
        }
    }
}
