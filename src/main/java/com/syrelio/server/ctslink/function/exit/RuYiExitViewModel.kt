/*
 * Decides when the app may exit after showing an optional exit ad. If the ad switch allows the
 * position, it gets an exit ad handle and registers callbacks for failure, dismiss and success,
 * then calls loadOrShowExit. Every ending goes through scheduleExit, which posts the value 1 to
 * exitLiveData one second later on the main thread. Observers of exitLiveData perform the real
 * exit.
 */
package com.syrelio.server.ctslink.function.exit

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import shared.ads.core.AdManager
import shared.app.main.core.feature.ads.AdHelper
import shared.app.main.core.feature.ads.AdSwitch
import shared.app.main.core.ui.base.BaseViewModel
import tools.logging.log

class RuYiExitViewModel : BaseViewModel() {
    private val adPosition = "app_exit_standalone"
    /**
     * Bound to the main looper, so the delayed exitLiveData.value assignment happens on the main
     * thread, as LiveData requires.
     */
    private val handler = Handler(Looper.getMainLooper())

    val exitLiveData = MutableLiveData<Int>()

    fun showExitAd(activity: Activity) {
        loadExitAd(activity)
    }

    private fun loadExitAd(activity: Activity) {
        // 广告加载失败或关闭后，延迟1秒发出退出信号
        if (AdSwitch.isNormalAdPositionAvailable(adPosition)) {
            val adRequest =
                AdManager.getInstance().getAdRequest(adPosition)
            val exitAdHandle = AdHelper.getExitAd(adRequest)
            // Without a handle there is no ad to wait for, so the exit is scheduled right away.
            if (exitAdHandle != null) {
                if (!exitAdHandle.isLoaded()) {
                    exitAdHandle.load(activity)
                }
                AdHelper.loadFailure(exitAdHandle) {
                    "GoodBye ad loadFailure".log()
                    exitApp()
                }
                // Dismissal recycles the handed-over ad object before the exit is scheduled.
                AdHelper.dismiss(exitAdHandle) {
                    it?.recycle()
                    "GoodBye ad dismiss".log()
                    exitApp()
                }
                AdHelper.loadSuccess(exitAdHandle) {
                    // If the activity is already finishing or destroyed, the ad is not shown and
                    // the exit is scheduled instead.
                    if (activity.isFinishing || activity.isDestroyed) {
                        exitApp()
                        return@loadSuccess
                    }
                    it?.get()?.show(activity)
                }
                // Called only after all three callbacks are registered.
                exitAdHandle.loadOrShowExit()
            } else {
                exitApp()
            }
        } else {
            // 广告不可用
            scheduleExit()
        }
    }

    private fun scheduleExit() {
        handler.postDelayed({
            exitLiveData.value = 1
        }, 1000)
    }

    /**
     * Behaves the same as scheduleExit, including the one-second delay.
     */
    private fun exitApp() {
        scheduleExit()
    }
}
