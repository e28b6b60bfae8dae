/*
 * Ties a lingering ad to a weakly held FragmentActivity. activate() or loadIfVisible() starts
 * loadStandaloneAd(), and its holder callback routes into showAd(). showAd() displays the ad only
 * while the loader is active, not destroyed, and SystemInfo.t(activity) is true. The one shown
 * holder is kept in pendingAd so that the next show, the ad-ready callback or onLifecycleDestroy
 * can recycle it. active and destroyed are plain flags, and once destroyed is set canShowAd()
 * stays false.
 */
package com.syrelio.server.ctslink.function.ads

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zenralix.matrix.SystemInfo
import h.o.e.AdHolder
import h.o.e.AdManager
import h.o.e.LingeringAd
import h.s.b.a.g.a.AdLifecycleLoader
import h.s.b.a.k.b.AdLoaders
import h.s.b.a.k.b.AdStore
import h.s.b.a.k.b.DefaultWidthProvider
import java.lang.ref.WeakReference

/**
 * 粘性广告组件：跟随宿主 Activity 生命周期完成广告的加载、展示与回收。
 */
class AdLingeringLifecycleLoader(
    private val placementId: String?,
    activity: FragmentActivity?,
    private val widthRequire: (Context) -> Int = DefaultWidthProvider(16)
) : AdLifecycleLoader {

    /**
     * Weak reference so this loader does not keep the activity alive; every method that needs the
     * activity returns early once it is cleared.
     */
    private val activityRef = WeakReference(activity)
    private var pendingAd: AdHolder<LingeringAd>? = null
    private var destroyed = false
    private var active = false

    fun canShowAd(): Boolean {
        val activity = activityRef.get() ?: return false
        if (destroyed) {
            return false
        }
        return SystemInfo.t(activity)
    }

    fun deactivate() {
        active = false
    }

    fun activate() {
        active = true
        loadIfVisible()
    }

    /**
     * 回收上一个广告后，在可展示且处于激活状态时展示新广告。
     */
    private fun showAd(ad: AdHolder<LingeringAd>?) {
        // The previous ad is recycled first, even when the new one is null or cannot be shown, so
        // at most one holder is kept at a time.
        recyclePendingAd()
        val holder = ad ?: return
        if (!canShowAd() || !isActive()) {
            return
        }
        val activity = activityRef.get() ?: return
        pendingAd = holder
        holder.get().show(activity)

    }

    /**
     * 可展示时加载广告。
     */
    fun loadIfVisible() {
        if (!canShowAd()) {
            return
        }
        loadStandaloneAd()
    }


    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
        destroyed = true
        recyclePendingAd()

    }

    fun loadStandaloneAd() {
        val activity = activityRef.get() ?: return
        val width = widthRequire.invoke(activity)
        if (AdStore.isEnabled(placementId)) {
            val loader = AdLoaders.prepare(
                AdManager.getInstance().createAd(placementId),
                placementId = placementId
            )
            if (loader != null) {
                if (!loader.isAttached()) {
                    loader.attach(activity)
                }
                loader.setSize(width, -1)
                AdLoaders.onHolderLoaded(loader) { holder ->
                    showAd(holder)
                }
                AdLoaders.onAdReady(loader) { ad ->
                    ad?.recycle()
                    pendingAd = null
                }
                loader.load()
            }
            // Use is recorded whenever the placement is enabled, even if prepare returned no
            // loader.
            AdStore.recordUse(placementId)
        }
    }

    fun recyclePendingAd() {
        pendingAd?.get()?.recycle()
        pendingAd = null
    }

    fun isActive(): Boolean = active
}
