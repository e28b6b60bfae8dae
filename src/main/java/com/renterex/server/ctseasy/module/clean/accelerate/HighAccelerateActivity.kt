/*
 * Drives a memory boost screen. Once usage access is granted, the view model loads running apps
 * into a six-column grid and reports their count, which fills the title. Tapping the action button
 * rechecks access, switches to the cleaning layout, starts the view model's speed-up and runs a
 * 0–100 animator that steps through the loaded app icons. When the view model reports completion,
 * the screen shows 100, stores the time and cleaned count, and after 800 ms opens the
 * recommendation page and finishes. The companion's start skips the screen for an hour after the
 * last completed clean.
 */
package com.renterex.server.ctseasy.module.clean.accelerate

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.databinding.ActivityHighAccelerateBinding
import com.renterex.server.ctseasy.module.complete.FeatureType
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity
import com.renterex.server.ctseasy.module.complete.RecommendPage
import com.zenralix.matrix.ActivityUtils
import com.jalritec.ui.base.BaseActivity
import com.torsavio.library.function.memory.MemoryAccelerateViewModel
import com.syrelio.server.ctslink.R
import ads.AdsManager.INSTANCE as AdsManager
import app.dialog.ConfirmStopDialog
import app.dialog.OpenPermDialog
import transform.IconTransform
import adapter.RunningAppAdapter
import util.ClickFilter
import permission.NotificationAccess
import util.PreferenceStore
import analytics.EventTracker
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * Activity bound to the memory accelerate view model, with its layout and view model class given
 * by the two overrides below.
 */
class HighAccelerateActivity : BaseActivity<MemoryAccelerateViewModel, ActivityHighAccelerateBinding>() {

    /**
     * Created on the first missing-permission check and reused afterwards, so repeated checks
     * never stack dialogs.
     */
    private var mOpenStatPermissionDialog: OpenPermDialog? = null
    private var mRunningAppAdapter: RunningAppAdapter? = null
    /**
     * Built once in startCleanAnim; later calls only restart it when it is not running.
     */
    private var mCleanMemoryAnim: ValueAnimator? = null
    /**
     * Last app count from the view model; it sets the animation length, so a count of 0 gives a
     * zero-length run.
     */
    private var mCleanMemoryAppCount = 0
    /**
     * Holds the latest stop dialog so onDestroy can close it; each back press creates a new one.
     */
    private var deterrentDialog: ConfirmStopDialog? = null

    override fun getBindLayout(): Int {
        return R.layout.activity_high_accelerate
    }

    override fun getViewModelClass(): Class<MemoryAccelerateViewModel> {
        return MemoryAccelerateViewModel::class.java
    }

    /**
     * initLayout must run first because it creates the adapter that the observers in initViewModel
     * feed.
     */
    override fun initView() {
        initLayout()
        initViewModel()
        initBackViewState()
        logShowPage()
        AdsManager.loadBannerAd(this, "power_accelerate_after_standalone")
    }

    /**
     * Back never finishes directly; the screen is left only through the dialog's stop action and
     * the ad callback.
     */
    override fun onBackPressed() {
        showDeterrentDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        mRunningAppAdapter = null
        // Cancelling keeps the update listener from touching views and Glide after the activity is
        // gone.
        mCleanMemoryAnim?.cancel()
        deterrentDialog?.close()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from the usage access settings screen reloads the app
        // list once access is granted.
        checkPermissionsState()
    }

    /**
     * 挽留弹窗
     */
    fun showDeterrentDialog() {
        val dialog = ConfirmStopDialog(this@HighAccelerateActivity)
        deterrentDialog = dialog
        dialog.setSource("power_accelerate_page")
        dialog.setStopListener {
            dialog.close()
            loadInterruptAd()
        }
        if (ActivityUtils.isActivityValid(this@HighAccelerateActivity)) {
            dialog.show()
        }
    }

    private fun loadInterruptAd() {
        // The activity finishes from the callback passed to the ads manager rather than right
        // away.
        AdsManager.showAdOrRun(this, "power_accelerate_after_standalone") {
            finish()
        }
    }

    /**
     * Returns true only when usage access is held, and then also asks the view model to load app
     * info, so a button tap with access reloads the list. Without access it shows the permission
     * dialog unless it is already visible, and returns false.
     */
    private fun checkPermissionsState(): Boolean {
        if (NotificationAccess.hasUsageAccess()) {
            viewModel.loadMemoryAppInfo()
            return true
        }

        if (mOpenStatPermissionDialog == null) {
            mOpenStatPermissionDialog = OpenPermDialog(this)
                .apply {
                    setGrantClickListener {
                        // Opens the system usage access settings; onStart picks up the result when
                        // the user comes back.
                        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                        mOpenStatPermissionDialog?.onDismiss()
                    }
                    // Declining leaves the screen, since nothing can be scanned without usage
                    // access.
                    setCloseClickListener {
                        mOpenStatPermissionDialog?.onDismiss()
                        finish()
                    }
                }
        }
        if (mOpenStatPermissionDialog!!.isShowing()) {
            return false
        }
        mOpenStatPermissionDialog?.show()
        return false
    }

