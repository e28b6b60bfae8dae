/*
 * Hosts notification cleanup. On every resume, showRightFragment puts either a collect fragment
 * (tag "collect", when notification listener access is enabled) or a guide fragment (tag "guide")
 * in cl_container, and records it in currentFragment. System back first asks every fragment that
 * implements BackPressHandler. If none handles it, the stop dialog appears, and its stop action
 * shows an exit ad and then finishes. onDestroy logs a close event chosen by the current
 * fragment's type and closes the dialogs.
 */
package com.renterex.server.ctseasy.module.clean.notification

import android.app.Dialog
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.databinding.ActivityNotificationCleanBinding
import com.zenralix.matrix.ActivityUtils
import com.jalritec.ui.base.BaseActivity
import com.jalritec.ui.base.BaseViewModel
import com.syrelio.server.ctslink.R
import app.dialog.ConfirmStopDialog as StopConfirmDialog
import ads.AdsManager.INSTANCE as AdsManager
import base.BaseDialog
import permission.NotificationAccess
import backpress.BackPressHandler
import analytics.EventTracker

class NotificationCleanActivity :
    BaseActivity<BaseViewModel, ActivityNotificationCleanBinding>() {
    /**
     * Cached lookups by tag; currentFragment is whichever one showRightFragment chose last, and it
     * drives the back image and the close event.
     */
    private var collectFragment: Fragment? = null
    private var cleanGuideFragment: Fragment? = null
    private var currentFragment: Fragment? = null

    /**
     * Read in initView and passed to new fragments; it is null for any fragment created before
     * initView runs.
     */
    private var source: String? = null

    private var confirmDialog: Dialog? = null

    private var deterrentDialog: BaseDialog? = null

    private fun loadInterruptAd() {
        AdsManager.showAdOrRun(this, "notificationbar_clean_after_standalone") {
            finish()
        }
    }

    /**
     * Looks up by tag first, so a fragment restored by FragmentManager or added on an earlier
     * resume is reused instead of being added twice.
     */
    private fun showRightFragment() {
        if (NotificationAccess.isAccessEnabled(this)) {
            collectFragment = supportFragmentManager.findFragmentByTag("collect")
            if (collectFragment == null) {
                collectFragment = NotificationCollectFragment(source)
                val guideFragment = supportFragmentManager.findFragmentByTag("guide")
                // Access was granted, for example after a trip to settings. The collect page is
                // added and the guide removed in one transaction, so both never sit in the
                // container together.
                if (guideFragment != null) {
                    // commitAllowingStateLoss lets the commit go through even if state was already
                    // saved, at the price of the transaction not being kept in that state.
                    supportFragmentManager.beginTransaction()
                        .add(R.id.cl_container, collectFragment!!, "collect")
                        .remove(guideFragment)
                        .commitAllowingStateLoss()
                } else {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.cl_container, collectFragment!!, "collect")
                        .commitAllowingStateLoss()
                }
            } else {
                // show only reverses an earlier hide; nothing in this class hides these fragments.
                supportFragmentManager.beginTransaction()
                    .show(collectFragment!!)
                    .commitAllowingStateLoss()
            }
            currentFragment = collectFragment
        } else {
            cleanGuideFragment = supportFragmentManager.findFragmentByTag("guide")
            if (cleanGuideFragment == null) {
                cleanGuideFragment = NotificationCleanGuideFragment(source)
                val collectFragment = supportFragmentManager.findFragmentByTag("collect")
                // Access was revoked while the collect page existed, so the guide replaces it in
                // one transaction.
                if (collectFragment != null) {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.cl_container, cleanGuideFragment!!, "guide")
                        .remove(collectFragment)
                        .commitAllowingStateLoss()
                } else {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.cl_container, cleanGuideFragment!!, "guide")
                        .commitAllowingStateLoss()
                }
            } else {
                supportFragmentManager.beginTransaction()
                    .show(cleanGuideFragment!!)
                    .commitAllowingStateLoss()
            }
            currentFragment = cleanGuideFragment
        }
    }

    override fun initView() {
        AdsManager.loadBannerAd(this, "notificationbar_clean_after_standalone")
        source = intent.getStringExtra("source")
        // Does nothing until the first onResume has set currentFragment.
        binding.imgBack.setOnClickListener {
            if (currentFragment != null) {
                showDeterrentDialog()
            }
        }
    }

    override fun onBackPressed() {
        // result ORs together every handler's answer. Each handler is called even after one
        // returns true, because the call is an argument to or and is always evaluated.
        var result = false
        var fragments = supportFragmentManager.fragments
        if (!fragments.isEmpty()) {
            for (item in fragments) {
                if (item is BackPressHandler) {
                    result = result or (item as BackPressHandler).onBackPressed()
                }
            }
        }
        // super.onBackPressed is never called, so back leaves only through the dialog's stop path.
        if (!result) {
            showDeterrentDialog()
        }
    }

    override fun getBindLayout(): Int {
        return R.layout.activity_notification_clean
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null currentFragment, when no resume happened, logs no close event.
        currentFragment?.apply {
            when (this) {
                is NotificationCleanGuideFragment -> {
                    EventTracker.get(App.get())
                        .track("event_notificationbar_clean_guide_page_close")
                }
                is NotificationCollectFragment -> {
                    EventTracker.get(App.get()).track("event_notificationbar_clean_page_close")
                }
            }
        }
        if (confirmDialog != null) {
            val isShowing = confirmDialog!!.isShowing
            if (isShowing) {
                confirmDialog!!.dismiss()
            }
        }
        deterrentDialog?.close()
        // Cleared so the destroyed activity's dialog is not referenced afterwards.
        deterrentDialog = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so returning from the notification settings re-checks access and
        // switches pages.
        showRightFragment()
    }

    /**
     * 退出弹窗
     */
    fun showDeterrentDialog() {
        val dialog = StopConfirmDialog(this)
        deterrentDialog = dialog
        dialog.setSource("notificationbar_clean")
        dialog.setStopListener {
            dialog.close()
            loadInterruptAd()
        }
        if (ActivityUtils.isValid(this)) {
            dialog.show()
        }
    }

    companion object {

        private const val EXTRA_SOURCE = "source"

        /**
         * No intent flags are set; source may be null and arrives as a null extra.
         */
        fun start(context: Context, source: String?) {
            context.startActivity(Intent(context, NotificationCleanActivity::class.java).apply {
                putExtra(EXTRA_SOURCE, source)
            })
        }
    }
}
