/*
 * Shows the result screen after a feature finishes: the ResultProvider passed through start's
 * intent extra builds the header view and the title, and the view model turns it into the
 * ResultCard list that feeds the adapter. Tapping a card sends the user to another feature screen
 * based on the card's type. Every route first checks the privacy gate, network features also check
 * Wi-Fi, and some cleaning features show a storage confirm dialog when permission is missing. Most
 * routes start the next screen and then finish this one. Both the show and close analytics events
 * carry the provider's source.
 */
package com.syrelio.server.ctslink.function.complete

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.wifi.WifiManager
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.analytics.event.Analytics
import com.analytics.event.AnalyticsParams
import com.renterex.server.ctseasy.App
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.common.base.RuYiBaseActivity
import com.syrelio.server.ctslink.databinding.ActivityResultBinding
import com.syrelio.server.ctslink.dialog.SdCardDialogHelper
import com.syrelio.server.ctslink.function.antivirus.RuYiAntiVirusActivity
import com.syrelio.server.ctslink.function.ash.RuYiAshRemovalActivity
import com.syrelio.server.ctslink.function.battery.RuYiBatteryOptimizationActivity
import com.syrelio.server.ctslink.function.camera.RuYiScanCameraActivity
import com.syrelio.server.ctslink.function.complete.RuYiResultType.*
import com.syrelio.server.ctslink.function.garbage.RuYiCleanActivity
import com.syrelio.server.ctslink.function.grade.RuYiNetworkGradeActivity
import com.syrelio.server.ctslink.function.power.PowerSavingActivity
import com.syrelio.server.ctslink.function.safety.RuYiSafetyOptActivity
import com.syrelio.server.ctslink.function.signal.RuYiSignalEnhancementActivity
import com.syrelio.server.ctslink.function.tachometer.RuYiTachometerActivity
import com.syrelio.server.ctslink.function.videoclean.RuYiVideoCleanActivity
import com.syrelio.server.ctslink.function.wechatclean.RuYiWxCleanActivity
import com.syrelio.server.ctslink.helper.PrivacyGate
import com.syrelio.server.ctslink.helper.StoragePermissionHelper
import com.syrelio.server.ctslink.helper.WifiRequirement
import com.syrelio.server.ctslink.helper.wifi.WifiItem
import com.syrelio.server.ctslink.module.result.ResultCard
import com.syrelio.server.ctslink.module.result.ResultProvider
import com.syrelio.server.ctslink.module.wifi.WifiDialogFragment
import com.syrelio.server.ctslink.util.DensityUtil
import com.syrelio.server.ctslink.utils.wifi.RuYiWifiManager
import k.a.a.a.c

/**
 * 功能完成结果页
 */
class RuYiResultActivity : RuYiBaseActivity<RuYiResultViewModel, ActivityResultBinding>() {

