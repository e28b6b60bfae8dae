package com.renterex.server.ctseasy.module.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import app.functions.Function
import app.functions.FunctionList
import app.wifi.PermissionHelper
import com.jalritec.module_wifi_manager.WifiState
import com.jalritec.module_wifi_manager.viewmodel.WifiManagerViewModel
import com.jalritec.ui.base.BaseFragment
import com.renterex.server.ctseasy.databinding.FragmentWifiBinding
import com.renterex.server.ctseasy.module.antivirus.AntiVirusActivity
import com.renterex.server.ctseasy.module.clean.garbage.GarbageCleanActivity
import com.renterex.server.ctseasy.module.expand.FuncPageActivity
import com.renterex.server.ctseasy.module.flowmonitor.FlowMonitorActivity
import com.renterex.server.ctseasy.module.home.widget.NetStatusTip
import com.renterex.server.ctseasy.module.netboost.NetBoostActivity
import com.renterex.server.ctseasy.module.security.SecurityActivity
import com.renterex.server.ctseasy.module.security.WifiDetail
import com.renterex.server.ctseasy.module.settings.SettingActivity
import com.renterex.server.ctseasy.module.testspeed.NetSpeedActivity
import com.renterex.server.ctseasy.module.wifidefense.DefenseMainActivity
import com.renterex.server.ctseasy.module.wifimanager.WifiInfoActivity
import com.renterex.server.ctseasy.module.wifimanager.WifiManagerActivity
import com.syrelio.server.ctslink.R
import com.zenralix.matrix.ActivityUtils
import connect.NetStateListener
import com.renterex.server.ctseasy.utils.Utils
import wifi.SignalLevels
import wifi.WifiInfo2
import wifiimpl.WifiControllerImpl

/**
 * The 连WIFI tab: Wi-Fi off shows the close panel (turn Wi-Fi on); on without location permission
 * and without a connection shows the grant panel; otherwise the open panel with the connected
 * network, the nearby networks (tap to join), the network tools and the rotating tip.
 */
class WifiFragment : BaseFragment<WifiManagerViewModel, FragmentWifiBinding>() {

    private val controller by lazy { WifiControllerImpl.getInstance() }
    private var passwordDialog: NetStateListener? = null

    override fun getBindLayout(): Int = R.layout.fragment_wifi

    override fun getViewModelClass(): Class<WifiManagerViewModel> = WifiManagerViewModel::class.java

