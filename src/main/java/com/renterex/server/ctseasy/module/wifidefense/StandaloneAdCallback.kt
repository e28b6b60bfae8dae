/*
 * Recycles a standalone ad once it is dismissed; show and interaction events are ignored.
 */
package com.renterex.server.ctseasy.module.wifidefense

import com.zenralix.uniads.UniAd
import adsdk.AdCallback

/**
 * 独立广告展示回调，在广告关闭后回收资源。
 */
class StandaloneAdCallback : AdCallback {
    override fun onAdInteraction(ad: UniAd?) {
    }

    override fun onAdShow(ad: UniAd?) {
    }

    override fun onAdDismiss(ad: UniAd?) {
        ad?.recycle()
    }


}
