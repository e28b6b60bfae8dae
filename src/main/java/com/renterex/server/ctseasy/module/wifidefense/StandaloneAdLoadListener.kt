/*
 * Handles a loaded standalone ad by showing it on the activity with a StandaloneAdCallback that
 * recycles it on dismissal, or by recycling it at once if the activity is finishing.
 */
package com.renterex.server.ctseasy.module.wifidefense

import android.app.Activity
import com.zenralix.uniads.AdResult
import adsdk.AdLoadListener
import adsdk.UserStayAd

/**
 * 独立广告加载监听器，加载成功后注册回调并展示广告。
 */
class StandaloneAdLoadListener(private val activity: Activity) : AdLoadListener<UserStayAd> {

    override fun onLoadSuccess(ads: AdResult<UserStayAd>?) {

        if (activity != null && !activity.isFinishing) {
            val standalone: UserStayAd = ads!!.get()
            standalone.registerCallback(StandaloneAdCallback())
            standalone.show(activity)
        } else {
            ads?.get()?.recycle()
        }
    }

    override fun onLoadFailure() {
    }
}
