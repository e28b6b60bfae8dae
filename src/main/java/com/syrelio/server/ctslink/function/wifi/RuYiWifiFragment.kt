/*
 * Shows the Wi-Fi management screen. It scans on first data load and refreshes on each resume or
 * unhide. It passes the view model's signal, state, current network, scan list and grade into
 * WifiListHelper and the list adapter. The activity view model drives the rest: a password request
 * opens the permission dialog, a successful connection clears the connecting mark and redraws that
 * row, and an opening event starts a delayed rescan. Tapping a row reports a click and asks the
 * activity view model to connect. The three dialogs are created lazily by the ensure methods and
 * reused afterwards.
 */
package com.syrelio.server.ctslink.function.wifi

import android.os.Handler
import android.os.Looper
import com.zenralix.matrix.SystemInfo
import com.syrelio.server.ctslink.function.main.RuYiMainViewModel
import h.l.d.Analytics
import h.m.b.a.f.a.BaseFragment
import h.m.b.a.g.WifiFragmentBinding
import h.m.b.a.h.LocationSettingDialog
import h.m.b.a.j.z.WifiListHelper
import h.m.b.a.j.z.WifiPermissionDialog
import h.m.b.a.j.z.WifiSwitchDialog
import h.m.b.a.m.a0.WifiItem

/**
 *
 * WiFi 管理页面
 *
 */
