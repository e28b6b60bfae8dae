/*
 * Home-screen fragment with a Wi-Fi status card, a one-column grid of feature shortcuts and an
 * optional content ad. initView builds the grid and subscribes to three LiveData streams from
 * WifiManagerViewModel. stateLiveData records wifiState and redraws the card for off, turning-on
 * and not-connected states. statusLiveData sets wifiConnected, which gates the connected card, and
 * connectedWifiLiveData fills the detail fields. The top button and the Lottie view share one
 * click handler that branches on the last wifiState. Several grid items pass their own id as a
 * permission request code, so onRequestPermissionsResult can finish the same launch once access is
 * granted.
 */
package com.renterex.server.ctseasy.module.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdsManager.INSTANCE as AdsManager
import app.dialog.OpenWifiDialog
import app.dialog.UsePermissionDialog
import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.databinding.FragmentWifiSpeedBinding
import com.renterex.server.ctseasy.databinding.ItemHomeLabelBinding
import com.renterex.server.ctseasy.module.antivirus.AntiVirusActivity
import com.renterex.server.ctseasy.module.clean.garbage.GarbageCleanActivity
import com.renterex.server.ctseasy.module.clean.wechat.WxCleanActivity
import com.renterex.server.ctseasy.module.expand.FuncPageActivity
import com.renterex.server.ctseasy.module.flowmonitor.FlowMonitorActivity
import com.renterex.server.ctseasy.module.testspeed.NetSpeedActivity
import com.renterex.server.ctseasy.module.wifichannel.WifiChannelOptimizeActivity
import com.renterex.server.ctseasy.module.wifidefense.DefenseMainActivity
import com.renterex.server.ctseasy.module.wifimanager.WifiManagerActivity
import com.drakeet.multitype.MultiTypeAdapter
import com.zenralix.uniads.AdResult
import com.zenralix.uniads.AdType
import com.zenralix.uniads.UniAd
import com.zenralix.uniads.UniAdsManager
import com.jalritec.module_base.ModuleBaseApp
import com.jalritec.module_wifi_manager.WifiState
import com.jalritec.module_wifi_manager.viewmodel.WifiManagerViewModel
import com.jalritec.ui.base.BaseFragment
import com.syrelio.server.ctslink.R
import ru.noties.scrollable.CanScrollVerticallyDelegate as CanScrollDelegate
import wifiimpl.WifiControllerImpl
import wifi.WifiController
import wifi.WifiInfo2
import util.ClickFilter
import util.PermissionRequester
import permission.NotificationAccess
import adapter.BaseItemAdapter
import adsdk.AdCallback
import adapi.AdContent
import adsdk.AdLoadListener
import network.NetworkUtils2
import model.HomeLabelItem
import analytics.EventTracker

class WifiSpeedFragment : BaseFragment<WifiManagerViewModel, FragmentWifiSpeedBinding>() {

