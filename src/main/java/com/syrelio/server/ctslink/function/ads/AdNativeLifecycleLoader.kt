/*
 * Loads a native ad for placementId against a weakly held activity and forwards each outcome to
 * resultDelegate. startLoad() checks that the placement is enabled, then attaches and sizes the
 * loader. It installs ActivityCallback for errors and registers the holder and ready callbacks
 * before calling load(). The latest holder is kept in loadedAd and recycled when a new result
 * arrives or in onLifecycleDestroy.
 */
package com.syrelio.server.ctslink.function.ads

import androidx.fragment.app.FragmentActivity
import com.zenralix.uniads.UniAdsExtensions
import h.o.e.AdHolder
import h.o.e.AdManager
import h.o.e.NativeAd
import h.s.b.a.g.a.AdLifecycleLoader
import h.s.b.a.k.b.AdLoaders
import h.s.b.a.k.b.AdStore
import h.s.b.a.k.b.ResultDelegate
import h.s.b.a.n.ScreenUtils
import java.lang.ref.WeakReference

/**
 * 原生广告加载器：跟随宿主生命周期加载原生广告，并把结果交给 resultDelegate。
 */
class AdNativeLifecycleLoader(
    private val placementId: String?,
    activity: FragmentActivity,
    private val resultDelegate: ResultDelegate,
    private val widthProvider: (() -> Int)? = null,
    autoLoad: Boolean = true
) : AdLifecycleLoader {

    private val activityRef = WeakReference(activity)
    private var destroyed = false
    private var loadedAd: AdHolder<NativeAd>? = null



    private fun recycleLoadedAd() {
        loadedAd?.get()?.recycle()
        loadedAd = null
    }

    fun startLoad() {
        val activity = activityRef.get() ?: return
        if (!AdStore.isEnabled(placementId)) {
            return
        }
        val loader =
            AdLoaders.prepare(AdManager.getInstance().getAdLoader(placementId)) ?: return
        if (!loader.isAttached()) {
            loader.attach(activityRef.get())
        }
        // 未指定宽度时使用屏幕宽度减去 32dp
        val width = widthProvider?.invoke()
            ?: (ScreenUtils.screenWidth(activity) - ScreenUtils.dpToPx(activity, 32))
        // For example, a 1080 px wide screen at density 3 gives 1080 - 96 = 984 px.
        loader.setSize(width, -1)
        loader.setCallback(UniAdsExtensions.d, ActivityCallback(activityRef, this))
        AdLoaders.onHolderLoaded(loader) { holder ->
            recycleLoadedAd()
            // A holder arriving after onLifecycleDestroy is neither stored nor forwarded; only the
            // previously stored holder is recycled.
            if (!destroyed) {
                loadedAd = holder
                resultDelegate.onHolderLoaded(holder)
            }
        }
        AdLoaders.onStart(loader) { }
        AdLoaders.onShow(loader) { }
        AdLoaders.onAdReady(loader) { ad ->
            recycleLoadedAd()
            // Unlike the holder callback, this one forwards to resultDelegate even after destroy.
            resultDelegate.onAdLoaded(ad)
        }
        loader.load()

    }

    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
        destroyed = true
        resultDelegate.onDestroy()
        recycleLoadedAd()

    }

    /**
     * Gives the loader the activity, or null once it has been collected, and passes the string
     * received by b(error) to resultDelegate.onError.
     */
    private class ActivityCallback(
        private val activityRef: WeakReference<FragmentActivity>,
        private val loader: AdNativeLifecycleLoader
    ) : UniAdsExtensions.b {
        override fun getActivity(): FragmentActivity? {
            return activityRef.get()
        }

        override fun b(error: String?) {
            loader.resultDelegate.onError(error)
        }

    }
}