    private fun initBackViewState() {
        val dimension = resources.getDimension(R.dimen.dp_24).toInt()
        val drawable = AppCompatResources.getDrawable(this, R.drawable.white_back)?.apply {
            setBounds(0, 0, dimension, dimension)
        }
        binding.tvBack.setCompoundDrawablesRelative(drawable, null, null, null)

        binding.tvBack.setOnClickListener {
            showDeterrentDialog()
        }
    }

    /**
     * 初始化界面数据
     */
    private fun initLayout() {
        setDisplayRunAppCount(0)

        mRunningAppAdapter = RunningAppAdapter(this)
        binding.recyclerView.layoutManager = GridLayoutManager(this, SPAN_COUNT)
        binding.recyclerView.adapter = mRunningAppAdapter
        binding.butAction.setOnClickListener {
            // Fast repeated taps are dropped before logging, so the scan event is counted once per
            // accepted tap.
            if (ClickFilter.getInstance().isFastClick(it)) return@setOnClickListener
            EventTracker.getInstance(App.instance).log("event_power_accelerate_scan_click")
            // Without usage access the tap only brings up the permission dialog.
            if (!checkPermissionsState()) return@setOnClickListener
            showCleaningAppModel()
        }

        binding.progressBar.progressPadding = resources.getDimension(R.dimen.dp_2).toInt()
    }

    private fun logShowPage() {
        // The event is logged only when a source extra was passed; start always passes one,
        // defaulting to "home".
        val source = intent.getStringExtra("source")
        source?.let {
            EventTracker.getInstance(App.instance)
                .logWithParam("event_power_accelerate_page_show", "source", it)
        }
    }

    /**
     * 初始化事件订阅
     */
    @SuppressLint("SetTextI18n")
    private fun initViewModel() {
        viewModel.getMemoryAppInfo().observe(this) {
            EventTracker.getInstance(App.instance).log("event_power_accelerate_scan_result")
            mRunningAppAdapter?.setDataList(it)
        }
        // The count is kept as well as shown because startCleanAnim uses it for the duration.
        viewModel.getMemoryAppCount().observe(this) {
            mCleanMemoryAppCount = it
            setDisplayRunAppCount(it)
        }
        // Completion forces the progress to 100 even if the animator has not reached it.
        viewModel.getCleanCompleteAppState().observe(this) {
            binding.progressBar.progress = 100
            binding.tvProgressValue.text = "100"
            binding.lottieAnim.setImageResource(com.syrelio.server.ctslink.R.drawable.img_bosstinternet_complete)
            binding.tvCleaningHint.setText(R.string.phone_optimized_successfully)
            binding.tvCleaningAppIcon.visibility = View.GONE
            // The 800 ms delay leaves the finished state visible before the recommendation page
            // opens and this activity finishes.
            binding.root.postDelayed({
                RecommendPage.startRecommendSimple(
                    this,
                    resources.getString(R.string.highly_boost),
                    resources.getString(R.string.highly_mem_optimized_count, viewModel.getCleanAppCount()),
                    "",
                    FeatureType.HIGHLY_ACC,
                    "event_finish_page_show",
                    "power_accelerate_page"
                )
                finish()
            }, 800)
            // isCleanDue compares against this timestamp, so start skips the screen for the next
            // hour.
            PreferenceStore.putLong(PRE_MEMORY_ACCELERATE_TIME, System.currentTimeMillis())
            PreferenceStore.putLong(PRE_MEMORY_ACCELERATE_COUNT, viewModel.getCleanAppCount().toLong())
        }
    }

