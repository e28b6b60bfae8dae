/*
 * Shows the cleaner page as two two-column grids of feature tiles, filled from
 * FunctionList.mainFunctions and FunctionList.toolFunctions, plus an optional native express ad.
 * Both grids use the same tile binder. It draws each Function, decides from tipsMap and isEnabled
 * whether the tip badge shows, and stores the Function in the tile's tag so onItemClick can route
 * the tap. initView picks random tips, registers the binders, hands over the items and then loads
 * the ad. Tiles that need storage first open a permission dialog, and onRequestPermissionsResult
 * passes its request code to launchPage, which opens the page for the same four function ids.
 */
package com.renterex.server.ctseasy.module.home.upspeed

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.UsePermissionDialog
import app.functions.Function
import app.functions.FunctionList
import ads.AdsManager.INSTANCE as AdsManager
import com.syrelio.server.ctslink.function.filemanager.control.FileDataProvider
import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.databinding.FragmentUpSpeedBinding
import com.renterex.server.ctseasy.databinding.ItemSpeedFunBinding
import com.renterex.server.ctseasy.module.antivirus.AntiVirusActivity
import com.renterex.server.ctseasy.module.ash.AshRemovalActivity
import com.renterex.server.ctseasy.module.clean.garbage.GarbageCleanActivity
import com.renterex.server.ctseasy.module.clean.notification.NotificationCleanActivity
import com.renterex.server.ctseasy.module.clean.wechat.WxCleanActivity
import com.renterex.server.ctseasy.module.expand.OneKeyBoostActivity
import com.renterex.server.ctseasy.module.filemanager.PhoneLighteningActivity
import com.renterex.server.ctseasy.module.power.PowerSaveActivity
import com.drakeet.multitype.MultiTypeAdapter
import com.zenralix.matrix.ActivityUtils
import com.zenralix.uniads.AdResult
import com.zenralix.uniads.AdType
import com.zenralix.uniads.UniAd
import com.zenralix.uniads.UniAdsManager
import com.jalritec.ui.base.BaseFragment
import com.jalritec.ui.base.BaseViewModel
import com.syrelio.server.ctslink.R
import extensions.hide
import extensions.show
import util.ClickFilter
import util.PermissionRequester
import permission.NotificationAccess
import powersave.PowerSaveRepository
import adapter.BaseItemAdapter
import adsdk.AdCallback
import adsdk.AdLoadListener
import adsdk.ExpressAd
import analytics.EventTracker

class UpSpeedFragment : BaseFragment<BaseViewModel, FragmentUpSpeedBinding>() {

    /**
     * Holds the ad currently shown in nativeAdLayout so that closeAndRecycleAd can remove and
     * recycle it; it is null whenever no ad is shown.
     */
    private var expressAdsCache: ExpressAd? = null

