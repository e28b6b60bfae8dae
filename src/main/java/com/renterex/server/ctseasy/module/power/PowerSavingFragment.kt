/*
 * Drives a power-saving screen: a two-column grid of items from PowerSaveRepository, a lock-time
 * picker that writes the system screen-off timeout, a button that hands over to the host's
 * optimize screen, and a stop-confirmation dialog on back. If WRITE_SETTINGS is missing, the
 * picked option is parked in lockTime and the system settings page is opened with request code 1.
 * On return, onActivityResult forwards to onRequestPermissionsResult, which rechecks the
 * permission and retries the write. initView must run first, since it creates the adapter that
 * initData and both write paths use.
 */
package com.renterex.server.ctseasy.module.power

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import analytics.EventTracker
import callback.OnLockTimeSelectedListener
import backpress.BackPressHandler
import clean.ClearingItem
import listener.ItemClickListener
import model.LockTimeOption
import model.LockTimeViewBinder
import powersave.PowerSaveRepository
import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.databinding.FragmentPowerSaveBinding
import app.dialog.ConfirmStopDialog as StopConfirmDialog
import com.drakeet.multitype.MultiTypeAdapter
import com.zenralix.matrix.ActivityUtils
import com.jalritec.ui.base.BaseFragment
import com.jalritec.ui.base.BaseViewModel
import com.syrelio.server.ctslink.R
import ads.AdsManager.INSTANCE as AdsManager