    companion object {
        /**
         * The provider goes in as a Parcelable extra under "key_header_provider", the same key
         * extractHeaderProvider reads back, so the two keys must stay in sync.
         */
        fun start(context: Context, provider: ResultProvider) {
            val intent = Intent(context, RuYiResultActivity::class.java)
            intent.putExtra("key_header_provider", provider)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned only in extractHeaderProvider; because it is lateinit, any read before initView has
     * run throws.
     */
    private lateinit var mHeaderProvider: ResultProvider

    override val viewModelClass: Class<RuYiResultViewModel>
        get() = RuYiResultViewModel::class.java

    /**
     * The adapter is built when the activity is constructed, and every card tap is forwarded to
     * handleResultItem.
     */
    private val adapter = RuYiResultAdapter(object : RuYiResultAdapter.ResultListener {
        override fun onResultClick(item: ResultCard) {
            handleResultItem(item)
        }
    })

    override val layoutId: Int
        get() = R.layout.activity_result

    /**
     * Created lazily by initWifiDialog and reused for every later Wi-Fi prompt.
     */
    private var mWifiDialog: WifiDialogFragment? = null

    /**
     * The title bar's back callback also routes here, so the close event is reported for both
     * system back and title bar back.
     */
    override fun handleBackPressed() {
        reportCloseEvent()
        super.handleBackPressed()
    }

    override fun initObservers() {
        super.initObservers()

        // Null emissions are ignored, so the adapter keeps whatever data it already shows.
        viewModel.resultList.observe(this) {
            if (it != null) {
                adapter.setNewData(it)
            }
        }
    }

    /**
     * Order matters: the provider must be extracted first because the title, the data load and the
     * show event all read mHeaderProvider. The observers are attached before loadData runs.
     */
    override fun initView() {
        // extract header content provider
        extractHeaderProvider()

        // set header title
        setHeaderTitle()

        // set recycler view
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        addItemSpacing(recyclerView)
        // Registers the adapter as a lifecycle observer so it receives this screen's lifecycle
        // events.
        lifecycle.addObserver(adapter)

        // start observe data
        initObservers()

        // push result's data
        bindHeaderProvider()

        // report page view event
        reportShowEvent()

        binding.titleBar.setOnBackCallBack {
            handleBackPressed()
        }
    }

    private fun handleResultItem(it: ResultCard) {
        // If the privacy gate refuses, the tap does nothing.
        if (!PrivacyGate.isAllowed(this)) return

        // 根据ResultCard类型跳转到对应功能
        when (it.type) {
            // 以下功能需要WiFi
            NETWORK_SCORE_EVALUATION -> {
                // When this check fails, ensureWifiConnected has already shown a dialog or a
                // toast, so the branch just returns.
                if (!ensureWifiConnected(this)) return
                val wifiManager = App.getInstance().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val connectionInfo = wifiManager.connectionInfo
                // The SSID of the current connection is read from the system WifiManager and
                // passed on together with the "finish_page" source tag.
                RuYiNetworkGradeActivity.start(this, connectionInfo.ssid, "finish_page")
                finish()
            }
            NETWORK_VELOCITY -> {
                if (!ensureWifiConnected(this)) return
                openSpeedTest()
            }
            CAMERA_DETECTION -> {
                if (!ensureWifiConnected(this)) return
                Analytics.track("event_wechat_clean_click", buildLocationParams().build())
                RuYiScanCameraActivity.start(this, "finish_page")
                finish()
            }
            SIGNAL_ENHANCEMENT -> {
                if (!ensureWifiConnected(this)) return
                RuYiSignalEnhancementActivity.start(this, "finish_page")
                finish()
            }
            NETWORK_OPT -> {
                if (!ensureWifiConnected(this)) return
                RuYiSafetyOptActivity.start(this, null, "finish_page")
                finish()
            }

            // 以下功能不需要WiFi
            CLEAN_GARBAGE -> {
                // When permission is already granted, the lambda runs directly and opens the
                // cleaning screen.
                ensureStoragePermission { cleanAndExit() }
            }
            VIRUS_KILLING -> {
                RuYiAntiVirusActivity.start(this, "finish_page")
                finish()
            }
            CLEAN_WE_CHAT -> {
                Analytics.track("event_wechat_clean_click", buildLocationParams().build())
                // Without permission, the clean screen opens only from the dialog's confirm
                // listener. With permission, it opens at once.
                if (!StoragePermissionHelper.isGranted(this)) {
                    showSdCardRequireDialog {
                        RuYiWxCleanActivity.start(this, "finish_page")
                        finish()
                    }
                } else {
                    RuYiWxCleanActivity.start(this, "finish_page")
                    finish()
                }
            }
            CLEAN_VIDEO -> {
                if (!StoragePermissionHelper.isGranted(this)) {
                    showSdCardRequireDialog {
                        RuYiVideoCleanActivity.start(this, 16, "finish_page")
                        finish()
                    }
                } else {
                    RuYiVideoCleanActivity.start(this, 16, "finish_page")
                    finish()
                }
            }
            DASHING_DRAIN_AWAY_WATER -> {
                RuYiAshRemovalActivity.start(this, "finish_page")
                finish()
            }
            SUPER_POWER_SAVE -> {
                Analytics.track("event_battery_saving_click", buildLocationParams().build())
                PowerSavingActivity.start(this)
                finish()
            }
            BATTERY_OPTIMIZING -> {
                RuYiBatteryOptimizationActivity.start(this, "finish_page")
                finish()
            }
            else -> {}
        }
    }

    /**
     * Every click event built here carries location=finish_page, the same tag passed to the
     * screens it starts.
     */
    private fun buildLocationParams(): AnalyticsParams {
        val params = AnalyticsParams()
        params.put("location", "finish_page")
        return params
    }

    private fun openSpeedTest() {
        Analytics.track("event_speed_test_click", buildLocationParams().build())
        RuYiTachometerActivity.start(this, "finish_page")
        finish()
    }

    /**
     * Returns false and shows the Wi-Fi dialog when Wi-Fi is disabled. Otherwise it looks for a
     * scan result whose SSID matches the current connection while an IP is assigned. It returns
     * false with a toast only when there is no match and WifiRequirement asks for a prompt. In
     * every other case it returns true, including when nothing matches but no prompt is required.
     */
    private fun ensureWifiConnected(context: Context): Boolean {
        val wifiManager = RuYiWifiManager.getInstance()
        if (!wifiManager.isWifiEnabled) {
            showWifiDialog()
            return false
        }

        val ssid = wifiManager.wifiManager.connectionInfo.ssid
        val ipAddress = wifiManager.wifiManager.connectionInfo.ipAddress

        val list = wifiManager.scanResults
        var wifiItem: WifiItem? = null
        for (item in list) {
            // An ipAddress of 0 means no address is assigned, so in that case no item can match
            // and wifiItem stays null.
            if (TextUtils.equals(ssid, item.ssid) && ipAddress != 0) {
                wifiItem = item
                break
            }
        }

        if (wifiItem == null && WifiRequirement.shouldPromptForWiFi(this)) {
            val tips = "当前功能需连接至WiFi才可使用"
            val toast = c.a(context, tips, Toast.LENGTH_SHORT)
            toast.show()
            return false
        }
        return true
    }

    /**
     * When permission is granted, successCall runs directly. When it is not, the dialog's confirm
     * listener runs cleanAndExit.
     */
    private fun ensureStoragePermission(successCall: () -> Unit) {
        if (!StoragePermissionHelper.isGranted(this)) {
            showSdCardRequireDialog {
                cleanAndExit()
            }
        } else {
            successCall()
        }
    }

    private fun extractHeaderProvider() {
        // The !! throws if the screen was started without the extra, and the cast throws if the
        // extra is not a ResultProvider.
        val provider =
            intent.getParcelableExtra<Parcelable>("key_header_provider")!!
        mHeaderProvider = provider as ResultProvider

        val headerContainer = binding.headerContainer
        // The header view that the provider builds is inserted into headerContainer.
        headerContainer.addView(mHeaderProvider.createHeaderView(this))
    }

    private fun bindHeaderProvider() {
        viewModel.loadData(mHeaderProvider)
    }

    private fun setHeaderTitle() {
        val provider = mHeaderProvider
        val title = provider.getTitle(this)
        val titleBar = binding.titleBar
        titleBar.setTitle(title)
    }

    private fun addItemSpacing(view: RecyclerView) {
        // The margin is passed negated. For example, at a density of 3, 12dp becomes 36px, so the
        // decoration receives -36.
        val spacing = DensityUtil.dp2px(12, this)
        view.addItemDecoration(ItemSpacingDecoration(view, -spacing))
    }

    private fun initWifiDialog() {
        if (mWifiDialog == null) {
            mWifiDialog = WifiDialogFragment.create(supportFragmentManager)
        }
    }

    private fun showWifiDialog() {
        initWifiDialog()
        mWifiDialog?.show(supportFragmentManager)
    }

    /**
     * The dialog is shown under the tag "sdcard_require", and successCall runs only when the user
     * confirms.
     */
    private fun showSdCardRequireDialog(successCall: () -> Unit) {
        val dialog = SdCardDialogHelper.create(this)
        dialog.setConfirmListener {
            successCall.invoke()
        }
        dialog.show(this, "sdcard_require")
    }

    /**
     * Reports the click, starts the clean screen, and then leaves through onBackPressed instead of
     * finish.
     */
    private fun cleanAndExit() {
        Analytics.track("event_trash_clean_click", buildLocationParams().build())
        RuYiCleanActivity.start(this)
        onBackPressed()
    }

    /**
     * Sets the top offset to spacing only for items of view type 2 past the first position; every
     * other item gets 0. With spacing at -36, such an item is drawn 36px higher, overlapping the
     * item above it.
     */
    private class ItemSpacingDecoration(
        private val recyclerView: RecyclerView,
        private val spacing: Int
    ) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            var offset = 0
            val position = recyclerView.getChildAdapterPosition(view)
            // The position > 0 check excludes both the first item and NO_POSITION (-1).
            if (position > 0 && recyclerView.adapter!!.getItemViewType(position) == 2) {
                offset = spacing
            }
            outRect.top = offset
        }
    }

    private fun reportCloseEvent() {
        val params = AnalyticsParams()
        // Uses the same source value that reportShowEvent sends, so the two events can be matched
        // up.
        params.put("source", mHeaderProvider.source)
        Analytics.track("event_finish_page_close", params.build())
    }

    private fun reportShowEvent() {
        val params = AnalyticsParams()
        params.put("source", mHeaderProvider.source)
        // The provider's extras are added after the source, each one under its own key.
        mHeaderProvider.getExtras().forEach {
            params.put(it.key, it.value)
        }
        Analytics.track("event_finish_page_show", params.build())
    }
}
