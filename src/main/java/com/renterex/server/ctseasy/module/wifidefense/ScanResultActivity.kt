/*
 * Shows the devices found by a network scan, with an entry for this device placed first, and
 * manages the ad placements on that page. The launch overload that takes a list puts the devices
 * and a source tag into the Intent, and initView reads them back to fill the adapter, set the
 * device count and start ad loads. expressAdsCache is the state shared between the banner load,
 * its close callback and onDestroy. Refresh reopens the scan screen and finishes this one, while
 * back may close the page through the return ad.
 */
package com.renterex.server.ctseasy.module.wifidefense

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.databinding.ActivityScanResultBinding
import com.renterex.server.ctseasy.utils.Utils
import com.zenralix.matrix.ActivityUtils
import com.zenralix.uniads.AdType
import com.zenralix.uniads.AdResult
import com.zenralix.uniads.UniAdsManager
import com.jalritec.module_base.ModuleBaseApp
import com.jalritec.ui.base.BaseActivity
import com.jalritec.ui.base.BaseViewModel
import com.jalritec.wifi_defense.engine.model.DevInfo
import com.syrelio.server.ctslink.R
import ads.AdsManager.INSTANCE as AdsManager
import config.ConfigGate
import util.ToastUtils
import json.JsonParams
import adsdk.AdLoadListener
import adsdk.ExpressAd
import network.NetworkUtils2
import analytics.EventTracker
import org.json.JSONObject

