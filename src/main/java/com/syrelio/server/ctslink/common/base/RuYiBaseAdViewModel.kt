/*
 * Loads a screen-wide ad for a key through the ad manager's loader and wires the load, fail and
 * close callbacks so the caller learns when to carry on. Both load methods call finishCall at once
 * on a null key, an invalid activity, a disabled switch or no prepared ad. Otherwise they call it
 * when the load fails or after the ad closes. The two differ only in starting with
 * loadWithTimeout(0) or load(). showAd only sizes, attaches and loads the ad, with no callbacks.
 */
package com.syrelio.server.ctslink.common.base

import android.app.Activity
import app.client.common.core.ad.helper.AdLoaderHelper
import app.client.common.core.ad.helper.AdSwitch
import app.client.common.core.ui.base.BaseViewModel
import app.client.common.core.util.UiUtils
import app.sdk.ads.AdManager
import java.lang.ref.WeakReference

open class RuYiBaseAdViewModel() : BaseViewModel() {

    // 加载并展示广告
    // adKey 广告标识
    fun loadBackAdFromCache(adKey: String?, activity: Activity, finishCall: (() -> Unit)?, showAd: (() -> Unit)? = null) {
        // Each early exit still invokes finishCall, so the caller's flow is not left waiting.
        if (adKey == null) {
            finishCall?.invoke()
            return
        }
        if (!UiUtils.isActivityValid(activity)) {
            finishCall?.invoke()
            return
        }

        if (AdSwitch.instance.isEnabled(adKey)) {
            // The callbacks read the activity through this reference and check it again before
            // showing.
            val activityWeakReference = WeakReference(activity)
            val cache = AdLoaderHelper.prepare(AdManager.getInstance().getLoader(adKey))
            // There is no return here, so when cache is null the let below is simply skipped.
            if (cache == null) {
                finishCall?.invoke()
            }
            cache?.let { ad ->
                if (!ad.isAttached()) {
                    ad.attach(activityWeakReference.get())
                }
                // Width is the screen width less dp2px(32), for example 1080 - 96 = 984 if 32 dp
                // converts to 96 px.
                ad.setAdSize(UiUtils.getScreenWidth(activity) - UiUtils.dp2px(activity, 32), -1)
                AdLoaderHelper.onLoadFailed(ad) {
                    finishCall?.invoke()
                }
                // showAd runs before the activity check, so it fires even when the ad is then not
                // shown.
                AdLoaderHelper.onLoaded(ad) {
                    showAd?.invoke()
                    val act = activityWeakReference.get()
                    if (UiUtils.isActivityValid(act)) {
                        it?.get()?.show(act)
                    }
                }
                // Closing recycles the ad before letting the caller continue.
                AdLoaderHelper.onAdClosed(ad) {
                    it?.recycle()
                    finishCall?.invoke()
                }
                ad.loadWithTimeout(0)
            }
        } else {
            finishCall?.invoke()
        }

    }

    // 加载并展示广告
    // adKey 广告标识
    fun loadStandaloneAd(adKey: String?, activity: Activity, finishCall: (() -> Unit)?, showAd: (() -> Unit)? = null) {
        if (adKey == null) {
            finishCall?.invoke()
            return
        }
        if (!UiUtils.isActivityValid(activity)) {
            finishCall?.invoke()
            return
        }

        if (AdSwitch.instance.isEnabled(adKey)) {
            val activityWeakReference = WeakReference(activity)
            val cache = AdLoaderHelper.prepare(AdManager.getInstance().getLoader(adKey))
            if (cache == null) {
                finishCall?.invoke()
            }
            cache?.let { ad ->
                if (!ad.isAttached()) {
                    ad.attach(activityWeakReference.get())
                }
                ad.setAdSize(UiUtils.getScreenWidth(activity) - UiUtils.dp2px(activity, 32), -1)
                AdLoaderHelper.onLoadFailed(ad) {
                    finishCall?.invoke()
                }
                AdLoaderHelper.onLoaded(ad) {
                    showAd?.invoke()
                    val act = activityWeakReference.get()
                    if (UiUtils.isActivityValid(act)) {
                        it?.get()?.show(act)
                    }
                }
                AdLoaderHelper.onAdClosed(ad) {
                    it?.recycle()
                    finishCall?.invoke()
                }
                // Same flow as loadBackAdFromCache except for this load call.
                ad.load()
            }
        } else {
            finishCall?.invoke()
        }
    }

    /**
     * Uses the loader directly without prepare, registers no callbacks and does not check the
     * activity.
     */
    fun showAd(adKey: String?, activity: Activity) {
        if (AdSwitch.instance.isEnabled(adKey)) {
            val cache = AdManager.getInstance().getLoader(adKey)
            cache?.let { ad ->
                ad.setAdSize(UiUtils.getScreenWidth(activity) - UiUtils.dp2px(activity, 32), -1)
                if (!ad.isAttached()) {
                    ad.attach(activity)
                }
                ad.load()
            }
        }
    }
}
