/*
 * Runs the home screen: a ViewPager of two or three pages driven by a bottom navigation bar, plus
 * a first-run flow of permission dialog, open-or-install dialog and a one-time guide. onStart
 * shows the permission dialog and starts a random 30–89 second timer that loads a standalone stay
 * ad, and onStop cancels that timer. Page changes sync the nav bar, may show a switch-tab banner,
 * and start or stop the timer. State is shared through preference flags (verify mode, first
 * permission request, first guide, speed bubble) and through isResume and the current stay ad.
 * Back presses go through the two-step exitApp.
 */
package com.renterex.server.ctseasy.module.home

import android.Manifest
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager

import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.databinding.ActivityMainBinding
import com.renterex.server.ctseasy.databinding.NewGuideLayoutBinding
import com.renterex.server.ctseasy.module.exit.AppExitAdActivity
import com.renterex.server.ctseasy.module.exit.TransparentAppDialogActivity
import com.renterex.server.ctseasy.module.home.upspeed.UpSpeedFragment
import com.renterex.server.ctseasy.module.home.widget.HomePageBottomNavView
import com.renterex.server.ctseasy.module.netboost.FirstNetBoostActivity
import com.renterex.server.ctseasy.module.netboost.NetBoostActivity
import network.NetworkUtils2
import com.zenralix.policy.PolicyManager
import com.zenralix.uniads.AdResult
import com.zenralix.uniads.UniAd
import com.zenralix.uniads.UniAdsManager
import com.jalritec.module_base.ModuleBaseApp
import com.jalritec.ui.base.BaseActivity
import com.jalritec.ui.base.BaseViewModel
import com.qq.e.comm.managers.GDTAdSdk
import com.syrelio.server.ctslink.R

import java.util.concurrent.TimeUnit

import org.json.JSONObject

import ads.AdsManager.INSTANCE as AdsManager
import app.config.Flags
import app.dialog.UnconnectGuideDialog
import app.dialog.PermissionDialog
import app.dialog.PolicyGuideDialog
import app.dialog.PolicyGuideDialog2

import adsdk.AdCallback
import adsdk.AdLoadListener
import adsapi.AdLoader
import adsdk.UserStayAd
import analytics.EventTracker
import base.BaseDialog
import lib.module.base.app.util.ResultCallback as BooleanCallback
import com.syrelio.server.ctslink.function.filemanager.control.FileDataProvider
import permission.OsVersionCheck
import display.DensityUtils
import permission.NotificationAccess
import push.JPushApp
import report.EventReporter
import json.JsonParams
import device.DeviceInitializer
import prefs.PrefsHolder
import toast.ToastMaker
import prefs.BoolPrefs
import permission.PermissionUtils

/**
 * The activity is its own load listener and ad callback for stay ads, so onLoadSuccess and
 * onAdDismiss decide which ad userStayAds holds.
 */