    /**
     * 设置当前背景App的数量
     */
    private fun setDisplayRunAppCount(count: Int) {
        val app_count = count.toString()
        val currentBgApps = resources.getString(R.string.current_background_apps, app_count)

        // Both spans cover the first app_count.length characters, so they mark the number only
        // when the formatted string begins with it; for a count of 12 that is characters 0 and 1.
        SpannableString(currentBgApps)
            .apply {
                setSpan(
                    AbsoluteSizeSpan(ActivityUtils.dp2px(this@HighAccelerateActivity, 16)),
                    0,
                    app_count.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFFDFFCA")),
                    0,
                    app_count.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding.tvMemoryTitle.text = this
            }

    }

    /**
     * 以随机的形式加速 随机数范围:15-29
     */
    private fun setDisplayTitleLayout() {
        // nextInt(15) gives 0–14, so the shown number is 15–29; the size span goes on the first
        // occurrence of that number in the title.
        val app_count = (Random().nextInt(15) + 15).toString()
        val currentBgApps = resources.getString(R.string.memory_accelerate_title, app_count)

        val spannableString = SpannableString(currentBgApps)
        val start = currentBgApps.indexOf(app_count)
        spannableString.setSpan(
            AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.sp_28)),
            start,
            start + app_count.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvMemoryTitle.text = spannableString
    }

    /**
     * 正式扫描
     */
    private fun showCleaningAppModel() {
        // Swaps the list layout for the cleaning layout; INVISIBLE keeps its space in the layout.
        binding.displayAppLayout.visibility = View.INVISIBLE
        binding.cleanAppLayout.visibility = View.VISIBLE
        binding.lottieAnim.playAnimation()
        // The view model reports completion separately, through the clean-complete observer, not
        // through the animation's end.
        viewModel.startSpeedUp()
        startCleanAnim()
        binding.clRootView.setBackgroundResource(R.drawable.bg_memory_accelerate_clean)
    }


    private fun startCleanAnim() {
        // Uses the list already loaded; with no apps loaded the animation is skipped entirely.
        val list = viewModel.getMemoryAppInfo().value
        val random = Random()
        if (list == null || list.isEmpty()) return
        if (mCleanMemoryAnim == null) {
            mCleanMemoryAnim = ObjectAnimator.ofInt(0, 100)
            // Each app adds 360 ms plus one random 0–199 ms draw, so with 10 apps and a draw of 50
            // the run lasts 3600 + 500 = 4100 ms.
            mCleanMemoryAnim?.duration =
                mCleanMemoryAppCount * 360L + mCleanMemoryAppCount * random.nextInt(200)
            mCleanMemoryAnim?.addUpdateListener { animation ->
                if (animation == null) return@addUpdateListener
                val progress = animation.animatedValue as Int
                binding.progressBar.progress = progress
                binding.tvProgressValue.text = progress.toString()
                // Maps progress to an icon position: with 12 apps, progress 50 gives 6, and
                // progress 100 gives 12, which is clamped to the last index, 11.
                var index: Int = (progress * list.size / 100f).toInt()
                if (index >= list.size) {
                    index = list.size - 1
                }
                if (index < 0) {
                    index = 0
                }
                if (ActivityUtils.isActivityValid(this)) {
                    Glide.with(this)
                        .load(list[index].icon)
                        .apply(RequestOptions.bitmapTransform(IconTransform()))
                        .into(binding.tvCleaningAppIcon)
                }
            }
        }
        // A second tap during a run leaves it alone; after it ends, the same animator restarts
        // from 0 with the duration fixed when it was first created.
        if (ActivityUtils.isActivityValid(this)) {
            mCleanMemoryAnim?.run {
                if (isRunning) {
                    return
                }
                this.start()
            }
        }
    }

    companion object {
        private const val PRE_MEMORY_ACCELERATE_TIME = "pre_memory_accelerate_time"
        private const val PRE_MEMORY_ACCELERATE_COUNT = "pre_memory_accelerate_count"

        private const val SPAN_COUNT = 6
        private var mScanIntervalTime = TimeUnit.HOURS.toMillis(1)
        /**
         * Opens this screen only when a clean is due; otherwise it goes straight to the
         * recommendation page with the already-optimized text.
         */
        fun start(cxt: Context, source: String = "home") {
            if (isCleanDue()) {
                val intent = Intent(cxt, HighAccelerateActivity::class.java)
                intent.putExtra("source", source)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                cxt.startActivity(intent)
            } else {
                RecommendPage.startRecommendSimple(
                    cxt,
                    cxt.resources.getString(R.string.highly_boost),
                    cxt.resources.getString(R.string.highly_mem_optimized),
                    "",
                    FeatureType.HIGHLY_ACC,
                    "event_finish_page_show",
                    "power_accelerate_page"
                )
            }
        }

        fun isCleanDue(): Boolean {
            val lastTime = PreferenceStore.getLong(PRE_MEMORY_ACCELERATE_TIME, 0L)
            // With no stored time the default of 0 makes any current time due; after a clean at
            // time T, calls before T plus one hour return false.
            return System.currentTimeMillis() - lastTime > mScanIntervalTime
        }
    }
}
