/*
 * Entry point and host screen for the WeChat cleanup flow. The companion's launch first checks
 * whether anything is due. If nothing is due, it goes straight to the result page. If the caller
 * is a FragmentActivity, it asks for storage permission before opening the screen. Once open, the
 * screen swaps fragments in a single container as the view model's status, start time and end time
 * change. It shows a step fragment first, then the item list, then a second step. It leaves for
 * the result page on a status other than 1 or on an end time.
 */
package com.syrelio.server.ctslink.function.wechatclean

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
import com.syrelio.server.ctslink.function.complete.RuYiResultActivity
import com.syrelio.server.ctslink.function.garbage.WxCleanManager
import app.module.shared.core.databinding.ActivityWxCleanBinding
import app.module.shared.core.dialog.PermissionHelper
import app.module.shared.core.function.clean.CleanStepFragment
import app.module.shared.core.function.clean.ResultParams
import app.module.shared.core.utils.Tracker

// 微信清理主页面
class RuYiWxCleanActivity : RuYiBaseTaskRunActivity<AdapterWxCleanViewModel, ActivityWxCleanBinding>() {

    /**
     * Set from the "source" extra in initView. Because it is lateinit, reading it before initView
     * runs throws.
     */
    lateinit var _source: String

    companion object {
        fun hasCleanItems(): Boolean {
            return WxCleanManager.getInstance().isCleanTimeDue()
        }

        private fun launchResult(context: Context, removeSize: Long? = null) {
            RuYiResultActivity.launch(context, ResultParams(removeSize))
        }

        /**
         * There are three outcomes. When nothing is due, the result page opens with no size. A
         * FragmentActivity without write-storage permission gets a dialog whose callback opens
         * this screen. Otherwise the screen opens directly. Contexts that are not a
         * FragmentActivity skip the permission check entirely.
         */
        fun launch(context: Context, source: String) {
            if (!hasCleanItems()) {
                launchResult(context)
                return
            }
            if (context is FragmentActivity) {
                val ok = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                if (ok != PackageManager.PERMISSION_GRANTED) {
                    val dialog = PermissionHelper.create(context)
                    dialog.setCallback { launchActivity(context, source) }
                    dialog.show(context, "wxclean")
                    return
                }
            }
            launchActivity(context, source)
        }

        private fun launchActivity(context: Context, source: String) {
            val intent = Intent(context, RuYiWxCleanActivity::class.java)
            intent.putExtra("source", source)
            // Starting an activity from a non-Activity context, such as an application context,
            // requires the new-task flag.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override val viewModelClass: Class<AdapterWxCleanViewModel>
        get() = AdapterWxCleanViewModel::class.java

    override val layoutId: Int = R.layout.activity_wx_clean

    override fun initView() {
        // Falls back to "home" when the launcher passed no source.
        _source = intent.getStringExtra("source") ?: "home"
        Tracker.track("event_wechat_clean_page_show", "source", _source)
        viewModel.status.observe(this) { onStatusChanged(it) }
        viewModel.startTime.observe(this) { onStartTimeChanged(it) }
        viewModel.endTime.observe(this) { onEndTimeChanged(it) }

        // The step fragment with default arguments is shown first; every later fragment replaces
        // it in the same container.
        showFragment(CleanStepFragment.newInstance())
    }

    override fun createRunnableInfo(context: Context): RuYiBaseTaskRunActivity.RunnableInfo {
        // Hands the base class a no-op task together with 0L and the page tag.
        return RuYiBaseTaskRunActivity.RunnableInfo(Runnable { }, 0L, "wechat_clean_page")
    }

    fun showFragment(fragment: Fragment) {
        // A replace commit can throw, for example after the activity state is saved. The error is
        // only logged, so the screen stays open.
        try {
            val transition = supportFragmentManager.beginTransaction()
            transition.replace(R.id.fragmentLayout, fragment)
            transition.commit()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Status 1 shows the item list. Any other value, null included, stops cleaning, opens the
     * result page with the current clean size and closes this screen.
     */
    private fun onStatusChanged(status: Int?) {
        when (status) {
            1 -> {
                showFragment(RuYiWxCleanFragment.newInstance(_source))
            }
            else -> {
                viewModel.stopClean()
                launchResult(this, viewModel.cleanSize.value)
                finish()
            }
        }
    }

    private fun onStartTimeChanged(time: Long?) {
        showFragment(CleanStepFragment.newInstance(2))
    }

    /**
     * Opens the result page with no size, unlike the status path, which passes the clean size.
     */
    private fun onEndTimeChanged(time: Long?) {
        launchResult(this)
        finish()
    }
}
