/*
 * Runs the trash-clean screen. initView chooses one of two fragment flows by a feature toggle and
 * shows it in fl_container with the launch source as an argument, then logs a page-show event and
 * loads a banner. The back icon, the title and system back all go through onBackPressed. When
 * ConfigGate is enabled, back shows a stop dialog whose stop action runs the exit ad and then
 * finishes. The companion's start opens this screen only when more than five minutes have passed
 * since the time stored under PRE_ANTI_VIRUS_TIME; otherwise it opens a recommend page.
 */
package com.renterex.server.ctseasy.module.clean.garbage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.databinding.ActivityGarbageCleanBinding
import com.renterex.server.ctseasy.module.complete.FeatureType
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity
import com.renterex.server.ctseasy.module.complete.RecommendPage
import com.zenralix.matrix.ActivityUtils
import com.jalritec.ui.base.BaseActivity
import com.torsavio.library.function.clean.CleanViewModel
import com.syrelio.server.ctslink.R
import ads.AdsManager.INSTANCE as AdsManager
import app.dialog.ConfirmStopDialog as StopConfirmDialog
import org.json.JSONObject
import base.BaseDialog
import feature.FeatureToggle
import config.ConfigGate
import util.ClickFilter
import util.PreferenceStore
import analytics.EventTracker
import json.JsonParams
import java.util.concurrent.TimeUnit

/**
 * description :垃圾清理
 */
class GarbageCleanActivity : BaseActivity<CleanViewModel, ActivityGarbageCleanBinding>() {
    /**
     * Holds the most recently created stop dialog so onDestroy can close it; each
     * showDeterrentDialog call replaces it.
     */
    private var deterrentDialog: BaseDialog? = null

    private fun initListener() {
        binding.icBack.setOnClickListener {
            // Returns early when ClickFilter flags the tap as a fast click, so a quick repeat tap
            // does not run onBackPressed again.
            if (ClickFilter.getInstance().isFastClick(it)) return@setOnClickListener
            onBackPressed()
        }
        binding.funcTitle.setOnClickListener {
            if (ClickFilter.getInstance().isFastClick(it)) return@setOnClickListener
            onBackPressed()
        }
    }

    /**
     * 退出弹窗广告
     */
    private fun loadInterruptAd() {
        // The activity finishes only through this callback, so the screen stays open until
        // showAdOrRun invokes it.
        AdsManager.showAdOrRun(this, "trash_clean_after_standalone") {
            finish()
        }
    }

    private fun logShowPage() {
        // The source extra may be null; org.json's put with a null value leaves the key out rather
        // than storing null.
        val prop = JSONObject().put("source", intent.getStringExtra("source"))
        EventTracker.get(App.get()).track(
            "event_trash_clean_page_show",
            JsonParams.shared.toParams(prop)
        )
    }

    override fun initView() {
        initListener()

        // Both branches set the same background; only the fragment flow differs.
        if (FeatureToggle.shared.current().useNewCleanFlow()) {
            setMainBackGroupResId(R.drawable.bg_garbage_clean)
            viewModel.loadExpandData()
            // Each emission replaces the container with a fresh CleanDisplayFragment; the emitted
            // value itself is ignored.
            viewModel.expandLiveData.observe(this) {
                showCurrentFragment(CleanDisplayFragment.Companion.newInstance(null))
            }
            viewModel.selectedGarbageSize.observe(this){

            }
            viewModel.itemBeanLiveData.observe(this){

            }
        } else {
            setMainBackGroupResId(R.drawable.bg_garbage_clean)
            showCurrentFragment(CleanFragment.Companion.newInstance(null))
        }
        logShowPage()

        // The banner uses the same placement name as the exit ad in loadInterruptAd.
        AdsManager.loadBannerAd(this, "trash_clean_after_standalone")
    }

    override fun getBindLayout(): Int {
        return R.layout.activity_garbage_clean
    }

    override fun getViewModelClass(): Class<CleanViewModel> {
        return CleanViewModel::class.java
    }

    override fun onBackPressed() {
        // With the gate off, back behaves normally; with it on, back never finishes directly and
        // only the dialog's stop path closes the screen.
        if (!ConfigGate.isEnabled()) {
            super.onBackPressed()
            return
        }
        showDeterrentDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing the stored dialog here keeps it from outliving the activity.
        viewModel.clearData()
        deterrentDialog?.close()
    }

    fun setMainBackGroupResId(resId: Int) {
        binding.llRootView.setBackgroundResource(resId)
    }

    fun showCurrentFragment(fragment: Fragment) {
        val fm = supportFragmentManager.beginTransaction()
        // A fragment that already has arguments keeps its own Bundle and receives no source from
        // this activity.
        if (fragment.arguments == null) {
            val bundle = Bundle()
            bundle.putString("source", intent.getStringExtra("source"))
            fragment.arguments = bundle
        }
        // replace removes whatever fragment was in fl_container, so only one flow is shown at a
        // time.
        fm.replace(R.id.fl_container, fragment)
            .commit()
    }

    /**
     * 退出弹窗
     */
    fun showDeterrentDialog() {
        val dialog = StopConfirmDialog(this)
        deterrentDialog = dialog
        dialog.setSource("trash_clean_page")
        dialog.setStopListener {
            dialog.close()
            loadInterruptAd()
        }
        // When ActivityUtils.isValid fails, the dialog is created and stored but never shown.
        if (ActivityUtils.isValid(this)) {
            dialog.show()
        }
    }


    companion object {
        /**
         * Key of the last-clean timestamp read by isCleanDue.
         */
        const val PRE_ANTI_VIRUS_TIME = "pre_garbage_clean_time"

        /**
         * Five minutes, i.e. 300000 ms.
         */
        private var mScanIntervalTime = TimeUnit.MINUTES.toMillis(5)

        const val PRE_ANTI_VIRUS_COUNT = "pre_garbage_clean_count"

        fun start(cxt: Context, source: String = "home") {
            if (isCleanDue()) {
                val intent = Intent(cxt, GarbageCleanActivity::class.java)
                intent.putExtra("source", source)
                // CLEAR_TOP reuses an existing instance in the task by clearing the activities
                // above it, instead of stacking a second instance.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                cxt.startActivity(intent)
            } else {
                RecommendPage.startRecommendSimple(
                    cxt, cxt.resources.getString(R.string.garbage_clean),
                    cxt.resources.getString(com.syrelio.server.ctslink.R.string.already_clean_try_other), null, FeatureType.GARBAGE_CLEAN,
                    "event_finish_page_show","trash_clean_page","event_trash_clean_finish_page_close"
                )
            }
        }

        /**
         * Example: a stored time 240000 ms ago gives 240000 > 300000, which is false, so start
         * shows the recommend page. With no stored time the default 0 makes the difference huge,
         * so it returns true. At exactly five minutes it is still false because the check is
         * strict.
         */
        fun isCleanDue(): Boolean {
            val l = PreferenceStore.getLong(PRE_ANTI_VIRUS_TIME, 0)
            return System.currentTimeMillis() - l > mScanIntervalTime
        }
    }
}
