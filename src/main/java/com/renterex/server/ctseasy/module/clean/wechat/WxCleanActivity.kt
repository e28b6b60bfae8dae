/*
 * Hosts the chat-app cleaning screen. When the view model allows cleaning, it adds WxCleanFragment
 * with the launch source to the parent container. Otherwise it opens the finished recommendation
 * page and finishes. A banner ad is requested in both cases. Back is ignored while ConfigGate is
 * disabled; otherwise a stop-confirmation dialog appears, whose stop action closes it and leaves
 * finishing to showAdOrRun. The companion only starts the activity when the checked package is
 * installed, and it exposes a one-hour check on the stored last-clean time.
 */
package com.renterex.server.ctseasy.module.clean.wechat

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.R
import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.databinding.ActivityVideoBinding
import com.renterex.server.ctseasy.module.complete.FeatureType
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity
import com.renterex.server.ctseasy.module.complete.RecommendPage
import com.zenralix.matrix.ActivityUtils
import com.jalritec.ui.base.BaseActivity
import com.torsavio.library.function.clean.wechat.WxCleanViewModel
import java.util.concurrent.TimeUnit
import app.dialog.ConfirmStopDialog as StopConfirmDialog
import ads.AdsManager.INSTANCE as AdsManager
import base.BaseDialog
import config.ConfigGate
import util.FileSizeFormatter
import util.PreferenceStore
import util.ToastUtils
import analytics.EventTracker

class WxCleanActivity : BaseActivity<WxCleanViewModel, ActivityVideoBinding>() {
    private var deterrentDialog: BaseDialog? = null
    /**
     * Assigned first in initView. Reading it before then throws, since it is lateinit.
     */
    lateinit var source: String

    override fun getViewModelClass(): Class<WxCleanViewModel> {
        return WxCleanViewModel::class.java
    }

    override fun getBindLayout(): Int {
        return com.syrelio.server.ctslink.R.layout.activity_video
    }

    override fun initView() {
        // Without the extra, the source falls back to "home", which is also what the fragment
        // receives.
        source = intent.getStringExtra("source") ?: "home"
        if (viewModel.isCleanEnable()) {
            // commitAllowingStateLoss lets the add go through without throwing if instance state
            // was already saved.
            supportFragmentManager.beginTransaction()
                .add(R.id.parent, WxCleanFragment.newInstance(source))
                .commitAllowingStateLoss()
        } else {
            RecommendPage.startRecommendSimple(
                this@WxCleanActivity, "微信专清", "微信已清理干净", " ",
                FeatureType.WX_CLEAN, "event_finish_page_show", "wechat_clean_page", "event_wechat_clean_finish_page_close"
            )
            finish()
        }

        // This still runs in the else branch after finish(), since finish() does not return from
        // initView.
        AdsManager.loadBannerAd(this, "wechat_clean_after_standalone")
    }

    override fun onBackPressed() {
        // Back is swallowed entirely while the gate is closed
        if (!ConfigGate.isEnabled()) {
            return
        }
        showDeterrentDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventTracker.getInstance(App.Companion.instance)
            .trackEvent("event_wechat_clean_page_close")

        // Closing here stops the dialog from outliving the activity's window.
        if (deterrentDialog != null) {
            deterrentDialog!!.close()
        }
    }

    private fun loadInterruptAd() {
        AdsManager.showAdOrRun(
            this,
            "wechat_clean_after_standalone",
            Runnable { finish() }
        )
    }

    fun showDeterrentDialog() {
        deterrentDialog = StopConfirmDialog(this)
        (deterrentDialog as StopConfirmDialog).apply {
            setSource("wechat_clean_page")
            // Unlike the notification screen, no stop flag is recorded here. The listener only
            // closes the dialog and hands finishing to showAdOrRun.
            setStopListener { view: View? ->
                close()
                loadInterruptAd()
            }
            // The field is replaced either way, but the dialog is only shown while ActivityUtils
            // reports the activity alive.
            if (ActivityUtils.isAlive(this@WxCleanActivity)) {
                show()
            }
        }
    }

    companion object {
        fun launch(context: Context, source: String) {
            if (FileSizeFormatter.isAppInstalled(context, "com.tencent.mm")) {
                val intent = Intent(context, WxCleanActivity::class.java)
                intent.putExtra("source", source)
                context.startActivity(intent)
            } else {
                ToastUtils.showToast(context, "尚未安装微信")
            }
        }

        /**
         * The check is true once more than 60 minutes (3,600,000 ms) have passed since the stored
         * time. For a time saved at 10:00, it is false at 10:59 and true at 11:01.
         */
        val isCleanIntervalPassed: Boolean
            get() = System.currentTimeMillis() - PreferenceStore.getLong("wx_last_clean_time") > TimeUnit.MINUTES.toMillis(
                60L
            )
    }
}
