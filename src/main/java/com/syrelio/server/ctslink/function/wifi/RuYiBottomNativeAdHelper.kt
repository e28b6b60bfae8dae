/*
 * Puts a native express ad into the footer of the wifi list adapter and releases it with the host
 * lifecycle. addFooter replaces the footer content with an inflated ad layout and starts a load.
 * The load callback recycles any earlier ad, then either keeps and shows the new one or recycles
 * it if the activity has died. The activity is held only weakly and is shared with the ads SDK
 * through AdActivityProvider. The destroyed flag, set on destroy, stops both loading and showing
 * from then on.
 */
package com.syrelio.server.ctslink.function.wifi

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import base.app.main.common.ads.config.AdsConfig
import base.app.main.common.ads.config.configure
import base.app.main.common.ads.config.onAdsFailed
import base.app.main.common.ads.config.onAdsLoaded
import base.app.main.common.databinding.RuyiBottomNativeAdItemLayoutBinding
import base.app.main.common.lifecycle.observer.AppLifecycleObserver
import base.app.main.common.utils.DisplayUtils
import base.sdk.ads.AdsHolder
import base.sdk.ads.AdsManager
import base.sdk.ads.ExpressAds
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.UniAdsExtensions
import com.syrelio.server.ctslink.R
import java.lang.ref.WeakReference

class RuYiBottomNativeAdHelper(
    private val adapter: RuYiMainWIfiAdapter,
    recyclerView: RecyclerView,
    activity: FragmentActivity?
) : AppLifecycleObserver {

    /**
     * The ad currently in the footer. recycleAd releases it and clears it before a new one takes
     * its place.
     */
    private var nativeAd: AdsHolder<ExpressAds>? = null

    private var destroyed = false

    private val activityRef = WeakReference<FragmentActivity>(activity)
    /**
     * Inflated once with the RecyclerView as parent for layout params but not attached (false), so
     * the adapter can add its root as the footer.
     */
    private val binding: RuyiBottomNativeAdItemLayoutBinding =
        DataBindingUtil.inflate(LayoutInflater.from(recyclerView.context), R.layout.ruyi_bottom_native_ad_item_layout, recyclerView, false);

    private fun showAd(ad: AdsHolder<ExpressAds>) {
        if (destroyed) {
            return
        }
        val container = binding.adContainer
        // Clearing first keeps a single ad view in the container when a reload shows a new ad.
        container.removeAllViews()
        container.addView(ad.get().getAdsView())
    }

    fun addFooter() {
        // Removing existing footer views keeps repeated calls from stacking several ad footers.
        adapter.footerLayout?.removeAllViews()
        adapter.addFooterView(binding.root)
        loadAd()
    }

    private fun loadAd() {
        if (destroyed) {
            return
        }
        // Returns without loading if the activity has already been collected.
        val activity = activityRef.get() ?: return

        // Nothing loads when the placement is disabled in AdsConfig or when configure() yields
        // null.
        if (AdsConfig.isEnabled("wifi_manage_native_express")) {
            AdsManager.getInstance().createLoader("wifi_manage_native_express").configure()?.let { loader ->
                if (!loader.hasActivity()) {
                    loader.setActivity(activityRef.get())
                }
                // Width is the full screen width, and -1 is passed as the height.
                loader.setAdsSize(DisplayUtils.getScreenWidth(activity), -1)
                loader.setExtension(UniAdsExtensions.ACTIVITY_RESOLVER, AdActivityProvider(activityRef))
                loader.onAdsLoaded {
                    // The previous ad is released first on both success and failure, so at most
                    // one holder is kept.
                    recycleAd()
                    if (SystemInfo.isActivityAlive(activityRef.get())) {
                        nativeAd = it
                        it?.let { it1 -> showAd(it1) }
                    } else {
                        // An ad that arrives after the activity died is recycled at once instead
                        // of being stored.
                        it?.get()?.recycle()
                    }
                }
                loader.onAdsFailed {
                    recycleAd()
                }
                loader.load()
            }

        }

    }

    private fun recycleAd() {
        nativeAd?.get()?.recycle()
        nativeAd = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    override fun onLifecycleAny() {
        super.onLifecycleAny()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onLifecycleCreate() {
        super.onLifecycleCreate()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onLifecycleResume() {
        super.onLifecycleResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onLifecyclePause() {
        super.onLifecyclePause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onLifecycleStop() {
        super.onLifecycleStop()
    }

    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
        // Recycled before the flag is set. After this, loadAd and showAd return immediately.
        recycleAd()
        destroyed = true
    }

    // Hands the host activity to the ads SDK without keeping it alive.
    class AdActivityProvider(private val activityRef: WeakReference<FragmentActivity>) :
        UniAdsExtensions.ActivityResolver {
        override fun onAdsProduct(adProductId: String?) {
        }

        override fun getActivity(): FragmentActivity? {
            return activityRef.get()
        }
    }
}
