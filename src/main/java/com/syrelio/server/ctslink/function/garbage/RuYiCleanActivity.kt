/*
 * Runs the junk-clean screen. The companion's launch chooses between the result page, a
 * storage-permission dialog, or starting this activity, using a timestamp stored under
 * "PRE_CLEAN_TIME". Once started, initObservers subscribes to the view model's scan-finish and
 * timer events and picks the first fragment from GarbageCleanManager's freshness flag. Each event
 * either swaps the fragment in R.id.container or records the time, opens the result page and
 * finishes. Finishing also releases GarbageCleanManager.
 */
package com.syrelio.server.ctslink.function.garbage

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
import com.syrelio.server.ctslink.function.complete.RuYiResultActivity
import lib.module.base.app.databinding.ActivityCleanBinding
import lib.module.base.app.dialog.StoragePermissionDialog
import lib.module.base.app.feature.clean.CleanDuplicateFragment
import lib.module.base.app.feature.clean.CleanTrashFragment
import lib.module.base.app.feature.clean.GarbageCompleteParam
import lib.module.base.app.feature.tool.WifiGradeUtil
import lib.module.base.app.util.Prefs
import java.util.concurrent.TimeUnit

class RuYiCleanActivity : RuYiBaseTaskRunActivity<GarbageCleanViewModel, ActivityCleanBinding>() {

    override val layoutId: Int
        get() = R.layout.ruyi_activity_clean

    override fun getViewModelClass(): Class<GarbageCleanViewModel> {
        return GarbageCleanViewModel::class.java
    }

    /**
     * The body is empty, so calls to this produce no output.
     */
    fun logMessage(message: String) {
    }

    /**
     * A null event is ignored, and so is an event that arrives while the activity is finishing or
     * destroyed, so no fragment transaction or result launch runs on a dead screen.
     */
    private fun onScanFinishEvent(event: GarbageCleanViewModel.FinishEvent?) {
        logMessage("receive scan finish event.")
        if (!isFinishing && !isDestroyed) {
            if (event != null) {
                if (event.status == STATUS_CLEAR_FINISH) {
                    val pre = event.size
                    // A null or non-zero size moves on to the duplicate fragment. Only an exact 0
                    // ends the flow. For example, size 1024 shows CleanDuplicateFragment, while
                    // size 0 opens the result page with garbageSize 0.
                    if (pre == null || pre != 0L) {
                        showFragment(CleanDuplicateFragment())
                    } else {
                        // Storing the current time makes isCleanTimeExpired return false for the
                        // next hour, so launch goes straight to the result page during that time.
                        Prefs.putLong("PRE_CLEAN_TIME", System.currentTimeMillis())
                        launchResultPage(this@RuYiCleanActivity, event.size)
                        finish()
                    }
                } else {
                    // Any status other than STATUS_CLEAR_FINISH refreshes WifiGradeUtil, records
                    // the clean time and passes event.size, which may be null, to the result page.
                    WifiGradeUtil.refresh(applicationContext)
                    Prefs.putLong("PRE_CLEAN_TIME", System.currentTimeMillis())
                    launchResultPage(this@RuYiCleanActivity, event.size)
                    finish()
                }
            }
        }
    }

    private fun onTimerEvent(event: Long?) {
        // The timer value is not read. Every emission replaces the content with a new
        // CleanTrashFragment created with argument 2.
        showFragment(CleanTrashFragment.newInstance(2))
    }

    override fun initObservers() {
        // Both observers are tied to this activity's lifecycle, so their callbacks stop once it is
        // destroyed.
        viewModel.getScanFinishEvent().observe(this, Observer { onScanFinishEvent(it) })
        viewModel.getTimerEvent().observe(this, Observer { onTimerEvent(it) })

        // A fresh scan starts on CleanDuplicateFragment. Otherwise the screen starts on
        // CleanTrashFragment with argument 1.
        if (GarbageCleanManager.getInstance().isScanFresh()) {
            showFragment(CleanDuplicateFragment())
        } else {
            showFragment(CleanTrashFragment.newInstance(1))
        }
    }

    override fun createTaskConfig(context: Context): RuYiBaseTaskRunActivity.TaskConfig {
        return RuYiBaseTaskRunActivity.TaskConfig({}, 0L, "trash_clean_page")
    }

    /**
     * A null fragment makes the !! throw. The catch swallows that along with any replace or commit
     * failure, so the call then leaves the screen unchanged.
     */
    fun showFragment(fragment: Fragment?) {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container, fragment!!)
            transaction.commit()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun finish() {
        // The release runs after super.finish on every finish call, including the ones made from
        // onScanFinishEvent.
        super.finish()
        GarbageCleanManager.release()
    }

    companion object {
        /**
         * This is the status value that onScanFinishEvent compares against FinishEvent.status.
         */
        const val STATUS_CLEAR_FINISH: Int = 1

        /**
         * 距上次清理不足一小时时直接进入结果页，否则打开清理页（缺少存储权限时先弹出授权弹窗）
         */
        fun launch(context: Context) {
            if (!isCleanTimeExpired()) {
                launchResultPage(context)
            } else if (context !is FragmentActivity || ContextCompat.checkSelfPermission(
                    context, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                startCleanActivity(context)
            } else {
                val dialog = StoragePermissionDialog.newInstance(context)
                // The clean activity starts only when the dialog reports a grant. If it does not,
                // launch does nothing more.
                dialog.setOnGrantedListener { startCleanActivity(context) }
                dialog.show(context, "clean")
            }
        }

        private fun startCleanActivity(context: Context) {
            val intent = Intent(context, RuYiCleanActivity::class.java)
            // Starting an activity from a non-Activity context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * garbageSize defaults to null, which is what launch passes when the last clean was under
         * an hour ago.
         */
        private fun launchResultPage(context: Context, garbageSize: Long? = null) {
            RuYiResultActivity.launch(context, GarbageCompleteParam(garbageSize))
        }

        fun isCleanTimeExpired(): Boolean {
            // A missing key reads as 0, so the first run always counts as expired. For example, a
            // clean 30 minutes ago gives 1,800,000 ms, which is not over 3,600,000 ms, so the
            // result is false.
            val lastCleanTime = Prefs.getLong("PRE_CLEAN_TIME", 0L)
            return System.currentTimeMillis() - lastCleanTime > TimeUnit.HOURS.toMillis(1)
        }
    }
}