    /**
     * Assigned in initView before initData runs; calling initData earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: MultiTypeAdapter
    val TAG="WifiSpeedFragment"
    /**
     * Last state pushed by stateLiveData; the shared click handler reads it. It stays UNKNOWN
     * until the first emission, and UNKNOWN or ENABLING match no branch of that handler, so taps
     * then do nothing.
     */
    var wifiState:WifiState= WifiState.UNKNOWN
    var manager: WifiController? = null
    /**
     * Only statusLiveData writes this flag. WifiConnected returns early while it is false, so the
     * connected card is drawn only after the status stream has reported true.
     */
    var wifiConnected:Boolean=false
    /**
     * Holds the ad's inner scroll view once the ad reports one; until then the delegate below
     * fills it with wrapRoot.
     */
    private var scrollableView: View? = null
    // 尚未拿到广告内的可滚动视图时, 以 wrapRoot 判断能否滚动
    private val canScrollDelegate = CanScrollDelegate { direction ->
        if (scrollableView != null)
            scrollableView!!.canScrollVertically(direction)
        else {
            // The fallback is cached, so later checks reuse wrapRoot until scrollableViewListener
            // overwrites it with the ad's view.
            scrollableView = binding.wrapRoot
            scrollableView!!.canScrollVertically(direction)
        }
    }
    /**
     * Registered on the content loader in loadContentAd before load(). Each event replaces the
     * cached view, so scroll checks from then on ask the ad.
     */
    private val scrollableViewListener = AdType.ScrollableViewListener { view ->
        scrollableView = view
    }
    /**
     * Wi-Fi已连接
     */
    private fun WifiConnected() {
        // onResume and the connected-info observer both call this, but nothing is drawn until
        // statusLiveData has set wifiConnected.
        if(!wifiConnected){
            return
        }
        // Shows the label/value pair and hides the two-line "WI-FI" / status text used by the
        // other states, which do the reverse.
        binding.tvNetworkDes.visibility=View.VISIBLE
        binding.tvRiskLevel.visibility=View.VISIBLE
        binding.tvDes1.visibility=View.INVISIBLE
        binding.tvDes2.visibility=View.INVISIBLE
        // A due security check picks between the high-risk texts with animation 1 and the safe texts with
        // animation 2. Both keep the action button enabled.
        if (FuncPageActivity.isSecurityCheckDue()) {
            binding.tvNetworkDes.text = "当前网络风险"
            binding.tvRiskLevel.text = "较高"
            binding.cbAction.text = "立即安全检测"
            binding.tvRiskLevel.setTextColor(Color.parseColor("#FF6C6C"))
            binding.cbAction.isEnabled = true
            binding.cbAction.isClickable = true
            wifiAnimation(true,1)
        } else {
            binding.tvNetworkDes.text = "当前网络风险"
            binding.tvRiskLevel.text = "安全"
            binding.cbAction.text = "WiFi状态极好"
            binding.tvRiskLevel.setTextColor(Color.parseColor("#ffffff"))
            binding.cbAction.isEnabled = true
            binding.cbAction.isClickable = true
            wifiAnimation(true,2)
        }
    }
    /**
     * Wi-Fi未连接
     */
    private fun wifiNotConnect() {
        // Card for an enabled radio with no network. The click handler routes this state to the
        // location-permission check and then to the Wi-Fi manager.
        binding.tvNetworkDes.visibility=View.INVISIBLE
        binding.tvRiskLevel.visibility=View.INVISIBLE
        binding.tvDes1.visibility=View.VISIBLE
        binding.tvDes2.visibility=View.VISIBLE
        binding.tvDes1.text="WI-FI"
        binding.tvDes2.text="未连接"
        binding.cbAction.text = "立即连接WiFi"
        binding.cbAction.isEnabled = true
        binding.cbAction.isClickable=true
    }
    /**
     * Same layout as the not-connected card, but with different texts; because wifiState is then
     * DISABLED, a tap opens requestOpenWifi.
     */
    private fun wifiDisabled() {
        binding.tvNetworkDes.visibility=View.INVISIBLE
        binding.tvRiskLevel.visibility=View.INVISIBLE
        binding.tvDes1.visibility=View.VISIBLE
        binding.tvDes2.visibility=View.VISIBLE
        binding.tvDes1.text="WI-FI"
        binding.tvDes2.text="未开启"
        binding.cbAction.text = "立即开启WiFi"
        binding.cbAction.isEnabled = true
        binding.cbAction.isClickable=true
    }
    /**
     * Draws the same texts as wifiNotConnect. Unlike the UNCONNECTED branch in the state observer,
     * the ENABLED branch leaves wifiLayout and the running animation untouched.
     */
    private fun wifiEnabled() {
        binding.tvNetworkDes.visibility=View.INVISIBLE
        binding.tvRiskLevel.visibility=View.INVISIBLE
        binding.tvDes1.visibility=View.VISIBLE
        binding.tvDes2.visibility=View.VISIBLE
        binding.tvDes1.text="WI-FI"
        binding.tvDes2.text="未连接"
        binding.cbAction.text = "立即连接WiFi"
        binding.cbAction.isEnabled = true
        binding.cbAction.isClickable=true
    }
    /**
     * The button shows a progress label and stops taking clicks while the radio turns on. The
     * shared handler has no ENABLING branch, so a tap on the Lottie view does nothing either.
     */
    private fun wifiEnabling() {
        binding.tvNetworkDes.visibility=View.INVISIBLE
        binding.tvRiskLevel.visibility=View.INVISIBLE
        binding.tvDes1.visibility=View.VISIBLE
        binding.tvDes2.visibility=View.VISIBLE
        binding.tvDes1.text="WI-FI"
        binding.tvDes2.text="未连接"
        binding.cbAction.text = "正在打开..."
        binding.cbAction.isEnabled = true
        binding.cbAction.isClickable=false
    }
    /**
     * Each id matches a branch in LabelAdapter.onItemClick, and the list order is the display
     * order. The list always has 9 entries: 1, 2, 3, 8, 9, 16, 4, then 5 when security check is
     * supported or 7 otherwise, then 6.
     */
    private fun initData() {
        val funItems = arrayListOf(
            HomeLabelItem(1, "一键连WIFI", R.drawable.icon_wifi),
            HomeLabelItem(2, "网络测速", R.drawable.icon_speed),
            HomeLabelItem(3, "蹭网检测",R.drawable.icon_router),
            HomeLabelItem(8, "微信专清", R.drawable.icon_wechat),
            HomeLabelItem(9, "垃圾清理",R.drawable.icon_trash),
            HomeLabelItem(16, "手机杀毒", R.drawable.icon_virus),
            HomeLabelItem(4, "硬件加速", R.drawable.icon_chip)
        )
        if (ModuleBaseApp.isSecurityCheckSupported()) {
            funItems.add(HomeLabelItem(5, "安全检测",R.drawable.icon_security))
        } else {
            funItems.add(HomeLabelItem(7, "网络优化",R.drawable.icon_security))
        }

        funItems.add(HomeLabelItem(6, "流量监控",R.drawable.icon_flow))

        // Replaces the whole list, so notifyDataSetChanged redraws every cell rather than diffing.
        mAdapter.items = funItems
        mAdapter.notifyDataSetChanged()
    }
    /**
     * 根据广告规则, 从相应广告位加载数据并显示
     */
    private fun loadContentAd() {
        // Nothing happens unless the "home_content" slot is enabled and a loader exists for it.
        // The loader is attached to the activity and the scroll listener is registered before
        // load() so no event from the load is missed.
        if (AdsManager.isAdEnabled("home_content")) {
            val loader = UniAdsManager.getInstance().getContentLoader("home_content")
            if (loader != null) {
                loader.attach(activity)
                loader.addEventListener(AdType.SCROLLABLE_VIEW, scrollableViewListener)
                loader.setLoadListener(object : AdLoadListener<AdContent> {
                    override fun onLoadSuccess(result: AdResult<AdContent>?) {
                        // Auto max scroll is turned on for any successful load and turned off on
                        // failure, overriding the false default set in initView.
                        binding.scrollRoot.setAutoMaxScroll(true)
                        val ads = result!!.get()
                        // The load finishes asynchronously, so the ad fragment is added only if
                        // the host activity is still alive by then.
                        if (ads != null && com.zenralix.matrix.ActivityUtils.isAlive(this@WifiSpeedFragment.activity)) {
                            ads.registerCallback(object : AdCallback {
                                // Dismissal recycles the ad; show and interaction need no handling
                                // here.
                                override fun onAdDismiss(ads: UniAd) {
                                    ads.recycle()
                                }

                                override fun onAdInteraction(ads: UniAd) {
                                }

                                override fun onAdShow(ads: UniAd) {
                                }
                            })
                            binding.fragmentAdRoot.visibility = View.VISIBLE
                            // Kept so pauseFragmentAd can forward onPause. commitAllowingStateLoss
                            // lets the replace run even after state has been saved, at the risk of
                            // losing the transaction on restore.
                            adsFragment = ads.adsFragment
                            childFragmentManager.beginTransaction()
                                .replace(R.id.fragment_ad_root, adsFragment!!)
                                .commitAllowingStateLoss()
                        }
                    }

                    override fun onLoadFailure() {
                        binding.scrollRoot.setAutoMaxScroll(false)
                    }
                })
                loader.load()
            }
        }
    }