class MainActivity : BaseActivity<BaseViewModel, ActivityMainBinding>(),
    AdLoadListener<UserStayAd>, AdCallback {

    /**
     * Assigned in initView; onRequestPermissionsResult reads it, so it must only run after
     * initView.
     */
    private lateinit var pagerAdapter: MainPagerAdapter
    /**
     * Kept so the inline guide can call openCurrentRecommendFun on the wifi page.
     */
    lateinit var wifiFragment: WifiFragment
    private var isShowGuide = false

    /**
     * Makes loadTabSwitchAd ignore its first call, so the first page selection shows no switch-tab
     * banner.
     */
    private var isFirstLoadSwitchAd = true

    /**
     * True between onResume and onPause; onLoadSuccess shows a freshly loaded stay ad only while
     * this is true, otherwise it just stores it.
     */
    private var isResume = false
    /**
     * Only set to true, so the transparent exit dialog opens at most once; later back presses use
     * the timed two-press path.
     */
    private var showExitDialog = false

    /**
     * Holds whichever policy dialog was built last; policyCheck dismisses a still-showing one
     * before building another, and the listeners cast it back to its concrete type.
     */
    var mPolicyDialog: BaseDialog? = null

    /**
     * Built on first use by showNewGuideVersion2 and reused afterwards.
     */
    internal val newGuideDialog by lazy {
        UnconnectGuideDialog(this)
    }

    /**
     * Passed to requestPermissions; onRequestPermissionsResult does not compare it and forwards
     * every result to the current page.
     */
    private val REQ_PER_CODE = 0x1000

    companion object {
        const val FIRST_PERM_REQUESTED = "first_perm_requested"
    }

    /**
     * Window in milliseconds: two back presses less than 2000 ms apart exit the app.
     */
    private val EXIT_DELAY = 2000
    /**
     * Starts at 0, so no press counts as a quick second press until one has been stamped.
     */
    private var mLastTime: Long = 0L
    /**
     * Looper.myLooper()!! throws if the constructing thread has no looper; the main thread that
     * creates activities has one.
     */
    private val mHandler = Handler(Looper.myLooper()!!)

    /**
     * The stay ad currently held; replaced in onLoadSuccess and recycled in onAdDismiss and
     * onDestroy.
     */
    private var userStayAds: UserStayAd? = null

    /**
     * Answers through the callback whether the policy is accepted: true at once when
     * PREPOSITION_POLICY is set, otherwise a dialog only when the policy is still required; if
     * neither applies the callback is never called. Verify mode uses the dialog with agree and
     * disagree, otherwise the one with only an accept path.
     */
    private fun policyCheck(booleanCallback: BooleanCallback<Boolean>) {
        mPolicyDialog?.takeIf { it.isShowing }?.let { it.dismiss() }
        if (Flags.PREPOSITION_POLICY) {
            booleanCallback.onResult(true)
        } else if (PermissionUtils.PolicyStateEditor.isPolicyRequired(this)) {
            EventTracker.get(App.app).trackEvent("policy_dialog_show")

            // A missing key counts as verify mode because the default is true; a null preferences
            // object makes the comparison null == true, which is false.
            val isVerify = PrefsHolder.get(App.app).preferences()?.getBoolean("key_is_verify", true) == true
            if (isVerify) {
                mPolicyDialog = PolicyGuideDialog2(this)
                (mPolicyDialog as PolicyGuideDialog2).setAgreeListener {
                    // Acceptance is recorded and the device initialised before the callback runs.
                    PermissionUtils.PolicyStateEditor.acceptPolicy(applicationContext)
                    DeviceInitializer.initialize()
                    booleanCallback.onResult(true)
                    EventTracker.get(App.app).trackEvent("policy_dialog_confirm")
                    EventReporter.report("1", this@MainActivity)
                    (mPolicyDialog as PolicyGuideDialog2).dismiss()
                    // A failing cast of the app context or a failing enable call is only printed,
                    // after the callback has already reported true.
                    try {
                        (ModuleBaseApp.context as JPushApp).enableJPush()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                (mPolicyDialog as PolicyGuideDialog2).setDisagreeListener(View.OnClickListener {
                    booleanCallback.onResult(false)
                    EventTracker.get(App.app).trackEvent("policy_dialog_deny")
                    (mPolicyDialog as PolicyGuideDialog2).dismiss()
                })
                (mPolicyDialog as PolicyGuideDialog2).show()
            } else {
                // In this path the callback runs before acceptance is recorded.
                mPolicyDialog = PolicyGuideDialog(this)
                (mPolicyDialog as PolicyGuideDialog).setUseClickListener {
                    booleanCallback.onResult(true)
                    EventTracker.get(App.app).trackEvent("policy_dialog_confirm")
                    PermissionUtils.PolicyStateEditor.acceptPolicy(applicationContext)
                    DeviceInitializer.initialize()
                    EventReporter.report("1", this@MainActivity)
                    try {
                        (ModuleBaseApp.context as JPushApp).enableJPush()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    (mPolicyDialog as PolicyGuideDialog).dismiss()
                }
                (mPolicyDialog as PolicyGuideDialog).show()
            }
        }
    }

    /**
     * Reposts itself on every run, so once posted it repeats until scheduleUserStayAds removes it.
     * A new load starts only when no ad is held or the held one has expired.
     */
    private val userStayAdsAction = object : Runnable {
        override fun run() {
            if (userStayAds != null && !userStayAds!!.isExpired) {
            } else {
                // The loader is attached once to this activity and reports to onLoadSuccess or
                // onLoadFailure.
                if (AdsManager.isAdEnabled("stay_home_standalone")) {
                    val adLoader: AdLoader<UserStayAd>? =
                        UniAdsManager.getInstance().getStandaloneLoader("stay_home_standalone")
                    adLoader?.let {
                        if (!it.isAttached) {
                            it.attach(this@MainActivity)
                        }
                        it.setLoadListener(this@MainActivity)
                        adLoader.load()
                    }
                }
            }
            // Math.random() is in [0, 1), so the delay is 30 to 89 whole seconds; for example 0.5
            // gives 60 s.
            val interval = (Math.random() * 60 + 30).toInt()
            // Removing before posting keeps at most one pending copy on the handler.
            mHandler.removeCallbacks(this)
            mHandler.postDelayed(this, TimeUnit.SECONDS.toMillis(interval.toLong()))
        }
    }

    /**
     * Builds the pages: speed at index 0, wifi at 1, and news at 2 only outside verify mode; the
     * nav bar gets the matching short or full item list.
     */
    override fun initView() {
        EventTracker.get(App.app).trackEvent("event_home_show")
        binding.menuBar.setData(if (isInVerify()) HomePageBottomNavView.shortNavItems else HomePageBottomNavView.navItems)
        pagerAdapter = MainPagerAdapter(supportFragmentManager)
        pagerAdapter.addFragment(UpSpeedFragment.newInstance(null))
        wifiFragment = WifiFragment.newInstance(null)
        pagerAdapter.addFragment(wifiFragment)


        if (!isInVerify()) {
            pagerAdapter.addFragment(NewsFragment.newInstance(null))
        }
        // A limit equal to the page count keeps every page's fragment alive while switching.
        binding.mainPager.offscreenPageLimit = pagerAdapter.count
        binding.mainPager.adapter = pagerAdapter
        // Maps nav item ids to page indices; tapping speed permanently clears the bubble flag and
        // hides the bubble.
        binding.menuBar.itemSelectListener = {
            if (it == HomePageBottomNavView.speedId) {
                binding.mainPager.setCurrentItem(0, false)
                BoolPrefs.putBoolean("show_up_speed_bubble", false)
                showUpSpeedBubbleIfNeed()
            } else if (it == HomePageBottomNavView.wifiId) {
                binding.mainPager.setCurrentItem(1, false)
            } else if (it == HomePageBottomNavView.discoverId) {
                binding.mainPager.setCurrentItem(2, false)
            }
        }
        binding.mainPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                Log.d("Main", "onPageScrolled $position")
            }

            // Outside verify mode, page 2 stops the stay timer, page 1 also ends stopped because
            // scheduleUserStayAds returns early there, and only page 0 leaves it running. In
            // verify mode page changes leave the timer alone.
            override fun onPageSelected(position: Int) {
                binding.menuBar.selectItem(position)
                if (isTabClean()) {
                    loadTabCleanAd()
                }
                loadTabSwitchAd()

                if (!isInVerify()) {
                    if (position != 2) {
                        scheduleUserStayAds(true)
                    } else {
                        scheduleUserStayAds(false)
                    }
                }

            }

            override fun onPageScrollStateChanged(state: Int) {
                // Starting a drag removes the inline guide.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    hideGuide()
                }
            }
        })
        // Marks the wifi entry, index 1, as selected at start.
        binding.menuBar.selectItem(1)
        EventReporter.report("2", this)
        // Only shows anything once the policy is no longer required and the first permission
        // request flag is set.
        showOpenOrInstallAppDialog()
    }

    /**
     * Always cancels the pending run; with start true it posts a fresh one 30–89 seconds out.
     * Called from onStart, onStop and page changes.
     */
    private fun scheduleUserStayAds(start: Boolean) {
        mHandler.removeCallbacks(userStayAdsAction)
        if (start) {
            // Outside verify mode the wifi page gets no stay ads
            if (!isInVerify()) {
                if (binding.mainPager.currentItem == 1) {
                    return
                }
            }
            val interval = (Math.random() * 60 + 30).toInt()
            mHandler.removeCallbacks(userStayAdsAction)
            mHandler.postDelayed(userStayAdsAction, TimeUnit.SECONDS.toMillis(interval.toLong()))
        }
    }

    private fun loadTabCleanAd() {
        if (!TextUtils.isEmpty("switch_clean_tab_standalone")) {
            if (AdsManager.isAdEnabled("switch_clean_tab_standalone")) {
                // The interval is cleared before showing, the same pattern loadTabSwitchAd uses
                // for its placement.
                AdsManager.clearInterval("switch_clean_tab_standalone")
                AdsManager.showBannerAd(this, "switch_clean_tab_standalone")
            }
        }
    }

    /**
     * Called from initView, from the permission dialog closing without confirm, and after
     * permission results. The call's return value goes into mOpenOrInstallAppResult, which
     * buildPublicParameter reads when a button press is tracked.
     */
    private fun showOpenOrInstallAppDialog() {
        Log.i(
            "MainActivity",
            "showOpenOrInstallAppDialog :${
                PermissionUtils.PolicyStateEditor.isPolicyRequired(this) || !BoolPrefs.getBoolean(
                    FIRST_PERM_REQUESTED,
                    false
                )
            }"
        )
        if (!PermissionUtils.PolicyStateEditor.isPolicyRequired(this) && BoolPrefs.getBoolean(
                FIRST_PERM_REQUESTED,
                false
            )
        ) {
            mOpenOrInstallAppResult =
                GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog {
                    // 1 is tracked as Confirm and 2 as Cancel; any other code is tracked by its
                    // number, e.g. 3 as "3".
                    when (it) {
                        2 -> {
                            val jo = JSONObject().put("buttonType", "Cancel")
                            buildPublicParameter(jo);
                            EventTracker.get(App.app)
                                .trackEvent("showOpenOrInstallAppDialog", JsonParams.wrap(jo))
                        }
                        1 -> {
                            val jo = JSONObject().put("buttonType", "Confirm")
                            buildPublicParameter(jo);
                            EventTracker.get(App.app)
                                .trackEvent("showOpenOrInstallAppDialog", JsonParams.wrap(jo))
                        }
                        else -> {
                            val jo = JSONObject().put("buttonType", it.toString())
                            buildPublicParameter(jo);
                            EventTracker.get(App.app)
                                .trackEvent("showOpenOrInstallAppDialog", JsonParams.wrap(jo))
                        }
                    }
                }
            Log.i("MainActivity", "showOpenOrInstallAppDialog after : $mOpenOrInstallAppResult")
            // A result of 0 is only logged.
            if (mOpenOrInstallAppResult == 0) {
                Log.i("MainActivity", "showOpenOrInstallAppDialog() GDTAppDialogClickListener.NO_DLG")
            }
        }
    }

    /**
     * 1 adds dialogType Install and 2 adds Open; any other value adds no dialogType.
     */
    private var mOpenOrInstallAppResult = 0
    private fun buildPublicParameter(jo: JSONObject) {
        if (mOpenOrInstallAppResult == 1) {
            jo.put("dialogType", "Install")
        } else if (mOpenOrInstallAppResult == 2) {
            jo.put("dialogType", "Open")
        }
    }

    private fun loadTabSwitchAd() {
        if (isFirstLoadSwitchAd) {
            isFirstLoadSwitchAd = false
            return
        }
        if (!TextUtils.isEmpty("switch_tab_standalone")) {
            if (AdsManager.isAdEnabled("switch_tab_standalone")) {
                AdsManager.clearInterval("switch_tab_standalone")
                AdsManager.showBannerAd(this, "switch_tab_standalone")
            }
        }
    }

    /**
     * A missing key counts as verify mode, because the default is true.
     */
    private fun isInVerify(): Boolean {
        val isVerify = PrefsHolder.get(App.app).preferences().getBoolean("key_is_verify", true)
        return isVerify
    }

    private fun isTabClean(): Boolean {
        return false
    }

    /**
     * Low versions request only storage; both branches request notification access, and only the
     * other branch calls prepare first. The outcome arrives in onRequestPermissionsResult.
     */
    private fun permissionRequired() {
        var permissions = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (OsVersionCheck.isLowVersion()) {
            permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            NotificationAccess.requestAccess()
        } else {
            NotificationAccess.prepare()
            NotificationAccess.requestAccess()
        }
        ActivityCompat.requestPermissions(this, permissions, REQ_PER_CODE)

    }

    override fun getBindLayout(): Int = R.layout.activity_main

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    private fun showFinishAdActivity() {
        AppExitAdActivity.start(this)
    }

    /**
     * Recycles the previous ad unless it is the same object, so only one ad is held, and registers
     * this activity for its callbacks.
     */
    override fun onLoadSuccess(result: AdResult<UserStayAd>?) {
        if (result == null) {
            return
        }
        val ad = result.get()
        userStayAds?.takeIf { it !== ad }?.recycle()
        userStayAds = ad
        ad?.registerCallback(this)
        if (isResume) {
            ad?.show(this)
        }
    }

    override fun onLoadFailure() {

    }

    override fun onAdShow(ad: UniAd?) {

    }

    override fun onAdInteraction(ad: UniAd?) {

    }

    /**
     * Clearing the field lets the next timer run start a new load.
     */
    override fun onAdDismiss(ad: UniAd?) {
        ad?.recycle()
        userStayAds = null
    }

    override fun onBackPressed() {
        exitApp()
    }

    /**
     * Trace: the first press opens the transparent dialog and leaves mLastTime at 0. The next
     * press stamps the time and shows a toast. A press 1500 ms later is under 2000, so the exit ad
     * activity starts and super.onBackPressed finishes this one.
     */
    fun exitApp() {
        if (System.currentTimeMillis() - mLastTime < EXIT_DELAY) {
            showFinishAdActivity()
            super.onBackPressed()
        } else {
            if (!showExitDialog) {
                TransparentAppDialogActivity.start(this)
                showExitDialog = true
            } else {
                mLastTime = System.currentTimeMillis()
                ToastMaker.makeText(this, "再次点击退出应用", Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    private var guideBinding: ViewDataBinding? = null

    /**
     * Inflates the guide into binding.container with attach set to true and brings the container
     * to the front. Tapping the animation or the background hides the guide and opens
     * wifiFragment's recommended function, so initView must have run; the close icon only hides
     * it.
     */
    fun showNewGuideVersion1() {
        isShowGuide = true
        EventTracker.get(App.app).trackEvent("event_guide_show")
        binding.container.bringToFront()
        val inflater = LayoutInflater.from(this)
        guideBinding = DataBindingUtil.inflate<NewGuideLayoutBinding>(
            inflater,
            R.layout.new_guide_layout,
            binding.container,
            true
        )
        val guideClick = { v: View ->
            hideGuide()
            EventTracker.get(App.app).trackEvent("event_guide_click")
            wifiFragment.openCurrentRecommendFun()
        }

        (guideBinding as NewGuideLayoutBinding).lottieAnim.setOnClickListener {
            guideClick.invoke(it)
        }

        (guideBinding as NewGuideLayoutBinding).root.setOnClickListener {
            guideClick.invoke(it)
        }
        (guideBinding as NewGuideLayoutBinding).ivGuidClose.setOnClickListener {
            EventTracker.get(App.app).trackEvent("event_guide_close")
            hideGuide()
        }

    }

    /**
     * Any dismissal not caused by the close button launches NetBoostActivity with source "guide".
     */
    private fun showNewGuideVersion2() {
        newGuideDialog.show()
        EventTracker.get(App.app).trackEvent("event_guide_show")

        var clickedClose = false
        newGuideDialog.setCloseClickListener {
            EventTracker.get(App.app).trackEvent("event_guide_close")
            clickedClose = true
            newGuideDialog.dismiss()
        }
        newGuideDialog.setOnDismissListener {
            if (!clickedClose) {
                NetBoostActivity.launch(this, "guide")
            }
        }
    }

    /**
     * Views are removed only while a guide binding exists, so the call on every drag does nothing
     * otherwise.
     */
    private fun hideGuide() {
        isShowGuide = false
        guideBinding?.let {
            guideBinding = null
            binding.container.removeAllViews()
        }
    }

    /**
     * Skipped once FIRST_PERM_REQUESTED is set. Confirming hands the flow to the permission
     * request and its result callback; closing without confirming runs the open-or-install dialog
     * and guide check here.
     */
    private fun showPermissionDialog() {
        if (BoolPrefs.getBoolean(FIRST_PERM_REQUESTED, false)) {
            return
        }
        val dialog = PermissionDialog(this)
        var clickedUseBt = false
        dialog.setConfirmClickListener {
            clickedUseBt = true
            EventReporter.report("3", this)
            EventTracker.get(App.app).trackEvent("authority_dialog_confirm")
            permissionRequired()
            dialog.dismiss()
        }
        dialog.setOnDismissListener {
            if (!clickedUseBt) {
                showOpenOrInstallAppDialog()
                checkShowGuideVersion2()
            }
        }
        dialog.show()
    }

    private fun checkShowGuideVersion1() {
    }

    /**
     * Forwards the result to the fragment of the current page, then continues the first-run flow
     * the same way as dismissing the permission dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        pagerAdapter.getItem(binding.mainPager.currentItem)
            .onRequestPermissionsResult(requestCode, permissions, grantResults)
        showOpenOrInstallAppDialog()
        checkShowGuideVersion2()
        if (NotificationAccess.isAccessGranted()) {
            FileDataProvider.getInstance().refresh()
        }
        if (NotificationAccess.shouldUpdatePolicy()) {
            PolicyManager.get().updateNow(null)
        }
    }

    /**
     * isResume is set before super.onResume. The version-one guide check is posted 200 ms later,
     * and the bubble is refreshed.
     */
    override fun onResume() {
        isResume = true
        super.onResume()
        mHandler.postDelayed({
            checkShowGuideVersion1()
        }, 200)
        showUpSpeedBubbleIfNeed()
    }

    /**
     * Releases the held stay ad; the timer itself was already removed in onStop.
     */
    override fun onDestroy() {
        super.onDestroy()
        userStayAds?.recycle()
        userStayAds = null
    }

    /**
     * The flag defaults to true, so the bubble shows until the speed tab is tapped. Its x is set
     * in post, after the first nav item has been laid out: left + width/2 − 5dp. For example, left
     * 0 and width 200 px with 5dp = 15 px gives 85.
     */
    private fun showUpSpeedBubbleIfNeed() {
        if (BoolPrefs.getBoolean("show_up_speed_bubble", true)) {
            binding.upspeedBubble.visibility = View.VISIBLE
            val item = binding.menuBar.getChildAt(0)
            item.post {
                binding.upspeedBubble.translationX =
                    item.left + (item.width / 2 - DensityUtils.dp(5f)).toFloat()
            }
        } else {
            binding.upspeedBubble.visibility = View.GONE
        }
    }

    /**
     * Shows the permission dialog before super.onStart and starts the stay timer after it.
     */
    override fun onStart() {
        this.showPermissionDialog()
        super.onStart()
        scheduleUserStayAds(true)

    }

    /**
     * From here on, loaded stay ads are stored but not shown.
     */
    override fun onPause() {
        isResume = false
        super.onPause()
    }

    /**
     * Stops the stay timer so no loads start while the activity is stopped.
     */
    override fun onStop() {
        super.onStop()
        scheduleUserStayAds(false)
    }

    /**
     * Runs once: the flag is written before choosing, so the guide is not offered again. On wifi
     * it launches FirstNetBoostActivity; otherwise it shows the guide dialog.
     */
    private fun checkShowGuideVersion2() {
        val prefs = BoolPrefs
        if (prefs.getBoolean("show_first_guide", false)) {
            return
        }
        prefs.putBoolean("show_first_guide", true)

        if (NetworkUtils2.isWifiConnected(this)) {
            FirstNetBoostActivity.launch(this, "fresh_optimization")
        } else {
            showNewGuideVersion2()
        }
    }
}