class PowerSavingFragment : BaseFragment<BaseViewModel, FragmentPowerSaveBinding>(),
    ItemClickListener<ClearingItem>, BackPressHandler {
    /**
     * Assigned only in initView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: MultiTypeAdapter
    /**
     * Holds the "source" argument, or "home" when there are no arguments or no such key.
     */
    private var mSource: String? = null
    /**
     * The option waiting for the permission grant. In the code-1 path it is read with !!, so a
     * null there throws inside the try and ends in the failure toast.
     */
    private var lockTime: LockTimeOption? = null
    /**
     * Keeps the latest stop-confirmation dialog so onDestroy can close it.
     */
    private var deterrentDialog: StopConfirmDialog? = null

    override fun getBindLayout(): Int {
        return R.layout.fragment_power_save
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    private fun checkSystemSettingsPermission(context: Context): Boolean {
        // Settings.System.canWrite needs API 23 or later.
        return Settings.System.canWrite(context)
    }

    /** Back from the system "modify system settings" page: takes the request-code-1 path. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The grant array is left empty because the code-1 path ignores it and asks canWrite
        // again.
        onRequestPermissionsResult(requestCode, arrayOf(Manifest.permission.WRITE_SETTINGS), IntArray(0))
    }

    private fun initData() {
        val list = PowerSaveRepository.items
        mAdapter.items = list
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1 reuses the option kept in lockTime; a thrown write is logged and reported with its
        // own toast, and the return skips the permission toast either way.
        if (requestCode == 1) {
            // Any other request code, or code 1 without the permission, ends in the no-permission
            // toast below.
            if (checkSystemSettingsPermission(activity!!)) {
                try {
                    val context = activity!!
                    if (Settings.System.putInt(context.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT,
                            lockTime!!.timeoutMillis)
                    ) {
                        PowerSaveRepository.saveLockTime(lockTime!!.label)
                        val tv = binding.tvSelected
                        tv.text = PowerSaveRepository.selectedLabel ?: "请选择"
                        // Position 0 is refreshed only after a successful write here.
                        mAdapter.notifyItemChanged(0)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Toast.makeText(context!!, "锁屏时间设置失败", Toast.LENGTH_SHORT).show()
                }
                return
            }
        }
        Toast.makeText(context!!, "没有授予更改的权限", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        deterrentDialog?.close()
    }

    override fun onItemClick(item: ClearingItem?) {
        // Null, non-clickable items and a dead host activity are all ignored.
        if (item == null || !item.isClickable || !ActivityUtils.isAlive(activity)) return
        // The lock-time entry is not handled here; its picker is reached through binding.vClick.
        if (TextUtils.equals(item.title, "锁屏时间")) {
            return
        }
        if (ActivityUtils.isAlive(activity)) {
            val data = Bundle()
            data.putInt("index", PowerSaveRepository.items.indexOf(item))
            // Every other clickable item closes the host activity.
            activity!!.finish()
        }
    }

    override fun onBackPressed(): Boolean {
        // Back is consumed only while the activity is alive. It opens the confirmation dialog
        // instead of leaving.
        if (ActivityUtils.isAlive(activity)) {
            showDeterrentDialog()
            return true
        }
        return false
    }

    private fun showSelectLockTime() {
        //上报锁定时间点击事件
        EventTracker.getInstance(App.getInstance()).logEvent("event_battery_saving_time_click")
        val dialog = SelectTimeDialog(context!!)
        dialog.setTimeListener(object : OnLockTimeSelectedListener<LockTimeOption> {
                override fun onLockTimeSelected(option: LockTimeOption) {
                    if (!checkSystemSettingsPermission(requireContext())) {
                        // WRITE_SETTINGS is granted on the system page; the choice is written on return.
                        lockTime = option
                        // The package URI opens this app's own toggle, and the request code routes
                        // the result to the code-1 path.
                        startActivityForResult(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                            Uri.parse("package:" + requireContext().packageName)), 1)
                        return
                    }
                    try {
                        // putInt returns false when the value is not stored, and then the saved
                        // label and the text stay unchanged.
                        if (Settings.System.putInt(activity!!.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT,
                                option.timeoutMillis)
                        ) {
                            PowerSaveRepository.saveLockTime(option.label)
                            val tv = binding.tvSelected
                            tv.text = PowerSaveRepository.selectedLabel ?: "请选择"
                        }
                    } catch (e: Throwable) {
                        // Unlike the code-1 path, a failure here is only logged, with no toast.
                        e.printStackTrace()
                    }
                    // Runs whether the write succeeded, returned false or threw.
                    mAdapter.notifyItemChanged(0)
                }
            }
        )
        dialog.show()
    }

    override fun initView() {
        // 状态栏
        ActivityUtils.adjustStatusBar(binding.llTop)
        // 数据
        val bundle = this.arguments
        mSource = if (bundle != null) {
            bundle.getString("source") ?: "home"
        } else {
            "home"
        }
        binding.ivBack.setOnClickListener { onBackPressed() }

        val tv = binding.tvSelected
        // TextUtils.isEmpty treats both null and "" as empty, so either shows the placeholder.
        tv.text = PowerSaveRepository.selectedLabel.let {
            if (TextUtils.isEmpty(it)) { "请选择" } else { it } }
        binding.tvClean.setBgOrientation(GradientDrawable.Orientation.RIGHT_LEFT)

        // Must be created and registered before initData assigns items and before any
        // notifyItemChanged.
        mAdapter = MultiTypeAdapter()
        val recyclerView = binding.recycler
        recyclerView.layoutManager = GridLayoutManager(context!!, 2)
        recyclerView.adapter = mAdapter
        // Every ClearingItem in the grid is drawn by LockTimeViewBinder.
        mAdapter.register(
            ClearingItem::class.java,
            LockTimeViewBinder(context!!)
        )

        binding.tvPowerNumber.text = PowerSaveRepository.powerNumber.toString()

        binding.vClick.setOnClickListener {
            showSelectLockTime()
        }

        initData()

        binding.tvClean.setOnClickListener {
            if (!ActivityUtils.isAlive(activity)) return@setOnClickListener
            // The scan button acts only when the host is PowerSaveActivity, since the switch to
            // the optimize screen lives there.
            if (activity is PowerSaveActivity) {
                // 上报省电扫描点击
                EventTracker.getInstance(App.getInstance()).logEvent("event_battery_saving_scan_click")
                // 切换到优化界面
                (activity as PowerSaveActivity).showOptimizeFragment()
            }
        }
        // If the fragment has no activity, initView returns here without loading the banner.
        AdsManager.loadBannerAd(activity ?: return, "battery_saving_after_standalone")
    }

    private fun loadInterruptAd() {
        val activity1 = activity ?: return
        // The ad or the fallback runs first, then the activity is finished. The alive check covers
        // a callback that arrives after the activity has gone.
        AdsManager.showAdOrRun(activity1, "battery_saving_after_standalone") {
            if (!ActivityUtils.isAlive(activity1)) return@showAdOrRun
            activity1.finish()
        }
    }

    private fun showDeterrentDialog() {
        // Stop closes the dialog and goes through loadInterruptAd to finish the activity. Continue
        // only closes it.
        val dialog = StopConfirmDialog(context!!)
        deterrentDialog = dialog
        dialog.setStopListener {
            dialog.close()
            loadInterruptAd()
        }
        dialog.setContinueListener {
            // 继续使用
            dialog.close()
        }
        // The dialog is already stored in deterrentDialog even when this check returns before
        // showing it.
        if (!ActivityUtils.isAlive(activity!!)) { return }
        dialog.show()
    }

    companion object {
        /**
         * Puts source into the arguments that initView reads back as mSource.
         */
        fun newInstance(source: String): PowerSavingFragment {
            val args = Bundle()
            args.putString("source", source)
            val fragment = PowerSavingFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
