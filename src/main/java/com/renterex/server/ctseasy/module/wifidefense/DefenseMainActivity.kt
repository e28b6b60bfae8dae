/*
 * Runs a network-device scan screen. Half a second after setup it starts a looping JSON animation
 * and asks the view model to scan. Meanwhile, IP strings from the view model cycle through
 * funcDesc one at a time. When scan results arrive, the open exit dialog and both animations are
 * stopped, ScanResultActivity opens with the source tag, and this screen finishes. A network
 * listener is registered only between onStart and onStop; losing connectivity stops the animations
 * and shows a dialog that can finish the screen. When the config gate allows, back presses open a
 * confirm dialog whose stop action goes through the ad manager before finishing.
 */
package com.renterex.server.ctseasy.module.wifidefense

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.animation.LinearInterpolator
import android.widget.TextView
import config.ConfigGate
import app.dialog.ConfirmStopDialog
import app.dialog.DefenceStopDialog
import network.NetState
import network.NetStateListener
import network.NetStateMonitor
import analytics.EventTracker
import ads.AdsManager.INSTANCE as AdsManager
import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.databinding.ActivityDefenseMainBinding
import com.zenralix.matrix.ActivityUtils
import com.jalritec.module_base.ModuleBaseApp
import com.jalritec.ui.base.BaseActivity
import com.jalritec.wifi_defense.viewmodel.DefenseActivityVM
import com.syrelio.server.ctslink.R

class DefenseMainActivity : BaseActivity<DefenseActivityVM, ActivityDefenseMainBinding>(), NetStateListener {

    private val TAG = "DefenseMain"
    private var ipList: ArrayList<String> = ArrayList()
    /**
     * Default tag kept when the launching intent carries no source extra, as with the one-argument
     * launch. It is forwarded to the results screen.
     */
    private var source: String = "statue-need"
    /**
     * Position in ipList of the address on screen; showIp wraps it to 0 once it runs past the end.
     */
    private var animTextIndex: Int = 0
    private var exitDialog: ConfirmStopDialog? = null
    /**
     * Drives the IP ticker; startAnimIp replaces it and cancelIpAnim stops it.
     */
    private var moveAnimator: ValueAnimator? = null

    companion object {
        const val EXTRA_SOURCE = "source"

        @JvmStatic
        fun launch(context: Context) {
            ModuleBaseApp.getInstance()
            context.startActivity(Intent(context, DefenseMainActivity::class.java))
        }

        @JvmStatic
        fun launch(context: Context, source: String) {
            ModuleBaseApp.getInstance()
            val i = Intent(context, DefenseMainActivity::class.java)
            i.putExtra(EXTRA_SOURCE, source)
            context.startActivity(i)
        }
    }

    override fun getBindLayout(): Int = R.layout.activity_defense_main
    override fun getViewModelClass(): Class<DefenseActivityVM> = DefenseActivityVM::class.java

    override fun initView() {
        source = intent.getStringExtra(EXTRA_SOURCE) ?: source
        viewModel.nbLiveData.observe(this) { nb ->
            Log.d(TAG, "activity rec one $nb")
        }
        // Empty lists are ignored, so the ticker keeps its old addresses. The index is not reset
        // on a new list: with index 5 and a new list of 3, showIp wraps it back to 0.
        viewModel.ipList.observe(this) { l ->
            if (l.isNotEmpty()) {
                Log.d(TAG, "getIpList rec one ${l.size}")
                ipList = l
                startAnimIp(binding.funcDesc)
            }
        }
        // Any emission ends this screen, so the dialog and animations are torn down before handing
        // off.
        viewModel.scanResults.observe(this) { infos ->
            dismissDialog()
            cancelIpAnim()
            binding.defenceAnim.cancelAnimation()
            ScanResultActivity.launch(this, infos, source)
            finish()
        }
        binding.icBack.setOnClickListener { onBackPressed() }
        binding.funcTitle.setOnClickListener { onBackPressed() }
        // Posted with a 500 ms delay on funcDesc, so the animation and scan begin only after
        // initView has returned.
        binding.funcDesc.postDelayed({
            startScanAnim()
            viewModel.startScan()
        }, 500)
        EventTracker.getInstance(App.getInstance()).track("event_network_devices_page_show")
        AdsManager.loadBannerAd(this, "network_devices_after_standalone")
    }