    override fun getBindLayout(): Int {
        return R.layout.fragment_up_speed
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    val TAG = "UpSpeedFragment"

    private var phoneCleanAdapter = MultiTypeAdapter()
    private var phoneOptimizationAdapter = MultiTypeAdapter()

    /**
     * Only these five functions can ever get a tip badge; any other function id reads null here,
     * and bindTips then leaves its badge visibility untouched.
     */
    private var tipsMap = mutableMapOf<Int , Boolean>(
        Function.oneKeyBoost to false, //一键加速
        Function.wechatClean to false, //微信清理
        Function.virusKill to false, //病毒查杀
        Function.notificationClean to false, // 通知栏清理
        Function.powerSaving to false, // 省电
    )

    /**
     * Tips are only stored here; the badges are read back from tipsMap when tiles are bound, which
     * is why calling this before initAdapter still works.
     */
    private fun calculateRandomTips() {
        resetMap()
        var count = 0
        // Every key starts false after resetMap. Keys visited after the loop breaks stay false, so
        // the counted badges, those both drawn true and enabled, stop at three.
        for (functionId in tipsMap.keys) {
            // The range is inclusive, so a number from 0 to 7 is drawn; the function gets a tip
            // only if that number equals one of the map's own keys.
            val randomId = (0..7).random()
            tipsMap[functionId] = tipsMap.keys.contains(randomId)
            // A drawn-true tip for a disabled function is still stored as true, but it does not
            // count toward the limit and bindTips hides it anyway.
            if (tipsMap[functionId] == true && isEnabled(functionId)) {
                count++
            }

            if (count >= 3) {
                break
            }
        }
        updateAdapter()
        println("calculateRandomTips : $tipsMap")
    }

    /**
     * Can be called repeatedly: after the first call the cache is null, so recycle is skipped and
     * only the empty layout is cleared again.
     */
    fun closeAndRecycleAd() {
        binding.nativeAdLayout.removeAllViews()
        expressAdsCache?.recycle()
        expressAdsCache = null
    }

    /**
     * Rebinds every tile so that bindTips re-reads tipsMap and re-runs isEnabled.
     */
    private fun updateAdapter() {
        phoneCleanAdapter.notifyDataSetChanged()
        phoneOptimizationAdapter.notifyDataSetChanged()
    }

    fun initAdapter() {
        // A binder must be registered before items are set and bound, which is why initView runs
        // initAdapter before initdata. Each grid gets its own SpeedFunAdapter instance.
        phoneCleanAdapter.register(Function::class.java, SpeedFunAdapter())
        binding.recyPhoneClean.run {
            layoutManager =
                GridLayoutManager(
                    context,
                    2
                )
            adapter = phoneCleanAdapter
            // Turned off so the grid scrolls with its scrolling parent rather than on its own.
            isNestedScrollingEnabled = false
        }

        phoneOptimizationAdapter.register(Function::class.java, SpeedFunAdapter())

        binding.recyPhoneOp.run {
            layoutManager =
                GridLayoutManager(
                    context,
                    2
                )
            adapter = phoneOptimizationAdapter
            isNestedScrollingEnabled = false
        }

    }

    private fun onItemClick(v: View) {
        // Drops taps that ClickFilter counts as too fast, so double taps do not open a page twice.
        if (ClickFilter.getInstance().isFastClick(v)) return
        val tag = v.tag
        // The tag is the Function set in onBindViewHolder; a view without one is ignored.
        if (tag !is Function) return
        println("点击功能项 : ${tag.funName}")
        when(tag.functionId) {
            Function.oneKeyBoost -> {
                EventTracker.getInstance(App.getApp()).logEventWithParam("event_accelerate_click", "location", "cleaner")
                OneKeyBoostActivity.launch(context!!, "cleaner")
            }

            Function.rubbishClean -> {
                // Rubbish, virus, WeChat and large-file cleaning need storage access. Without it,
                // the dialog is shown with the function id as its source, and the page is not
                // opened here.
                if (!NotificationAccess.hasStoragePermission()) {
                    showSdPermissionDialog(Function.rubbishClean)
                } else {
                    EventTracker.getInstance(App.getApp()).logEventWithParam("event_trash_clean_click", "location", "cleaner")
                    GarbageCleanActivity.start(context!!)
                }
            }

            Function.virusKill -> {
                if (!NotificationAccess.hasStoragePermission()) {
                    showSdPermissionDialog(Function.virusKill)
                } else {
                    EventTracker.getInstance(App.getApp()).logEventWithParam("event_antivirus_click", "location", "cleaner")
                    AntiVirusActivity.start(context!!)
                }
            }

            Function.wechatClean -> {
                if (!NotificationAccess.hasStoragePermission()) {
                    showSdPermissionDialog(Function.wechatClean)
                } else {
                    EventTracker.getInstance(App.getApp()).logEventWithParam("event_wechat_clean_click", "location", "cleaner")
                    WxCleanActivity.launch(context!!, "cleaner")
                }
            }

            Function.downBurden -> {
                if (!NotificationAccess.hasStoragePermission()) {
                    showSdPermissionDialog(Function.downBurden)
                } else {
                    EventTracker.getInstance(App.getApp()).logEventWithParam("event_file_click", "location", "cleaner")
                    PhoneLighteningActivity.start(context!!)
                }
            }

            Function.dustClean -> {
                EventTracker.getInstance(App.getApp()).logEventWithParam("event_clear_dust_click", "location", "cleaner")
                AshRemovalActivity.openAshPage(context!!, "cleaner")
            }

            Function.notificationClean -> {
                EventTracker.getInstance(App.getApp()).logEventWithParam("event_notificationbar_clean_click", "location", "cleaner")
                // Unlike the other branches, this one skips the launch when the fragment has no
                // context instead of using the not-null assertion.
                val context = context
                context?.let {
                    NotificationCleanActivity.start(it, "cleaner")
                }
            }

            Function.powerSaving -> {
                EventTracker.getInstance(App.getApp()).logEventWithParam("event_battery_saving_click", "location", "cleaner")
                PowerSaveActivity.start(context!!, "cleaner")
            }

            else -> {

            }

        }
    }

    /**
     * Inner class so that it can read tipsMap and isEnabled and call onItemClick on the fragment.
     */
    inner class SpeedFunAdapter : BaseItemAdapter<Function, UpSpeedFunItemViewHolder<ItemSpeedFunBinding>>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): UpSpeedFunItemViewHolder<ItemSpeedFunBinding> {
            val binding =
                DataBindingUtil.inflate<ItemSpeedFunBinding>(
                    LayoutInflater.from(context),
                    R.layout.item_speed_fun,
                    parent,
                    false
                )
            // The inflated binding is kept in the holder as e so that onBindViewHolder can reach
            // the tile's child views.
            return UpSpeedFunItemViewHolder(binding.root, binding)
        }