class ScanResultActivity : BaseActivity<BaseViewModel, ActivityScanResultBinding>(),
    View.OnClickListener {


    /**
     * Holds only the scanned devices, so its size excludes the local device entry.
     */
    private var devInfos: ArrayList<DevInfo> = arrayListOf()
    private var adapter: DevInfoAdapter = DevInfoAdapter()
    /**
     * Express banner currently shown in the list, owned by this activity; it is recycled before a
     * new one replaces it, when it is closed, and in onDestroy.
     */
    private var expressAdsCache: ExpressAd? = null


    companion object {
        const val KEY_DATA = "data"
        private const val EXTRA_SOURCE = "source"

        @JvmStatic
        fun launch(context: Context, devInfo: ArrayList<DevInfo>, source: String) {
            val intent = Intent(context, ScanResultActivity::class.java)
            intent.putParcelableArrayListExtra(KEY_DATA, devInfo)
            intent.putExtra(EXTRA_SOURCE, source);
            context.startActivity(intent)
        }

        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, ScanResultActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Builds the local device entry from the wlan0 MAC, the current IP and the manufacturer,
         * labelled with the this_device string.
         */
        fun createThisDevice(c: Context): DevInfo {
            val macAddress: String = ActivityUtils.getMacAddress("wlan0")
            val ipAddress = NetworkUtils2.getIpAddress(true)
            return DevInfo(
                macAddress,
                ipAddress,
                Build.MANUFACTURER,
                1,
                c.resources.getString(R.string.this_device)
            )
        }
    }

    override fun onBackPressed() {
        // Closing is tracked and finish() is handed to showAdOrRun only while the config gate is
        // on; with it off, back closes the page directly.
        if (ConfigGate.isEnabled()) {
            EventTracker.get(App.instance())
                .track("event_network_devices_finish_page_close")
            loadInterruptAd()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.ic_refresh || v?.id == R.id.refresh_text) {
            EventTracker.get(App.instance())
                .track("event_network_devices_refresh_click")
            if (NetworkUtils2.isNetworkUnavailable(this)) {
                ToastUtils.showToast(this, R.string.current_no_network)
            } else {
                // Refresh reopens DefenseMainActivity and finishes this page instead of rescanning
                // in place.
                DefenseMainActivity.launch(this)
                finish()
            }
        }
    }

    private fun closeAndRecycleAd() {
        adapter?.removeBannerAd()
        expressAdsCache?.recycle()
        expressAdsCache = null
    }

    private fun loadBannerAd() {
        // Stops here once the activity is finishing or destroyed, so no loader callbacks are set
        // up.
        if (!ActivityUtils.isAlive(this)) return
        AdsManager.isAdEnabled("network_devices_native_express").let {
            if (it) {
                UniAdsManager.getInstance().getExpressLoader("network_devices_native_express")?.let { loader ->
                    loader.setSize(
                        ActivityUtils.screenWidth(this) - ActivityUtils.dpToPx(
                            ModuleBaseApp.context,
                            32
                        ), 0
                    )
                    loader.setCallback(AdType.NATIVE_EXPRESS, object : AdType.EventListener {
                        override fun getActivity(): Activity {
                            return this@ScanResultActivity
                        }

                        override fun onClose(reason: String) {
                            closeAndRecycleAd()
                        }
                    })
                    loader.setLoadListener(object : AdLoadListener<ExpressAd> {
                        override fun onLoadSuccess(ads: AdResult<ExpressAd?>) {
                            // The result can arrive after the page has closed, so liveness is
                            // checked again before anything touches the adapter.
                            if (ads.get() != null && ActivityUtils.isAlive(this@ScanResultActivity)) {
                                // Recycles any earlier banner first, so repeated loads never leave
                                // an old ad unreleased.
                                closeAndRecycleAd()
                                expressAdsCache = ads.get()
                                expressAdsCache?.let {
                                    // Position 1 puts the banner right after the local device
                                    // entry at index 0.
                                    adapter.addBannerAd(1, it)
                                }
                            }
                        }

                        override fun onLoadFailure() {
                        }
                    })
                    loader.load()
                }
            }
        }
    }

    private fun loadInterruptAd() {
        // finish() is passed as the Runnable, so the page closes only when AdsManager runs it.
        AdsManager.showAdOrRun(
            this,
            "network_devices_return_standalone",
            Runnable { finish() })
    }

    /**
     *@description +++++ 设置布局 ++++
     */
    override fun getBindLayout(): Int {
        return R.layout.activity_scan_result
    }

    /**
     *@description +++++ 初始化 view ++++
     */
    override fun initView() {
        // Without the list extra the adapter is never attached and the count label is left as it
        // is.
        if (intent.hasExtra(KEY_DATA) && intent.getParcelableArrayListExtra<DevInfo>(KEY_DATA) != null) {
            devInfos = intent.getParcelableArrayListExtra<DevInfo>(KEY_DATA) as ArrayList<DevInfo>
            binding.scanList.adapter = adapter
            // Clearing first keeps the local device at index 0 and avoids duplicate entries.
            adapter.mData.clear()
            val thisDevice = createThisDevice(this)
            adapter.mData.add(thisDevice)
            adapter.mData.addAll(devInfos)
            adapter.notifyDataSetChanged()
            // The standalone ad is loaded only when the scan found at least one device, while the
            // banner load below is attempted either way.
            if (devInfos.isNotEmpty()) {
                loadStandaloneAds(this)
            }
            loadBannerAd()
            // With 3 scanned devices the label shows 3, although the list holds 4 device rows.
            binding.scanSize.text = devInfos.size.toString()
        }
        binding.askTv.setOnClickListener {
            EventTracker.get(App.instance())
                .track("event_network_devices_course_click")
            TipActivity.launch(this)
        }
        Utils.expandTouchAreaDefault(binding.icRefresh)
        binding.icRefresh.setOnClickListener(this)
        binding.refreshText.setOnClickListener(this)
        binding.icBack.setOnClickListener {
            onBackPressed()
        }
        binding.funcTitle.setOnClickListener {
            onBackPressed()
        }
        EventTracker.get(App.instance()).track(
            "event_network_devices_finish_page_show",
            JsonParams.toMap(JSONObject().put(EXTRA_SOURCE, intent.getStringExtra(EXTRA_SOURCE)))
        )
        // Loads the same placement that loadInterruptAd later passes to showAdOrRun on back.
        AdsManager.loadBannerAd(this, "network_devices_return_standalone")
    }

    fun loadStandaloneAds(activity: Activity) {
        if (!AdsManager.isAdEnabled("network_devices_after_standalone")) {
            return
        }
        val loader =
            UniAdsManager.getInstance().getStandaloneLoader("network_devices_after_standalone") ?: return
        loader.setSize(
            ActivityUtils.screenWidth(activity) - ActivityUtils.dpToPx(
                activity,
                32
            ), -1
        )
        // The loader is attached only if it is not already attached, so repeated calls do not
        // attach it twice.
        if (!loader.isAttached()) {
            loader.attach(activity)
        }
        // The listener shows the ad on success, or recycles it if the activity is finishing.
        loader.setLoadListener(StandaloneAdLoadListener(activity))
        loader.load()
    }

    /**
     *@description +++++ 获取 ViewModel 类型 ++++
     */
    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner here, because its close callback may never fire before the page is
        // destroyed.
        closeAndRecycleAd()
    }
}