    override fun onBackPressed() {
        // With the gate disabled, back is swallowed completely: neither the dialog nor the
        // superclass runs, so back cannot leave the screen.
        if (!ConfigGate.isEnabled()) return
        showExitDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelIpAnim()
        if (binding.defenceAnim.isAnimating) {
            binding.defenceAnim.cancelAnimation()
        }
    }

    override fun onNetStateChanged(state: NetState) {
        // View work is moved to the main thread; only NetState.NONE triggers any action.
        runOnUiThread {
            when (state) {
                NetState.NONE -> onDisconnect()
                else -> {}
            }
        }
    }

    private fun onDisconnect() {
        cancelIpAnim()
        if (binding.defenceAnim.isAnimating) {
            binding.defenceAnim.cancelAnimation()
        }
        val dialog = DefenceStopDialog(this)
        dialog.setExitListener {
            this.finish()
            dialog.close()
        }
        dialog.show()
    }

    override fun onStart() {
        super.onStart()
        NetStateMonitor.addListener(this)
    }

    override fun onStop() {
        super.onStop()
        NetStateMonitor.removeListener(this)
        // Closes the exit dialog whenever the screen stops being visible.
        dismissDialog()
    }

    private fun showExitDialog() {
        val dialog =
            ConfirmStopDialog(this)
        exitDialog = dialog
        dialog.setSource("network_devices_page")
        dialog.setStopListener {
            dialog.close()
            loadInterruptAd()
        }
        // The dialog is recorded in exitDialog even when the activity is not alive and it is never
        // shown.
        if (ActivityUtils.isAlive(this)) {
            dialog.show()
        }
    }

    private fun dismissDialog() {
        exitDialog?.takeIf { it.isShowing }?.close()
    }

    private fun loadInterruptAd() {
        AdsManager.showAdOrRun(this, "network_devices_after_standalone") {
            finish()
        }
    }

    /**
     * Only a started animator is detached and cancelled, but the text is cleared either way.
     */
    private fun cancelIpAnim() {
        moveAnimator?.let {
            if (it.isStarted) {
                it.removeAllListeners()
                it.removeAllUpdateListeners()
                it.cancel()
            }
        }
        binding.funcDesc.text = ""
    }

    private fun showIp() {
        if (ipList.isEmpty()) {
            animTextIndex = 0
            return
        }
        // With 3 addresses, the repeat that moves the index to 3 shows ipList[0] again.
        if (animTextIndex >= ipList.size) {
            animTextIndex = 0
        }
        binding.funcDesc.text = ipList[animTextIndex]
    }

    private fun startAnimIp(v: TextView) {
        moveAnimator?.let {
            if (it.isStarted) {
                it.cancel()
                it.removeAllListeners()
                it.removeAllUpdateListeners()
                moveAnimator = null
            }
        }
        var height = v.height
        if (height == 0) {
            // Fallback used while the view is still unmeasured.
            height = ActivityUtils.dpToPx(this, 30)
        }
        showIp()
        // Over 1200 ms the value moves linearly from 1 through 0 to -1. With height 90 px,
        // translationY goes 90, 0, -90 and alpha goes 0, 1, 0, so each address slides in from
        // below, then fades out upward.
        moveAnimator = ValueAnimator.ofFloat(1f, 0f, -1f).apply {
            addUpdateListener { animation ->
                val value = (animation.animatedValue as Float)
                v.translationY = height * value
                v.alpha = 1 - Math.abs(value)
            }
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            duration = 1200
            addListener(object : AnimatorListenerAdapter() {
                // Each cycle clears and re-centres the view, then advances to the next address
                // before the next slide.
                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    binding.funcDesc.text = ""
                    binding.funcDesc.translationY = 0f
                    animTextIndex++
                    showIp()
                }
            })
            start()
        }
    }

    private fun startScanAnim() {
        // The asset path is loaded and looped indefinitely; it is cancelled on results, on
        // disconnect or in onDestroy.
        binding.defenceAnim.setAnimation("anim/defence_anim.json")
        binding.defenceAnim.repeatCount = ValueAnimator.INFINITE
        binding.defenceAnim.repeatMode = ValueAnimator.RESTART
        binding.defenceAnim.playAnimation()
    }

}