        override fun onBindViewHolder(holder: UpSpeedFunItemViewHolder<ItemSpeedFunBinding>, item: Function) {
            holder.e.ivIcon.run {
                setImageResource(item.iconRes)
            }
            holder.e.tvTitle.run {
                setText(item.funName)
            }
            holder.e.tvTips.run {
                setText(item.tips)
            }

            bindTips(holder, item)

            // onItemClick reads the Function back from this tag.
            holder.itemView.tag = item
            holder.itemView.setOnClickListener {
                onItemClick(it)
            }
        }


        fun bindTips(holder: UpSpeedFunItemViewHolder<ItemSpeedFunBinding>, item: Function) {
            // A function with no tip text never shows a badge, whatever tipsMap holds.
            if (TextUtils.isEmpty(item.tips)) {
                holder.e.rlTips.hide()
            } else {
                // The badge shows only when the tip was drawn true and isEnabled still holds at
                // bind time, so a rebind in onResume can hide it.
                when(tipsMap[item.functionId]) {
                    null -> {
                    }
                    true -> {
                        if (isEnabled(item.functionId)) {
                            holder.e.rlTips.show()
                        } else {
                            holder.e.rlTips.hide()
                        }
                    }
                    false -> {
                        holder.e.rlTips.hide()
                    }
                }
            }
        }
    }

    private fun isEnabled(functionId: Int): Boolean {
        // Starts true, so dust, large-file and notification cleaning are always enabled, while ids
        // outside the listed cases are disabled.
        var enabled = true
        when(functionId) {
            Function.rubbishClean -> {
                // 垃圾清理
                enabled = GarbageCleanActivity.isCleanDue()
            }

            Function.oneKeyBoost -> {
                // 一键加速
                enabled = OneKeyBoostActivity.isIntervalExpired()
            }

            Function.virusKill -> {
                // 病毒查杀
                enabled = AntiVirusActivity.isScanDue()
            }

            Function.wechatClean -> {
                // 微信清理
                enabled = WxCleanActivity.isCleanIntervalPassed
            }

            Function.dustClean -> {
                // 除尘
                // ash noop
            }

            Function.downBurden -> {
                // 清理大文件
                // file clean noop
            }

            Function.notificationClean -> {
                // 通知栏清理
                // notification clean noop
            }

            Function.powerSaving -> {
                // 省电
                enabled = PowerSaveRepository.isEnabled
            }

            else -> {
                enabled = false
            }

        }
        return enabled
    }

    /**
     * Handles only the four storage-gated ids used by showSdPermissionDialog; any other request
     * code does nothing.
     */
    private fun launchPage(requestCode: Int) {
        when(requestCode) {
            Function.virusKill -> {
                // 病毒查杀
                EventTracker.getInstance(App.getApp()).logEventWithParam("event_antivirus_click", "location", "cleaner")
                AntiVirusActivity.start(context!!)
            }

            Function.rubbishClean -> {
                // 垃圾清理
                EventTracker.getInstance(App.getApp()).logEventWithParam("event_trash_clean_click", "location", "cleaner")
                GarbageCleanActivity.start(context!!)
            }

            Function.wechatClean -> {
                // 微信清理
                EventTracker.getInstance(App.getApp()).logEventWithParam("event_wechat_clean_click", "location", "cleaner")
                WxCleanActivity.launch(context!!, "cleaner")
            }

            Function.downBurden -> {
                // 清理大文件
                EventTracker.getInstance(App.getApp()).logEventWithParam("event_file_click", "location", "cleaner")
                PhoneLighteningActivity.start(context!!)
            }

        }
    }

    /**
     * 储存权限窗口
     */
    private fun showSdPermissionDialog(sourcePage: Int) {
        if (activity == null) return
        // Built on the host activity; the early return above means the not-null assertions below
        // hold for the dialog's setup.
        val permissionDialog = UsePermissionDialog(activity!!)
        permissionDialog.showPermission(2)
        // Read once when the dialog opens; both the button text and the later tap use this same
        // value even if access changes while the dialog is open.
        val isStoragePermissionGranted =
            NotificationAccess.isStorageGranted(activity!!)
        permissionDialog.updateButtonText(isStoragePermissionGranted)

        permissionDialog.setDisagreeClickListener {
            permissionDialog.dismiss()
        }
        permissionDialog.setUseClickListener {
            // When granted, the tap opens the app's system settings; otherwise it asks for storage
            // access with sourcePage as the code.
            if (isStoragePermissionGranted) NotificationAccess.openAppSettings(
                activity!!
            )
            else PermissionRequester.requestStorage(
                activity!!, sourcePage
            )
            permissionDialog.dismiss()
        }
        permissionDialog.show()
    }

    /**
     * Only values change, so the key set and its order stay the same for calculateRandomTips.
     */
    private fun resetMap() {
        tipsMap.keys.forEach {
            tipsMap[it] = false
        }
    }

    override fun initView() {
        calculateRandomTips()

        initAdapter()

        initdata()

        // The file data is refreshed only when storage access is already held, matching the
        // refresh after a granted request.
        if (NotificationAccess.hasStoragePermission()) {
            FileDataProvider.getInstance().refresh()
        }

        loadNativeAd()
    }

    fun initdata() {
        // Items are shared list objects from FunctionList; both grids are notified at once so they
        // draw right away.
        phoneCleanAdapter.items = FunctionList.mainFunctions
        phoneCleanAdapter.notifyDataSetChanged()

        phoneOptimizationAdapter.items = FunctionList.toolFunctions
        phoneOptimizationAdapter.notifyDataSetChanged()
    }

    /**
     * 信息流广告
     */
    fun loadNativeAd() {
        // The ad is loaded only when its placement key is enabled. If the loader is null, every
        // call below is skipped and no ad shows.
        if (!AdsManager.isAdEnabled("clean_page_native_express")) return
        val loader = UniAdsManager.getInstance()
            .getExpressLoader("clean_page_native_express")
        // Width is the screen width less 40 dp; for example, a 1080 px screen at density 3 gives
        // 1080 - 120 = 960 px.
        loader?.setSize(ActivityUtils.getScreenWidth(activity) - ActivityUtils.dp2px(activity, 40), -1)
        loader?.setCallback(AdType.NATIVE_EXPRESS, object : AdType.EventListener {
            override fun getActivity(): Activity? {
                return this@UpSpeedFragment.activity!!
            }

            override fun onClose(adCode: String?) {
                closeAndRecycleAd()
            }
        })
        loader?.setLoadListener(object : AdLoadListener<ExpressAd> {
            override fun onLoadSuccess(ads: AdResult<ExpressAd>) {
                // A result that arrives after the activity is gone is destroyed at once instead of
                // being shown.
                if (!ActivityUtils.isAlive(activity)) {
                    ads.destroy()
                } else {
                    // Any earlier ad is recycled before the new one replaces it, so at most one ad
                    // view sits in nativeAdLayout.
                    closeAndRecycleAd()
                    expressAdsCache = ads.get()

                    expressAdsCache?.registerCallback(object : AdCallback {
                        override fun onAdDismiss(ads: UniAd) {
                            ads.recycle()
                            closeAndRecycleAd()
                        }

                        override fun onAdInteraction(ads: UniAd) = Unit

                        override fun onAdShow(ads: UniAd) = Unit

                    })
                    // The top image gives way to the ad; on load failure nothing changes, so the
                    // image stays.
                    binding.imgTop.visibility = View.GONE
                    binding.nativeAdLayout.addView(expressAdsCache?.getAdsView())
                }
            }

            override fun onLoadFailure() {

            }
        })
        loader?.load()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shown ad with the fragment so the ad view and its resources are not kept.
        closeAndRecycleAd()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The page opens only if storage access is now held; otherwise the tap's target is dropped
        // silently.
        if (NotificationAccess.hasStoragePermission()) {
            FileDataProvider.getInstance().refresh()
            launchPage(requestCode)
        }
    }

    override fun onResume() {
        super.onResume()
        EventTracker.getInstance(App.getApp()).logEvent("event_cleaner_page_show")

        // Tips are not redrawn on resume, but rebinding lets badges hide for functions that
        // isEnabled no longer allows.
        updateAdapter()
    }

    /**
     * Exposes the tile's data binding as e next to the root view.
     */
    inner class UpSpeedFunItemViewHolder<T : ItemSpeedFunBinding>(itemView: View, val e: T) : RecyclerView.ViewHolder(itemView) {

    }

    companion object {
        fun newInstance(intent: Bundle?): UpSpeedFragment {
            val fragment = UpSpeedFragment()
            // The given bundle, which may be null, becomes the fragment's arguments unchanged.
            fragment.arguments = intent
            return fragment
        }
    }
}