    /**
     * Null until an ad loads successfully; pauseFragmentAd skips the call while it is null.
     */
    private var adsFragment: Fragment? = null
    /**
     * When true, pauseFragmentAd does not pause the ad fragment.
     */
    private var pendingAdd = false
    override fun initView() {
        WifiControllerImpl.getInstance()
        // The delegate must be installed before any ad loads, so the first scroll checks fall back
        // to wrapRoot.
        binding.scrollRoot.setCanScrollVerticallyDelegate(canScrollDelegate)
        binding.scrollRoot.setAutoMaxScroll(false)
        mAdapter = MultiTypeAdapter()
        mAdapter.register(HomeLabelItem::class.java, LabelAdapter())
        // A GridLayoutManager with span count 1 lays the labels out as a single vertical column.
        binding.recyclerview.layoutManager = GridLayoutManager(context, 1)
        binding.recyclerview.adapter = mAdapter
        initData()

        val listener = View.OnClickListener {
            Log.i(TAG,"click action:"+wifiState)
            // UNCONNECTED and ENABLED lead to the location check and then the Wi-Fi manager.
            // DISABLED offers to turn Wi-Fi on, and CONNECTED opens the security check page (mode
            // 2, same as grid item 5).
            if(wifiState==WifiState.UNCONNECTED||wifiState==WifiState.ENABLED) {
                requestLocationPermissionDialog()
            }
            else if(wifiState==WifiState.DISABLED){
                requestOpenWifi()
            } else if(wifiState==WifiState.CONNECTED){
                EventTracker.getInstance(App.appContext)
                    .track("event_security_check_click", "location", "home_top")
                activity?.let {
                    FuncPageActivity.startPageOrComplete(it, 2, "home")
                }
            }
        }
        binding.cbAction.setOnClickListener(
            listener
        )
        binding.lottieLayerName.setOnClickListener(listener)
        manager= WifiControllerImpl.getInstance()
        // The view model takes the concrete WifiControllerImpl, so the interface-typed field is
        // cast back.
        viewModel.setWifiManager(manager as WifiControllerImpl?)
        // Null info and disconnected info are ignored, so the last shown details stay on screen.
        // WifiConnected is still gated by wifiConnected, so until the status stream reports true,
        // only the detail fields change.
        viewModel.connectedWifiLiveData.observe(this) { info ->
            // 获取wlan名称
            Log.i(TAG, "wifi connect observe:" + info)
            if(info==null){
                return@observe
            }
            if (info.isConnected) {
                Log.i(TAG, "wifi connect observe:" + info)
                showWifiInfo(info)
                WifiConnected()
            }
        }
        // DISABLED and UNCONNECTED hide the details and cancel the animation. ENABLED and ENABLING
        // only rewrite texts. Other states, such as CONNECTED, only update wifiState; the
        // connected card comes from statusLiveData.
        viewModel.stateLiveData.observe(this) { state: WifiState ->
            wifiState = state
            Log.i(TAG, "wifi state:" + state)
            if (state == WifiState.ENABLED) {
                wifiEnabled()
            } else if (state == WifiState.ENABLING) {
                wifiEnabling()
            } else if (state == WifiState.DISABLED) {
                binding.wifiLayout.visibility=View.GONE
                wifiDisabled()
                wifiAnimation(false,-1)
            } else if (state == WifiState.UNCONNECTED) {
                //未连接
                binding.wifiLayout.visibility=View.GONE
                wifiNotConnect()
                wifiAnimation(false,-1)
            }
        }
        viewModel.statusLiveData.observe(this) { connected ->
            Log.i(TAG, "wifi connected:" + connected)
            if (connected) {
                // The flag is set before WifiConnected is called, so the gate at the top of that
                // method passes.
                wifiConnected=true
                binding.wifiLayout.visibility=View.VISIBLE
                WifiConnected()
            } else {
                wifiConnected=false
                binding.wifiLayout.visibility=View.GONE
            }
        }
        // Runs last, after the scroll delegate and views are set up, because a successful load
        // writes into scrollRoot and fragmentAdRoot.
        loadContentAd()
    }

