/*
 * Shows the details of one Wi-Fi network kept in ConnectCache and lets the user connect to it.
 * launch stores the network in the cache and starts the screen. initView reads it back, draws it
 * with loadView, and watches the view model's scan list so a fresh entry with the same SSID
 * replaces the cached one and redraws the page. onClick picks a saved, password or open
 * connection. startConnect marks the button busy, and some paths arm a 15-second handler timeout
 * that calls connectFailed, which loadView cancels once the network reports connected. A native
 * express ad is loaded into adLayout and recycled on close, dismiss, reload and destroy.
 */
package com.renterex.server.ctseasy.module.wifimanager

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.databinding.ActivityWifiInfoBinding
import com.renterex.server.ctseasy.module.expand.FuncPageActivity
import com.renterex.server.ctseasy.module.home.WifiFragment
import com.renterex.server.ctseasy.module.security.SecurityActivity
import com.zenralix.matrix.ActivityUtils
import com.zenralix.uniads.AdResult
import com.zenralix.uniads.UniAd
import com.zenralix.uniads.UniAdsManager
import com.zenralix.uniads.AdType
import com.jalritec.module_base.ModuleBaseApp
import com.jalritec.module_wifi_manager.viewmodel.WifiManagerViewModel
import com.jalritec.ui.base.BaseActivity
import com.syrelio.server.ctslink.R
import ads.AdsManager.INSTANCE as AdsManager
import connect.ConnectCache
import connect.NetStateListener
import wifi.SignalLevels
import wifi.WifiConnector
import wifi.WifiInfo2
import wifiimpl.WifiControllerImpl
import util.ToastUtils
import json.JsonParams
import adsdk.AdCallback
import adsdk.AdLoadListener
import adsdk.ExpressAd
import analytics.EventTracker
import org.json.JSONObject