    override fun initView() {
        binding.tvGuardDay.text = "已守护${guardDays(requireContext())}天"
        binding.imgSetting.setOnClickListener { SettingActivity.Companion.start(requireContext()) }
        binding.layoutWificlose.setOnOpenWifiClickListener { openWifi() }
        binding.layoutWfopenNoconnectnoperm.setOnGrantClickListener {
            if (it.id == R.id.iv_wifilist) WifiManagerActivity.start(requireActivity(), SOURCE) else requestLocation()
        }

        val open = binding.layoutWifiopen
        open.updateFunList(FunctionList.networkFunctions)
        open.setOnFunListItemClickListener { openFunction(it) }
        open.setOnActionListener { openTip(it) }
        open.setOnWifiInfoClickListener { v ->
            when (v.id) {
                R.id.tv_go_grant -> requestLocation()
                R.id.img_wifilist_notice -> WifiManagerActivity.start(requireActivity(), "home")
                else -> viewModel.connectedWifiLiveData.value?.let {
                    WifiInfoActivity.launch(requireContext(), it, false)
                }
            }
        }
        open.setOnWifiListItemClickListener { _, _, wifi -> connect(wifi) }
        open.setOnWifiListRefreshListener { viewModel.refresh() }

        viewModel.stateLiveData.observe(viewLifecycleOwner) { showState(it) }
        viewModel.connectedWifiLiveData.observe(viewLifecycleOwner) { info ->
            binding.layoutWifiopen.setConnectedWifMsg(info)
            val dialog = passwordDialog
            if (info != null && dialog != null && dialog.wifi?.ssid == info.ssid) {
                dialog.dismiss()
                passwordDialog = null
            }
        }
        viewModel.getWifiLiveData().observe(viewLifecycleOwner) { list ->
            binding.layoutWifiopen.updateWifiList(list)
            binding.layoutWifiopen.stopWifiListRefreshing()
            if (!hasLocationPermission()) {
                binding.layoutWifiopen.showNoPermissionState(false)
            }
            val dialog = passwordDialog
            list?.firstOrNull { it.errorMessage() == WifiControllerImpl.PASSWORD_ERROR && it.ssid == dialog?.wifi?.ssid }
                ?.let { if (dialog?.isShowing == true) dialog.showError(it.errorCode()) }
        }
        viewModel.setWifiManager(controller)
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onDestroyView() {
        passwordDialog?.dismiss()
        passwordDialog = null
        super.onDestroyView()
    }

    private fun showState(state: WifiState) {
        val permitted = hasLocationPermission()
        val panel = when (state) {
            WifiState.CONNECTED -> binding.layoutWifiopen
            WifiState.ENABLED, WifiState.UNCONNECTED ->
                if (permitted) binding.layoutWifiopen else binding.layoutWfopenNoconnectnoperm
            else -> binding.layoutWificlose
        }
        for (layout in listOf(binding.layoutWificlose, binding.layoutWfopenNoconnectnoperm, binding.layoutWifiopen)) {
            layout.visibility = if (layout === panel) View.VISIBLE else View.GONE
        }
        if (panel === binding.layoutWifiopen) {
            binding.layoutWifiopen.showNoPermissionState(permitted)
        }
    }

    private fun openWifi() {
        // From Android 10 apps may not switch Wi-Fi themselves; the system panel does it.
        if (!controller.openWifi() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startActivity(Intent(Settings.Panel.ACTION_WIFI))
        }
    }

    private fun hasLocationPermission(): Boolean =
        PermissionHelper.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    private fun requestLocation() {
        if (hasLocationPermission()) {
            viewModel.refresh()
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQ_LOCATION
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (view != null) {
            viewModel.refresh()
        }
    }

    /** Joins a network: saved and open ones at once, locked ones after the password dialog. */
    private fun connect(wifi: WifiInfo2) {
        if (!controller.isWifiEnabled) {
            Toast.makeText(requireContext(), R.string.please_open_wifi, Toast.LENGTH_SHORT).show()
            return
        }
        when {
            wifi.isConnected -> WifiInfoActivity.launch(requireContext(), wifi, false)
            wifi.needPassword -> showPasswordDialog(wifi)
            wifi.isSaved -> {
                controller.connectSaved(wifi)
                binding.layoutWifiopen.setConnecting(wifi)
            }
            else -> {
                controller.connectOpen(wifi)
                binding.layoutWifiopen.setConnecting(wifi)
            }
        }
    }

    private fun showPasswordDialog(wifi: WifiInfo2) {
        passwordDialog?.dismiss()
        val dialog = NetStateListener(requireContext())
        dialog.setSsid(wifi.name() ?: "")
        dialog.setWifi(wifi)
        dialog.setPasswordListener(object : NetStateListener.PasswordListener {
            override fun onCancel() {
                passwordDialog = null
            }

            override fun onConfirm(password: String?) {
                if (password.isNullOrEmpty()) {
                    Toast.makeText(dialog.context, "请输入密码", Toast.LENGTH_SHORT).show()
                    return
                }
                controller.connectWithPassword(wifi, password)
                binding.layoutWifiopen.setConnecting(wifi)
            }
        })
        passwordDialog = dialog
        dialog.show()
    }

    private fun openFunction(function: Function) {
        val context = requireContext()
        when (function.functionId) {
            Function.NETWORK_CHECK -> FuncPageActivity.startPageOrComplete(context, FuncPageActivity.SECURITY_TESTING, SOURCE)
            Function.WIFI_STEAL_CHECK -> DefenseMainActivity.launch(context, SOURCE)
            Function.WIFI_SPEED -> NetSpeedActivity.launch(context, SOURCE)
            Function.GARBAGE_CLEAN -> GarbageCleanActivity.start(context, SOURCE)
            Function.SECURITY_SHIELD -> AntiVirusActivity.start(context)
            Function.FLOW_MONITOR -> FlowMonitorActivity.launch(context, SOURCE)
        }
    }

    private fun openTip(tip: NetStatusTip) {
        val context = requireContext()
        when (tip) {
            NetStatusTip.NET_UPSPEED -> NetBoostActivity.launch(context, SOURCE)
            NetStatusTip.NET_SECURITY -> SecurityActivity.launch(context, toWifiDetail(viewModel.connectedWifiLiveData.value), SOURCE)
            NetStatusTip.RUBBISH_CLEAN -> GarbageCleanActivity.start(context, SOURCE)
        }
    }

    /** Opens the tip the Wi-Fi panel shows now (network boost when it shows none). */
    fun openCurrentRecommendFun() {
        if (view == null) {
            return
        }
        val layout = binding.layoutWifiopen
        layout.lastClickRecommendFun = layout.currentRecommendFun
        openTip(layout.currentRecommendFun ?: NetStatusTip.NET_UPSPEED)
    }

    companion object {
        private const val SOURCE = "home"
        private const val REQ_LOCATION = 0x1001

        fun newInstance(args: Bundle?): WifiFragment {
            val fragment = WifiFragment()
            fragment.arguments = args
            return fragment
        }

        /** Days since the app was first opened, counting the first day. */
        private fun guardDays(context: Context): Long =
            Utils.daysBetween(Utils.getFirstOpenTime(context), System.currentTimeMillis()) + 1

        /**
         * The details the security check shows for a network; link speed, IP and MAC only for
         * the connected one. The name is the SSID without quotes, the key of the check's time.
         */
        @JvmStatic
        fun toWifiDetail(wifi: WifiInfo2?): WifiDetail {
            val detail = WifiDetail()
            if (wifi == null) {
                return detail
            }
            detail.name = wifi.name() ?: ""
            detail.signal = SignalLevels.levelText(wifi.level())
            detail.encrypt = wifi.encryptionType.ifEmpty { "无" }
            if (wifi.isConnected) {
                detail.ip = wifi.ipAddress
                val speed = WifiControllerImpl.getInstance().systemManager.connectionInfo?.linkSpeed ?: -1
                detail.maxSpeed = if (speed > 0) "${speed}Mbps" else ""
                detail.macAddress = ActivityUtils.getMacAddress("wlan0") ?: ""
                detail.active = true
            }
            return detail
        }
    }
}