class RuYiWifiFragment :
    BaseFragment<RuYiMainViewModel, RuYiMainViewModel, WifiFragmentBinding>() {

    override fun getViewModelClass(): Class<RuYiMainViewModel> = RuYiMainViewModel::class.java

    override fun getActivityViewModelClass(): Class<RuYiMainViewModel> = RuYiMainViewModel::class.java

    override fun getLayoutId(): Int = 2131493026

    override fun initObserver() {
        super.initObserver()
        viewModel.apply {
            // 信号强度
            signalLiveData.observe(this@RuYiWifiFragment) { quality ->
                wifiListHelper.updateSignal(quality)
            }
            // wifi 状态
            wifiStateLiveData.observe(this@RuYiWifiFragment) { state ->
                wifiListHelper.updateWifiState(state)
            }
            // 当前 wifi 详情
            currentInfoLiveData.observe(this@RuYiWifiFragment) { wifiItem ->
                wifiListHelper.updateCurrentWifi(wifiItem)
            }
            // wifi 列表扫描结果
            wifiListLiveData.observe(this@RuYiWifiFragment) { wifiItems ->
                wifiListHelper.updateWifiList(wifiItems)
                // The helper gets the list before the adapter replaces its data with the same list
                // object.
                wifiAdapter.setNewInstance(wifiItems)
            }
            gradeLiveData.observe(this@RuYiWifiFragment) { grade ->
                wifiListHelper.updateGrade(grade)
            }
        }

        activityViewModel.apply {
            // 显示权限弹窗
            needPasswordLiveData.observe(this@RuYiWifiFragment) {
                showPermissionDialog()
            }
            // 连接成功，清除正在连接的状态并刷新对应项
            connectedLiveData.observe(this@RuYiWifiFragment) {
                wifiListHelper.setConnectingItem(null)
                // The item comes from the dialog LiveData. If nothing was posted there, only the
                // helper's mark is cleared.
                connectDialogLiveData.value?.info?.let { info ->
                    info.isConnecting = false
                    // A result of -1 means the item is no longer in the scan list, and then no row
                    // is redrawn.
                    val position = wifiAdapter.data.indexOf(info)
                    if (position >= 0) {
                        // Adapter positions include header views. With one header, data index 2 is
                        // redrawn at adapter position 3.
                        wifiAdapter.notifyItemChanged(position + wifiAdapter.headerLayoutCount)
                    }
                }
            }
            // 重新扫描 wifi
            openingLiveData.observe(this@RuYiWifiFragment) {
                rescanWifi()
            }
        }
    }

    override fun initView() {
        binding.recycler.let {
            wifiListHelper.bind(this, it, binding)
            binding.ruyiWifiUpSpace.layoutParams.height =
                SystemInfo.n(context)
            // Closes any dialog left from a previous view. The ensure calls create each dialog
            // first, so all three exist after this.
            dismissDialogs()
            initRecyclerView()
        }
    }

    override fun initData() {
        super.initData()
        // 扫描 Wi-Fi
        scanWifi()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // 重新显示时刷新
        if (!hidden) {
            // onResume is not called when a hidden fragment is shown again, so the refresh is
            // repeated here for the show/hide path.
            viewModel.onResume(context)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume(context)
    }

    fun reloadWifi() {
        // Delegates to the view model's closeWifi. Nothing in this fragment is reset here.
        viewModel.closeWifi()
    }

    /**
     * This handler is tied to the main looper, so the delayed scan runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 重新扫描 Wi-Fi
     */
    fun rescanWifi() {
        // Clears the helper's state and views first. After a 300 ms delay, scanWifi runs. Several
        // quick calls each queue their own scan.
        wifiListHelper.resetState(context)
        wifiListHelper.resetViews()
        // 延迟后再重新扫描
        handler.postDelayed({
            scanWifi()
        }, 300)
    }

    // wifi 列表显示
    private val wifiAdapter = RuYiMainWIfiAdapter()

    // wifi 列表辅助处理
    private val wifiListHelper = WifiListHelper()

    // 开关 Wi-Fi 弹窗
    private var switchDialog: WifiSwitchDialog? = null

    // 权限弹窗
    private var permissionDialog: WifiPermissionDialog? = null

    // 权限弹窗
    private fun ensurePermissionDialog() {
        // The dialog is created once and then reused.
        if (permissionDialog == null) {
            permissionDialog = WifiPermissionDialog.create(childFragmentManager)
        }
    }

    // 定位设置检测
    private var locationHelper: LocationSettingDialog? = null
    private fun ensureLocationHelper() {
        if (locationHelper == null) {
            // The result listener is attached only when the helper is created, so every result
            // from this single helper leads to rescanWifi.
            locationHelper = LocationSettingDialog
                .create(this)
                .apply {
                    // 回调后重新扫描一次 wifi
                    setOnResultListener {
                        rescanWifi()
                    }
                }
        }
    }

    private fun ensureSwitchDialog() {
        if (switchDialog == null) {
            switchDialog = WifiSwitchDialog.create(childFragmentManager)
        }
    }

    // 扫描 wifi
    private fun scanWifi() {
        viewModel.scanWifi(context)
    }

    // 显示权限弹窗
    private fun showPermissionDialog() {
        ensurePermissionDialog()
        permissionDialog?.showDialog(childFragmentManager)
    }

    fun enableWifi() {
        viewModel.openWifi()
    }

    fun requestSwitch() {
        ensureLocationHelper()
        // The location check runs first. Whatever result it reports leads to rescanWifi through
        // the listener set in ensureLocationHelper.
        locationHelper?.showDialog(this, "switch")
    }

    fun showSwitchDialog() {
        // Returns while the fragment is detached, before childFragmentManager is touched.
        if (context == null) return
        ensureSwitchDialog()
        switchDialog
            ?.showDialog(childFragmentManager)
    }

    private fun initRecyclerView() {
        binding.recycler.let { listView ->
            wifiAdapter.setOnItemClickListener { _, _, position ->
                wifiAdapter.getItem(position).let { clickItem ->
                    // 不处理已连接项
                    if (clickItem.isConnected) {
                        // Connected rows are ignored entirely: there is no report and no connect
                        // call.
                        return@setOnItemClickListener
                    }
                    // 上报
                    reportListClick(clickItem)
                    // 连接
                    activityViewModel.connectWifi(clickItem)
                    // 无需密码或已保存的 wifi，标记为正在连接
                    if (!clickItem.isEncrypted || (clickItem.isEncrypted && clickItem.isSaved)) {
                        // Open networks, and encrypted ones already saved, are marked right away.
                        // For example, an item with isEncrypted true and isSaved false is left
                        // unmarked.
                        wifiListHelper.setConnectingItem(clickItem)
                    }
                }
            }
            // 清除旧的头部
            wifiAdapter.headerLayout?.let {
                // Without clearing, each new view would add a further header to the reused
                // adapter.
                it.removeAllViews()
            }
            wifiAdapter.addHeaderView(wifiListHelper.getHeaderView())
            listView.adapter = wifiAdapter
        }
    }

    // wifi 项点击上报
    private fun reportListClick(wifi: WifiItem) {
        // The status is "old" for saved networks and "new" otherwise.
        Analytics.logEvent(
            "event_wifi_manage_list_click",
            "status",
            if (wifi.isSaved) "old" else "new"
        )
    }

    private fun dismissDialogs() {
        // Each helper is created if absent, then dismissed. So this also serves as the first
        // creation of all three.
        ensureLocationHelper()
        locationHelper?.dismissDialog()

        ensurePermissionDialog()
        permissionDialog?.dismissDialog()
        ensureSwitchDialog()
        switchDialog?.dismissDialog()
    }
}