class WifiInfoActivity : BaseActivity<WifiManagerViewModel, ActivityWifiInfoBinding>(),
    View.OnClickListener {
    val TAG = "WifiInfoActivity"
    /**
     * Holds the ad now on screen so it can be recycled before a replacement is shown or when the
     * page is destroyed.
     */
    private var expressAdsCache: ExpressAd? = null
    /**
     * Set once in initView. Scan updates replace the cached network and redraw the page but never
     * reassign this field, so onClick and the security check keep using the first snapshot.
     */
    var wifi: WifiInfo2? = null
    /**
     * Runs the connect timeout on the main thread. Every removeCallbacksAndMessages(null) call on
     * it drops all pending posts, not just one.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * 15 * 1000 = 15000 ms, the delay before a pending connect counts as failed.
     */
    val CONNECT_TIME_OUT = 15 * 1000L

    /**
     * Empties the container before recycling so no recycled view stays attached. Nulling the field
     * makes a second call a no-op for the ad.
     */
    private fun closeAndRecycleAd() {
        binding.adLayout.removeAllViews()
        expressAdsCache?.let {
            it.recycle()
        }
        expressAdsCache = null
    }

    private fun loadAd() {

        // Nothing loads unless this placement is enabled. A null loader skips the whole apply
        // block.
        if (AdsManager.isAdEnabled("wifi_manage_information_native_express")) {
            val loader = UniAdsManager.getInstance()
                .getExpressLoader("wifi_manage_information_native_express")
            loader?.apply {
                // Width is the screen width minus 40 dp; -1 is passed as the height.
                setSize(ActivityUtils.getScreenWidth(this@WifiInfoActivity) - ActivityUtils.dp(this@WifiInfoActivity, 40), -1)
                setCallback(AdType.NATIVE_EXPRESS, object : AdType.EventListener {
                    override fun getActivity(): FragmentActivity {
                        return this@WifiInfoActivity
                    }

                    override fun onClose(p0: String?) {
                        closeAndRecycleAd()
                    }

                })
                setLoadListener(object : AdLoadListener<ExpressAd> {
                    override fun onLoadFailure() {
                    }

                    override fun onLoadSuccess(ads: AdResult<ExpressAd>) {
                        // If the activity is no longer valid when loading finishes, the result is
                        // destroyed and never shown.
                        if (!ActivityUtils.isActivityValid(this@WifiInfoActivity)) {
                            ads.destroy()
                            return
                        }
                        // Any earlier ad is removed and recycled before the new one is stored, so
                        // only one is kept at a time.
                        closeAndRecycleAd()
                        expressAdsCache = ads.get()
                        expressAdsCache?.registerCallback(object : AdCallback {
                            override fun onAdShow(ads: UniAd) {
                            }

                            override fun onAdInteraction(ads: UniAd) {
                            }

                            // On dismiss, both the dismissed ad and the cached one are recycled
                            // and the container is cleared.
                            override fun onAdDismiss(ads: UniAd) {
                                ads.recycle()
                                closeAndRecycleAd()
                            }

                        })
                        binding.adLayout.removeAllViews()
                        binding.adLayout.addView(expressAdsCache?.adsView)
                    }
                })
                load()
            }
        }
    }

    companion object {
        /**
         * One flag shared by all instances. Every launch overwrites it, and loadView reads it once
         * the network reports connected.
         */
        private var needFinishPage: Boolean = true

        fun setNeedFinishPage(needFinish: Boolean) {
            needFinishPage = needFinish
        }

        /**
         * The flag is set before the null check, so it changes even when wifi is null and no
         * activity starts.
         */
        fun launch(context: Context, wifi: WifiInfo2?, needFinish: Boolean = true) {
            setNeedFinishPage(needFinish)
            val intent = Intent(context, WifiInfoActivity::class.java)
            wifi ?: return
            ConnectCache.getInstance()?.wifi = wifi
            // NEW_TASK lets callers pass a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    var dialog: NetStateListener? = null

    /**
     * Restores the button to a clickable "connect" state. It then removes the cached network's
     * saved configuration by SSID and disconnects. It is reached from the timeout, a cancelled
     * password dialog and the exact-match error branch in loadView.
     */
    fun connectFailed() {
        ToastUtils.showToast(this, R.string.wifi_connect_failed)
        binding.tvBtnWifi.setText(R.string.wifi_connect_now)
        binding.tvBtnWifi.isEnabled = true
        binding.tvBtnWifi.requestFocus()

        // Forget the network that failed to connect, then disconnect
        val manager = WifiControllerImpl.getInstance()
        manager?.let {
            ConnectCache.getInstance()?.wifi?.ssid?.let { ssid ->
                WifiConnector.removeNetwork(
                    it.systemManager,
                    ssid
                )
            }
        }
        WifiControllerImpl.getInstance()?.disconnect()
    }

    override fun initView() {
        EventTracker.tracker(App.app).trackEvent("event_wifi_manage_information_page_show")
        // The controller must be handed over before the live data below is observed.
        viewModel.setWifiManager(WifiControllerImpl.getInstance())
        wifi = ConnectCache.getInstance()?.wifi

        binding.imgBack.setOnClickListener {
            onBackPressed()
        }
        loadView(wifi)
        if (wifi != null) {
            // loadView also attaches this listener each time it draws a non-null network, so this
            // line repeats that work for the first draw.
            binding.tvBtnWifi.setOnClickListener(this)
        }
        binding.tvCheckNow.setOnClickListener {
            EventTracker.tracker(App.app).trackEvent(
                "event_security_examine_click",
                JsonParams.toJsonParams(JSONObject().put("location", "wifi_info"))
            )
            SecurityActivity.launch(this, WifiFragment.toWifiDetail(wifi), "wifi_info")
        }
        // Refresh the page with the scanned entry of the cached network
        viewModel.getWifiLiveData().observe(this, Observer { wifiList ->
            if (wifiList != null && wifiList.size > 0) {
                // The first entry whose SSID equals the cached SSID wins and the loop stops.
                // TextUtils.equals treats two null SSIDs as a match.
                for (w in wifiList) {
                    if (TextUtils.equals(w?.ssid, ConnectCache.getInstance()?.wifi?.ssid)) {
                        loadView(w)
                        // Updating the cache keeps later SSID matches and connectFailed's network
                        // removal working on the newest scan entry.
                        ConnectCache.getInstance()?.wifi = w
                        break
                    }
                }
            }
        })
        loadAd()
        AdsManager.showBannerAd(this@WifiInfoActivity, "wifi_manage_information_standalone")
    }

    /**
     * True only when a network is loaded and SecurityActivity reports a check is due for its name.
     * A null name is passed as an empty string.
     */
    fun isSecurityCheckEnable(): Boolean {
        wifi?.let { wifi ->
            if (SecurityActivity.isCheckDue(wifi.name() ?: "")) {
                return true
            }
        }
        return false
    }

    /**
     * A null network leaves the page unchanged. Each info row is shown only when its text is
     * non-empty. Speed and MAC are filled only while connected, so those rows are hidden for a
     * network that is not connected. Encryption falls back to a fixed placeholder, so that row is
     * always shown.
     */
    fun loadView(wifi: WifiInfo2?) {
        wifi?.run {
            val name = name()
            val signal: String = SignalLevels.levelText(level())
            val encrypt: String = if (!TextUtils.isEmpty(encryptionType)) encryptionType else "无"
            val ip = ipAddress
            var speed: String? = null
            var mac: String? = null
            if (isConnected()) {
                // Speed comes from the system's current connection, not from the WifiInfo2 entry.
                // For example, a linkSpeed of 72 gives "72Mbps".
                val wifiManager = ModuleBaseApp.context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val info = wifiManager.connectionInfo
                speed = info.linkSpeed.toString() + "Mbps"
                mac = ActivityUtils.getMacAddress("wlan0")
            }

            binding.tvWifiName.text = resources.getString(R.string.wifi_info_name, name)
            if (!TextUtils.isEmpty(signal)) {
                binding.llWifiInfoSignal.visibility = View.VISIBLE
                binding.tvWifiInfoSignal.text = resources.getString(R.string.wifi_info_signal, signal)
            } else {
                binding.llWifiInfoSignal.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(encrypt)) {
                binding.llWifiInfoEncrypt.visibility = View.VISIBLE
                binding.tvWifiInfoEncrypt.text = resources.getString(R.string.wifi_info_encrypt, encrypt)
            } else {
                binding.llWifiInfoEncrypt.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(speed)) {
                binding.llWifiInfoSpeed.visibility = View.VISIBLE
                binding.tvWifiInfoSpeed.text = resources.getString(R.string.wifi_info_max_speed, speed)
            } else {
                binding.llWifiInfoSpeed.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(ip)) {
                binding.llWifiInfoIp.visibility = View.VISIBLE
                binding.tvWifiInfoIp.text = resources.getString(R.string.wifi_info_ip, ip)
            } else {
                binding.llWifiInfoIp.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(mac)) {
                binding.llWifiInfoMac.visibility = View.VISIBLE
                binding.tvWifiInfoMac.text = resources.getString(R.string.wifi_info_mac, mac)
            } else {
                binding.llWifiInfoMac.visibility = View.GONE
            }

            // A connected state cancels any pending timeout. The page then either shows a toast
            // and closes, or stays open with the connect section hidden, depending on
            // needFinishPage.
            if (isConnected()) {
                mHandler.removeCallbacksAndMessages(null)
                if (needFinishPage) {
                    ToastUtils.showToast(this@WifiInfoActivity, "连接成功")
                    finish()
                } else {
                    binding.connectLayout.visibility = View.GONE
                }
            } else {
                // This branch runs only when errorMessage() exactly equals this fixed text. An
                // open password dialog shows the error code, and connectFailed resets the button
                // and forgets the network. Any other error only keeps the connect section visible.
                if (TextUtils.equals(errorMessage(), "密码错误")) {
                    if (dialog?.isShowing == true) {
                        dialog?.showError(errorCode())
                    }
                    connectFailed()
                    binding.connectLayout.visibility = View.VISIBLE
                } else {
                    binding.connectLayout.visibility = View.VISIBLE
                }
            }
            // Bound on every draw, so the button responds once any network has been shown.
            binding.tvBtnWifi.setOnClickListener(this@WifiInfoActivity)
        }
    }

    override fun onBackPressed() {
        EventTracker.tracker(App.app).trackEvent("event_wifi_manage_information_page_close")
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        // With Wi-Fi off, the user is only shown a toast and no connection is attempted.
        if (!viewModel.getWifiManager()?.isWifiEnabled!!) {
            ToastUtils.showToast(this, R.string.please_open_wifi)
            return
        }
        EventTracker.tracker(App.app).trackEvent("event_wifi_manage_information_link_click")
        // An already connected network opens the function page with mode 2 and closes this screen,
        // with no new connection.
        if (wifi?.isConnected()!!) {
            FuncPageActivity.startPageOrComplete(
                this@WifiInfoActivity,
                2,
                "wifi_manage_information"
            )
            finish()
        } else {
            // For a saved network, the old timeout is cleared before a new one is armed, so only
            // one timeout is ever pending on this path.
            if (wifi!!.isSaved) {
                WifiControllerImpl.getInstance()?.connectSaved(wifi)
                startConnect()
                mHandler.removeCallbacksAndMessages(null)
                mHandler.postDelayed({
                    connectFailed()
                }, CONNECT_TIME_OUT)
            } else {
                // Networks that need a password get a dialog, and no timeout is armed here.
                // onCancel calls connectFailed only when the button is disabled, meaning
                // startConnect already ran for an attempt.
                if (wifi?.needPassword!!) {
                    dialog = NetStateListener(this)
                    wifi!!.name()?.let { name ->
                        dialog!!.setSsid(name)
                    }
                    dialog!!.setWifi(wifi)
                    dialog!!.setPasswordListener(object :
                        NetStateListener.PasswordListener {
                        override fun onCancel() {
                            if (!binding.tvBtnWifi.isEnabled) {
                                connectFailed()
                            }
                        }

                        override fun onConfirm(password: String?) {
                            EventTracker.tracker(App.app).trackEvent("event_wifi_manage_password_confrim_click")
                            // An empty password shows a toast and starts no connection.
                            if (!TextUtils.isEmpty(password)) {
                                WifiControllerImpl.getInstance()?.connectWithPassword(wifi, password)
                                startConnect()
                            } else {
                                this@WifiInfoActivity.runOnUiThread {
                                    Toast.makeText(this@WifiInfoActivity, "请输入密码", Toast.LENGTH_LONG)
                                        .show()
                                }
                            }
                        }
                    })
                    EventTracker.tracker(App.app).trackEvent(
                        "event_wifi_manage_password_page_show",
                        JsonParams.toJsonParams(JSONObject().put("source", "wifi_manage_information"))
                    )
                    dialog!!.show()
                } else {
                    // Open networks arm the timeout before connecting, without clearing earlier
                    // posts first.
                    mHandler.postDelayed({
                        connectFailed()
                    }, CONNECT_TIME_OUT)
                    WifiControllerImpl.getInstance()?.connectOpen(wifi)
                    startConnect()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad, cancels any pending timeout so connectFailed cannot run after destroy,
        // and closes the password dialog.
        closeAndRecycleAd()
        mHandler.removeCallbacksAndMessages(null)
        dialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the header shows the current security-check state after the
        // user returns from SecurityActivity.
        if (isSecurityCheckEnable()) {
            binding.tvNoticeTitle.setText("网络存在安全风险")
            binding.tvUncheck.visibility = View.VISIBLE
        } else {
            binding.tvNoticeTitle.setText("网络信息")
            binding.tvUncheck.visibility = View.GONE
        }
    }

    /**
     * The disabled button marks a connection in progress. The password dialog's onCancel checks
     * this state.
     */
    fun startConnect() {
        binding.tvBtnWifi.setText(R.string.wifi_info_connecting)
        binding.tvBtnWifi.isEnabled = false
    }

    override fun getBindLayout(): Int {
        return R.layout.activity_wifi_info
    }

    override fun getViewModelClass(): Class<WifiManagerViewModel> {
        return WifiManagerViewModel::class.java
    }
}