    override fun onPause() {
        super.onPause()
        // Passes the host's pause on to the ad fragment, if one has been added.
        pauseFragmentAd()
    }

    private fun pauseFragmentAd() {
        val fragment = adsFragment
        if (fragment != null && !pendingAdd && fragment != null) {
            fragment.onPause()
        }
    }
    /**
     * 位置权限是否开启
     */
    private fun requestLocationPermissionDialog(){
        // Nothing happens once the activity is gone. With location access, it opens the Wi-Fi
        // manager with source "home_top". Without it, the dialog uses request code 260, which
        // onRequestPermissionsResult has no branch for, so a grant there only refreshes the
        // controller.
        if (com.zenralix.matrix.ActivityUtils.isAlive(activity)) {
            if (NotificationAccess.hasLocationPermission()) {
                EventTracker.getInstance(App.appContext)
                    .track("event_wifi_manage_click", "source", "home_top")
                WifiManagerActivity.start(activity!!, "home_top")
            } else {
                showUseLocationDialog(260)
            }
        }
    }
    /**
     * Confirming turns Wi-Fi on and starts the looping connect animation (mode 0). That animation
     * runs until a later state cancels it (DISABLED, UNCONNECTED) or the connected card loads mode
     * 1 or 2.
     */
    private fun requestOpenWifi(){
        if (com.zenralix.matrix.ActivityUtils.isAlive(activity)) {
            val dialog = OpenWifiDialog(activity!!)
            dialog.setCancelClickListener { dialog.dismiss() }
            dialog.setOpenClickListener { v ->
                manager?.openWifi()
                wifiAnimation(true,0)
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * 动画
     */
    private fun wifiAnimation(run:Boolean,mode:Int){
        // Modes: 1 plays risk_add once, 2 plays risk_reduce once, and 0 loops connect_status. Any
        // other mode with run=true replays whatever animation is already loaded. With run=false
        // the mode is ignored and the animation is cancelled; callers pass -1.
        if(run) {
            when(mode){
                1->{
                    binding.lottieLayerName.setAnimation("anim/risk_add.json")
                    binding.lottieLayerName.repeatCount=0
                    // Clears earlier listeners so that repeated redraws from onResume and the
                    // observers don't stack end callbacks.
                    binding.lottieLayerName.removeAllAnimatorListeners()
                    binding.lottieLayerName.addAnimatorListener(object :
                        AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // Pins the view to the last frame after the single play, so the final
                            // pose stays visible.
                            binding.lottieLayerName.setProgress(1.0f)
                        }
                    })
                }
                2->{
                    binding.lottieLayerName.setAnimation("anim/risk_reduce.json")
                    // ValueAnimator constants: repeatMode 1 is RESTART, and repeatCount 0 plays
                    // once.
                    binding.lottieLayerName.repeatMode=1
                    binding.lottieLayerName.repeatCount=0
                    binding.lottieLayerName.removeAllAnimatorListeners()
                    binding.lottieLayerName.addAnimatorListener(object :
                        AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            binding.lottieLayerName.setProgress(1.0f)
                        }
                    })
                }
                0->{
                    binding.lottieLayerName.setAnimation("anim/connect_status.json")
                    binding.lottieLayerName.repeatMode=1
                    // A repeatCount of -1 is INFINITE, so this loop lasts until cancelAnimation or
                    // another setAnimation call.
                    binding.lottieLayerName.repeatCount=-1
                }
            }
            binding.lottieLayerName.playAnimation()
        }else{
            binding.lottieLayerName.cancelAnimation()
        }
    }
    /**
     * 显示wifi信息
     */
    private fun showWifiInfo(info: WifiInfo2) {

        // Android reports "<unknown ssid>" when the SSID is unavailable, and that is shown as
        // UNKNOWN. Real SSIDs come wrapped in double quotes, so "\"Home\"" is shown as Home.
        if (TextUtils.equals(info.name(), "<unknown ssid>")) {
            binding.tvWifiName.text = "UNKNOWN"
        } else {
            binding.tvWifiName.text = info.name()?.replace("\"", "")
        }

        val WifiEncryption = info.encryptionType

        // A null or empty encryption type is shown as "无".
        if (TextUtils.isEmpty(WifiEncryption)) {
            binding.tvEncryptionType.text = "无"
        } else {
            binding.tvEncryptionType.text = WifiEncryption
        }


      // The link speed comes from the system WifiManager rather than from WifiInfo2; a reported
      // linkSpeed of 433 is shown as "433Mbps".
      val wifiManager = ModuleBaseApp.context.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.getConnectionInfo()
        // Wifi连接速度
        binding.tvMaxSpeed.text = wifiInfo.linkSpeed.toString() + "Mbps"
        binding.tvIpAddress.text = info.getIpAddress()
        // The MAC address is read for the "wlan0" interface.
        binding.tvMacAddress.text = com.zenralix.matrix.ActivityUtils.getMacAddress("wlan0")
    }
    override fun getBindLayout(): Int {
        return R.layout.fragment_wifi_speed
    }

    override fun getViewModelClass(): Class<WifiManagerViewModel> {
        return WifiManagerViewModel::class.java
    }

    /**
     * Holds the item binding in e, so binding code reaches child views without findViewById.
     */
    class FunViewHolder<T : ViewDataBinding>(itemView: View, val e: T) :
        RecyclerView.ViewHolder(itemView)

    /**
     * An inner class, so click handling can reach the fragment's activity and its private
     * permission dialogs.
     */
    inner class LabelAdapter :
        BaseItemAdapter<HomeLabelItem, FunViewHolder<ItemHomeLabelBinding>>() {
        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): FunViewHolder<ItemHomeLabelBinding> {
            // Inflates with the fragment's context instead of the passed inflater. attachToRoot is
            // false because RecyclerView attaches the row itself.
            val binding: ItemHomeLabelBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this@WifiSpeedFragment.context),
                R.layout.item_home_label,
                parent,
                false
            )
            return FunViewHolder(binding.getRoot(), binding)
        }

        override fun onBindViewHolder(holder: FunViewHolder<ItemHomeLabelBinding>, item: HomeLabelItem) {
            // Cells are recycled, so the icon, title and listener are set again on every bind.
            holder.e.ivIcon.setImageResource(item.iconRes)
            holder.e.tvTitle.setText(item.title)
            // 功能点击事件
            holder.itemView.setOnClickListener { v ->
                this.onItemClick(item,
                    this@WifiSpeedFragment, v
                )
            }
        }

        /**
         * Fast repeat taps are dropped first. Items 1 and 7 need location, and 8, 9 and 16 need
         * storage; without it, each opens a dialog with its own id as request code, so a later
         * grant resumes that launch. Item 6 instead checks usage access.
         */
        private fun onItemClick(item: HomeLabelItem, fragment: WifiSpeedFragment, view: View) {
            if (ClickFilter.getInstance()!!.isFastClick(view)) {
                return
            }
            when (item.id) {
                1 -> {
                    //wifi 管理
                    if (NotificationAccess.hasLocationPermission()) {
                        EventTracker.getInstance(App.appContext)
                            .track("event_wifi_manage_click", "source", "home")
                        WifiManagerActivity.start(
                            fragment.activity!!,
                            "home"
                        )
                    } else {
                        fragment.showUseLocationDialog(1)
                    }
                }
                // The tap is tracked before the activity check, so it is counted even when the
                // fragment is detached.
                2 -> {
                    EventTracker.getInstance(App.appContext)
                        .track("event_speed_test_click", "location", "home")
                    val activity = fragment.activity ?: return
                    if (NetworkUtils2.isNetworkAvailable(activity)) {
                        NetSpeedActivity.launch(
                            activity,
                            "home"
                        )
                    } else {
                        Toast.makeText(
                            activity,
                            fragment.getResources().getString(R.string.no_network),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // This branch needs a Wi-Fi connection specifically, not just any network as item
                // 2 does.
                3 -> {
                    //蹭网检测
                    EventTracker.getInstance(App.appContext)
                        .track("event_network_devices_click", "location", "home")
                    val activity = fragment.activity ?: return
                    if (NetworkUtils2.isWifiConnected(activity)) {
                        DefenseMainActivity.launch(
                            activity,
                            "home"
                        )
                    } else {
                        Toast.makeText(
                            activity,
                            fragment.getResources().getString(R.string.wifi_not_connected),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                4 -> {
                    EventTracker.getInstance(App.appContext)
                        .track("event_speed_up_click", "location", "home")
                    val activity = fragment.activity ?: return
                    // Mode 1 opens the speed-up page; mode 2 (item 5 and the connected top button)
                    // opens the security check.
                    FuncPageActivity.startPageOrComplete(activity, 1, "home")
                }

                5 -> {
                    EventTracker.getInstance(App.appContext)
                        .track("event_security_check_click", "location", "home")
                    val activity = fragment.activity ?: return
                    FuncPageActivity.startPageOrComplete(activity, 2, "home")
                }

                6 -> {
                    //流量监控
                    EventTracker.getInstance(App.appContext)
                        .track("event_network_monitor_click", "location", "home")
                    // Flow monitoring is offered on API 23 and up. When usage access is missing,
                    // the phone-state dialog opens without a request code, so the launch after a
                    // grant comes only through the 258 branch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (NotificationAccess.hasUsageAccess()) {
                            FlowMonitorActivity.launch(
                                fragment.activity!!,
                                "home"
                            )
                        } else {
                            fragment.showUsePhoneDialog()
                        }
                    } else {
                        Toast.makeText(
                            fragment.context,
                            "Your Android System Version is not Supported",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                7 -> {
                    EventTracker.getInstance(App.appContext)
                        .track("event_network_optimize_click", "location", "home")
                    val activity = fragment.activity ?: return

                    // On a grant, request code 7 leads onRequestPermissionsResult to open channel
                    // optimisation.
                    if (NotificationAccess.hasLocationPermission()) {
                        WifiChannelOptimizeActivity.start(activity, "home")
                    } else {
                        fragment.showUseLocationDialog(7)
                    }
                }

                8 -> {
                    EventTracker.getInstance(App.appContext)
                        .track("event_wechat_clean_click", "location", "home")
                    //有存储权限直接跳转,无则弹出存储权限弹窗
                    if(NotificationAccess.hasStoragePermission()){
                        WxCleanActivity.launch(fragment.context!!, "home")
                    } else {
                        fragment.showSdPermissionDialog(8)
                    }
                }

                // On a grant, request code 9 leads onRequestPermissionsResult to open garbage
                // cleaning.
                9 -> {
                    EventTracker.getInstance(App.appContext)
                        .track("event_trash_clean_click", "location", "home")
                    if(NotificationAccess.hasStoragePermission()){
                        GarbageCleanActivity.start(fragment.context!!)
                    }else {
                        fragment.showSdPermissionDialog(9)
                    }
                }

                // On a grant, request code 16 leads onRequestPermissionsResult to open the
                // antivirus page.
                16 -> {
                    EventTracker.getInstance(App.appContext)
                        .track("event_antivirus_click", "location", "home")
                    if(NotificationAccess.hasStoragePermission()){
                        AntiVirusActivity.start(fragment.context!!)
                    }


                    else fragment.showSdPermissionDialog(16)
                }

                else -> {}
            }
        }
    }
    /**
     * 使用电话权限
     */
    private fun showUsePhoneDialog(){
        if (activity != null) {
            val dialog = UsePermissionDialog(
                activity!!
            )
            dialog.showPermission(2)
            // The flag is read once when the dialog is built. When it is true, the button sends
            // the user to app settings; otherwise it asks for phone-state access directly.
            val flag = NotificationAccess.isPhoneStateGranted(activity!!)
            dialog.updateButtonText(flag)
            dialog.showFlowDescription()
            dialog.setUseClickListener { v ->
                if (flag) {
                    NotificationAccess.openAppSettings(activity!!)
                } else {
                    NotificationAccess.requestPhoneState(activity!!)
                }
                dialog.dismiss()
            }
            dialog.show()
        }

    }
    /**
     * 使用位置权限提示dialog
     * @param requestCode 权限请求码
     */
    private fun showUseLocationDialog(requestCode: Int) {
        if (activity != null) {
            val dialog = UsePermissionDialog(activity!!)
            dialog.showPermission(2)
            // The choice between app settings and a runtime request is fixed when the dialog
            // opens; requestCode is passed through so onRequestPermissionsResult can finish the
            // original action.
            val flag = NotificationAccess.isLocationGranted(activity!!)
            dialog.updateButtonText(flag)
            dialog.showPermission(1)
            dialog.setDisagreeClickListener { dialog.dismiss() }
            dialog.setUseClickListener {
                if (flag) {
                    NotificationAccess.openAppSettings(activity!!)
                } else {
                    PermissionRequester.requestLocation(activity!!,requestCode)
                }
                dialog.dismiss() }
            dialog.show()
        }
    }
    private fun showSdPermissionDialog(requestCode: Int) {
        if (activity != null) {
            val dialog = UsePermissionDialog(activity!!)
            dialog.showPermission(2)
            // The same pattern for storage: already granted opens settings, otherwise a runtime
            // request is made with the caller's item id as request code.
            val flag = NotificationAccess.isStorageGranted(activity!!)
            dialog.updateButtonText(flag)
            dialog.setDisagreeClickListener { dialog.dismiss() }
            dialog.setUseClickListener {
                if (flag) {
                    NotificationAccess.openAppSettings(activity!!)
                } else {
                    PermissionRequester.requestStorage(activity!!,requestCode)
                }
                dialog.dismiss() }
            dialog.show()
        }
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any result with location granted refreshes the controller, so SSID and state are
        // reloaded even for codes with no branch below, such as 260.
        if (NotificationAccess.hasLocationPermission()) {
            manager?.refresh()
        }
        // Each branch records the result with NotificationAccess before checking again. For
        // example, tapping item 9 without storage gives code 9, and a grant then starts
        // GarbageCleanActivity.
        if (requestCode == 258) {
            NotificationAccess.onUsageResult()
            if (activity != null && NotificationAccess.hasUsageAccess()) {
                FlowMonitorActivity.launch(
                    activity!!,
                    "home"
                )
            }
        }
        if (requestCode == 1) {
            NotificationAccess.onLocationResult()
            if (activity != null && NotificationAccess.hasLocationPermission()) {
                EventTracker.getInstance(App.appContext)
                    .track("event_wifi_manage_click", "source", "home")
                WifiManagerActivity.start(
                    activity!!,
                    "home"
                )
            }
        }
        if (requestCode == 7) {
            NotificationAccess.onLocationResult()
            if (activity != null && NotificationAccess.hasLocationPermission()) {
                WifiChannelOptimizeActivity.start(
                    activity!!,
                    "home"
                )
            }
        }
        if (requestCode == 16) {
            NotificationAccess.onStorageResult()
            if (activity != null && NotificationAccess.hasStoragePermission()) {
                AntiVirusActivity.start(context!!)
            }
        }
        if (requestCode == 9) {
            NotificationAccess.onStorageResult()
            if (activity != null && NotificationAccess.hasStoragePermission()) {
                GarbageCleanActivity.start(context!!)
            }
        }
        if (requestCode == 8) {
            NotificationAccess.onStorageResult()
            if (activity != null && NotificationAccess.hasStoragePermission()) {
                WxCleanActivity.launch(context!!,"home")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG,"onResume()")
        // Redraws the connected card on every resume, picking up a change in whether a security
        // check is due; it does nothing while wifiConnected is false.
        WifiConnected()
    }

    companion object
}
