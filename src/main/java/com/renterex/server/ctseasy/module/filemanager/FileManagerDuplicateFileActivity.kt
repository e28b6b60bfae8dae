/*
 * Shows duplicate-file groups from FileDataProvider in a two-column grid, lets the user tick
 * single groups or every group, and deletes the ticked copies while keeping the first file of each
 * group. Selection lives in two lists, selectFolders for groups and selectItems for files, plus
 * the selected flags on the model objects. Every path that changes selection ends in
 * checkDeleteView, which refreshes the bottom bar. The LiveData observer rebuilds both lists
 * whenever the provider publishes new groups, matching old choices by group key and file path.
 * Leaving the screen goes through loadInterruptAd, which finishes the activity from the ad
 * manager's callback.
 */
package com.renterex.server.ctseasy.module.filemanager

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.databinding.ActivityDuplicateFileBinding
import com.renterex.server.ctseasy.module.filemanager.viewitem.DuplicateFileItemBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.zenralix.matrix.ActivityUtils
import com.zenralix.uniads.AdResult
import com.jalritec.ui.base.BaseActivity
import com.jalritec.ui.base.BaseViewModel
import com.syrelio.server.ctslink.R
import app.dialog.ConfirmStopDialog as StopConfirmDialog
import ads.AdsManager.INSTANCE as AdsManager
import com.syrelio.server.ctslink.function.filemanager.control.FileDataProvider
import model.DuplicateGroup
import model.FileItem
import com.syrelio.server.ctslink.function.filemanager.extensions.deleteFile
import util.FileSizeFormatter
import util.ClickFilter
import util.ToastUtils
import common.base.util.task.TaskRunner
import json.JsonParams
import adsdk.AdLoadListener
import adsdk.UserStayAd
import ui.ConfirmDialogHelper
import ui.ItemCallback
import ui.LoadingDialog
import analytics.EventTracker
import java.io.File
import org.json.JSONObject

class FileManagerDuplicateFileActivity : BaseActivity<BaseViewModel, ActivityDuplicateFileBinding>() {
    val TAG = "FileManagerDuplicateFileActivity"

    /**
     * Tracks whether every listed group is ticked. The header button flips it, and the group
     * callback recomputes it by comparing counts.
     */
    var selectAll = false

    /**
     * Groups the user has ticked. deleteFiles walks only these groups.
     */
    private val selectFolders = ArrayList<DuplicateGroup>()
    /**
     * Files counted toward the displayed size. Index 0 of a group is kept out when a group is
     * ticked through the callback or through select-all.
     */
    private val selectItems = ArrayList<FileItem>()

    /**
     * Only DuplicateGroup is registered, which is what lets checkSelectItem cast the item list.
     */
    var multiTypeAdapter: MultiTypeAdapter? = null

    /**
     * Assigned in initView before the observer is attached. deleteFiles and onDestroy both call
     * it, so it must be set by then.
     */
    private lateinit var fileDataProvider: FileDataProvider
    /**
     * Created on first use by showProgressInner and reused after that, until onDestroy clears it.
     */
    private var mDialog: LoadingDialog? = null

    /**
     * The enabled state follows selectFolders, but the size sums every file in selectItems without
     * checking its flag. For example, two ticked groups holding three 1 MB copies each put four
     * files in the list, so 4,194,304 bytes are passed to the formatter.
     */
    private fun checkDeleteView() {
        Log.i(TAG, "checkDeleteView")
        binding!!.layoutBottom.isEnabled = selectFolders.size != 0
        if (selectFolders.size == 0) {
            // With no group ticked, the label falls back to a fixed zero in white.
            binding!!.tvFileSize.setText("0KB")
            binding!!.tvFileSize.setTextColor(Color.parseColor("#ffffff"))
        } else {
            var total = 0L
            selectItems.forEach {
                total += it.file.size
            }

            binding!!.tvFileSize.setText(FileSizeFormatter.format(total))
            binding!!.tvFileSize.setTextColor(Color.parseColor("#FFFFFB00"))
        }
    }

    private fun checkSelectItem(selectAll: Boolean) {
        this.selectAll = selectAll
        binding?.selectAll = selectAll
        // Unchecked cast that relies on the adapter holding only groups.
        val items = multiTypeAdapter!!.items as List<DuplicateGroup>
        items.forEach { item ->
            item.selected = selectAll
        }
        if (selectAll) {
            selectFolders.clear()
            selectItems.clear()
            selectFolders.addAll(items)

            // Select-all ticks each group's files after index 0, so one copy per group survives.
            // For example, groups of 3 and 2 files add 2 + 1 = 3 files.
            items.forEach { group ->
                group.files.forEachIndexed { index, item ->
                    item.selected = (index > 0)
                    if (index > 0) {
                        selectItems.add(item)
                    }
                }
            }
        } else {
            // Flags are cleared before the lists are emptied so the redraw shows every row
            // unticked.
            selectItems.forEach { item ->
                item.selected = false
            }
            selectFolders.forEach { item ->
                item.selected = false
            }
            selectFolders.clear()
            selectItems.clear()
        }
        checkDeleteView()
        multiTypeAdapter!!.notifyDataSetChanged()
    }
    
    /**
     * Placement name used both for the banner and for the interrupt ad shown on exit.
     */
    var adsPageName = "file_repeat_return_standalone"

    /**
     * Group last opened in the preview screen. onResume reconciles it, and the observer drops it
     * if its key disappears.
     */
    private var selectDuplicateFile: DuplicateGroup? = null

    private fun deleteFiles() {
        // Non-cancelable loading dialog, so the user cannot interact while files are being
        // removed.
        showProgressInner(false)
        TaskRunner.run {
            var totalSize = 0L
            try {
                // Each selected group removes its ticked files after index 0 (the preview page
                // may have unticked some). If an exception is thrown, the remaining files are
                // skipped, but the reload and the toast below still run with the total gathered
                // so far.
                selectFolders.forEach { group ->
                    group.files.forEachIndexed { index, item ->
                        if (index <= 0 || !item.selected) {
                            return@forEachIndexed
                        }
                        // The size is counted before deletion, so the toast reports it even if a
                        // delete fails.
                        totalSize += item.file.size
                        val file = File(item.file.path)
                        if (file.exists()) {
                            file.delete()
                        }
                        // After removing the file from disk, the path is also handed to the
                        // deleteFile extension together with a context.
                        applicationContext?.let {
                            val path: String = item.file.path!!
                            deleteFile(applicationContext, path)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Requests a new scan on the worker thread. The observer then replaces the grid
            // contents, or closes the screen if no duplicates remain.
            fileDataProvider.loadDuplicateMd5Medias()
            // The lists are cleared on the main thread, so the bottom bar returns to zero after
            // deleting.
            runOnUiThread {
                hideProgress()
                selectFolders.clear()
                selectItems.clear()
                checkDeleteView()
                // Loads the after-delete ad. Both listener callbacks below ignore the outcome.
                loadDeleteAfterAd()
                ToastUtils.showToast(this@FileManagerDuplicateFileActivity, FileSizeFormatter.format(totalSize) + " 空间已经释放")
            }
        }
    }

    private fun hideProgress(){
        mDialog?.dismissSafely()
    }

    private fun loadDeleteAfterAd(){
        AdsManager.loadAd(
            this,
            "file_delete_after_standalone",
            object : AdLoadListener<UserStayAd> {
                override fun onLoadSuccess(ad: AdResult<UserStayAd>?) {
                }

                override fun onLoadFailure() {
                }
            }
        )
    }

    override fun getBindLayout(): Int {
        return R.layout.activity_duplicate_file
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    // 前往重复文件列表
    override fun initView() {
        // The next steps show a one-time hint bar. It stays visible until btnAllow stores the flag
        // in the "data" preferences.
        binding!!.tvTitle.text = "重复文件"

        binding!!.layoutBottom.isEnabled = false
        val sp = App.app.
            getSharedPreferences("data", Context.MODE_PRIVATE)
        val b: Boolean = sp.getBoolean("is_prompt_dupliate_file", false)
        if (!b) {
            binding!!.llTop.visibility = View.VISIBLE
        } else {
            binding!!.llTop.visibility = View.GONE
        }
        binding!!.btnAllow.setOnClickListener {
            sp.edit().putBoolean("is_prompt_dupliate_file", true).apply()
            binding!!.llTop.visibility = View.GONE
        }

        // Tapping the title acts like back: it logs a page close and exits through the interrupt
        // ad.
        binding!!.layoutTitle.setOnClickListener {
            val jsonParams = JSONObject().
                put("source", "feature").
                put("type", "duplicate_file")

            EventTracker.getTracker(App.app).trackEvent("event_file_page_close", JsonParams.parse(jsonParams))
            loadInterruptAd()
        }

        // The select event is logged only when switching on select-all, not when clearing it.
        binding!!.ivSelect.setOnClickListener {
            if (!selectAll){
                val jsonParams = JSONObject().
                    put("source", "feature").
                    put("type", "duplicate_file")
                EventTracker.getTracker(App.app).trackEvent("event_file_selected_click", JsonParams.parse(jsonParams))
            }
            checkSelectItem(!selectAll)
        }
        if (ActivityUtils.isActivityValid(this)) {
            AdsManager.loadBannerAd(this, adsPageName)
        }
        val callback = object : ItemCallback<DuplicateGroup?> {
            // The branch reads data.selected before it is flipped at the end. Unticking removes
            // the whole group's files, while ticking adds every file except index 0.
            override fun onItem(data: DuplicateGroup?) {
                data!!.apply {
                    if (data.selected) {
                        selectFolders.remove(data)
                        data.files.forEach { item ->
                            item.selected = false
                        }
                        selectItems.removeAll(data.files)
                    } else {
                        val jsonParams = JSONObject().
                            put("source", "feature").
                            put("type", "duplicate_file")
                        EventTracker.getTracker(App.app).trackEvent("event_file_selected_click", JsonParams.parse(jsonParams))

                        selectFolders.add(data)
                        data.files.forEachIndexed { index, item ->
                            if (index > 0) {
                                item.selected = true
                                selectItems.add(item)
                            } else {
                                // Index 0 is removed in case an earlier restore had put it in the
                                // list.
                                selectItems.remove(item)
                            }
                        }
                    }

                    // For example, with 5 groups listed and 5 ticked, select-all turns on.
                    selectAll = multiTypeAdapter!!.items.size == selectFolders.size

                    checkDeleteView()

                    binding!!.selectAll = selectAll

                    // The flip happens last because the branch above depends on the old value.
                    data.selected = !data.selected
                    multiTypeAdapter!!.notifyDataSetChanged()
                }

            }

            override fun onItemAt(data: DuplicateGroup?, pos: Int) {
                // Remembered so that onResume can re-read this group's file flags when the user
                // returns from the preview.
                selectDuplicateFile = data
                // 预览界面
                FileManagerDuplicatePreActivity.launch(
                    this@FileManagerDuplicateFileActivity,
                    data!!.key,
                    data.selected
                )
            }
        }
        multiTypeAdapter = MultiTypeAdapter()
        multiTypeAdapter!!.register(
            DuplicateGroup::class,
            DuplicateFileItemBinder(callback)
        )
        // Two cards per row.
        val layoutManager = GridLayoutManager(this, 2)
        binding!!.recyclerView.setLayoutManager(layoutManager)
        binding!!.recyclerView.setAdapter(multiTypeAdapter)
        binding!!.selectAll = selectAll
        fileDataProvider = FileDataProvider.getInstance()

        fileDataProvider.getDuplicates()
            .observe(this) { duplicateGroups ->
                Log.i(TAG, "duplicateFileData observe()")
                // An empty or null result closes the screen, for example after the last duplicates
                // are deleted.
                if ((duplicateGroups == null || duplicateGroups.isEmpty()) && ActivityUtils.isActivityValid(
                        this
                    )) {
                    finish()
                    return@observe
                }
                // The new groups are fresh objects, so the old selection is snapshotted before the
                // lists are cleared, and then re-applied by key.
                val oldDuplicateGroup = ArrayList<DuplicateGroup>()
                oldDuplicateGroup.addAll(selectFolders)

                // Paths of the files still ticked. In a restored group, only files whose path is
                // in this set are re-ticked and counted.
                val hashSet = HashSet<String>()
                selectItems.forEach {
                    if (it.selected) {
                        hashSet.add(it.file.path)
                    }
                }
                selectFolders.clear()
                selectItems.clear()

                var isSelectFolder = false
                duplicateGroups.forEach { new ->
                    // 筛选出旧的分组选择
                    var selected = false
                    oldDuplicateGroup.forEach { old ->
                        if (old.key == new.key) selected = true
                    }
                    new.selected = selected

                    if (new.selected) {
                        selectFolders.add(new)
                        new.files.forEach { newItem ->
                            // 筛选出成组的选择列表
                            if (hashSet.contains(newItem.file.path)) {
                                newItem.selected = true
                                selectItems.add(newItem)
                            }
                        }
                    }
                    // If the previewed group's key no longer exists, it is forgotten so onResume
                    // skips it.
                    if (selectDuplicateFile?.key == new.key) isSelectFolder = true
                }

                if (!isSelectFolder) {
                    selectDuplicateFile = null
                }
                // 重复文件组
                multiTypeAdapter!!.items = duplicateGroups
                binding!!.tvFileVideoCount.text = getString(R.string.duplicate_files,duplicateGroups.size)
                multiTypeAdapter!!.notifyDataSetChanged()

                checkDeleteView()
            }
        // Called after the observer is attached so the first result reaches it.
        fileDataProvider.loadDuplicateMd5Medias()

        binding!!.layoutBottom.setOnClickListener OnClickListener@{
            // Repeated taps are dropped by ClickFilter before any event is logged or the dialog is
            // opened.
            if (ClickFilter.getInstance().isFastClick(it)){
                return@OnClickListener
            }
            val jsonParams = JSONObject().put("type", "dulicate_file")
            EventTracker.getTracker(App.app).trackEvent("event_file_delete_click", JsonParams.parse(jsonParams))

            EventTracker.getTracker(App.app).trackEvent("event_file_delete_dialog_show", JsonParams.parse(jsonParams))

            ConfirmDialogHelper.show(
                activity = this,
                title = getString(R.string.delete_confirm_title),
                content = getString(R.string.delete_content),
                onConfirm = {

                    EventTracker.getTracker(App.app).trackEvent("event_file_delete_dialog_confirm", JsonParams.parse(jsonParams))
                    Log.i(TAG, "delete files")
                    try {
                        // The catch only covers starting the task. Errors inside the worker are
                        // handled in deleteFiles itself.
                        deleteFiles()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                onCancel = {
                    EventTracker.getTracker(App.app).trackEvent("event_file_delete_dialog_cancel", JsonParams.parse(jsonParams))
                }
            )
        }
        val jsonParams = JSONObject().
            put("source", "feature").
            put("type", "duplicate_file")
        EventTracker.getTracker(App.app).trackEvent("event_file_page_show", JsonParams.parse(jsonParams))

    }

    /**
     * finish runs inside the ad manager's callback, and only while the activity is still valid.
     */
    private fun loadInterruptAd(){
        AdsManager.showAdOrRun(this, adsPageName) {
            if (ActivityUtils.isActivityValid(this)){
                finish()
            }
        }
    }

    /**
     * super is not called, so back only exits through loadInterruptAd.
     */
    override fun onBackPressed() {
        val jsonParams = JSONObject().
            put("source", "feature").
            put("type", "duplicate_file")
        EventTracker.getTracker(App.app).trackEvent("event_file_page_close", JsonParams.parse(jsonParams))
        loadInterruptAd()
    }

    private fun showProgressInner(cancelable: Boolean) {
        // Skipped when the activity is no longer valid.
        if (!ActivityUtils.isActivityValid(this)) {
            return
        }
        if (mDialog == null) {
            mDialog = LoadingDialog(this)
        }
        mDialog!!.show(cancelable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The deterrent dialog is closed and a new duplicate scan is requested from the shared
        // provider as the screen goes away.
        deterrentDialog?.close()
        fileDataProvider.loadDuplicateMd5Medias()
        if (mDialog != null) {
            mDialog!!.dismiss()
            mDialog = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first resume, when no group is remembered, and then it only refreshes
        // the list and the size.
        try {
            // 命中当前列表
            selectDuplicateFile?.let { data ->
                selectFolders.remove(data)

                Log.i(TAG, "duplicateFileData remove")
                // 移除原有子项
                var hasSelected = false
                // Each file of the previewed group is removed from selectItems and re-added only
                // if its flag is set. The group stays ticked only if at least one file is flagged.
                // For example, a group of 3 where only the second file is flagged adds one file
                // and keeps the group ticked.
                data.files.forEach { item ->
                    selectItems.remove(item)
                    if (item.selected) {
                        hasSelected = true
                        selectItems.add(item)
                    }
                }
                data.selected = hasSelected
                if (data.selected) {
                    selectFolders.add(data)
                }
            }
            // Cleared so the reconciliation runs once per return from the preview.
            selectDuplicateFile = null
            multiTypeAdapter?.notifyDataSetChanged()
            checkDeleteView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Kept so that onDestroy can close it.
     */
    private var deterrentDialog : StopConfirmDialog? = null
    fun showDeterrentDialog(){
        deterrentDialog = StopConfirmDialog(this).apply {
            // The stop action logs, closes the dialog and exits through the interrupt ad.
            setStopListener {
                EventTracker.getTracker(App.app)
                    .trackEvent("event_clean_cancel_dialog_confirm_click")
                val jsonParams = JSONObject().
                    put("source", "feature").
                    put("type", "duplicate_file")
                EventTracker.getTracker(App.app).
                trackEvent("event_file_page_close", JsonParams.parse(jsonParams))
                close()
                loadInterruptAd()
            }
            // The dialog is shown and its event logged only while the activity is valid.
            if (ActivityUtils.isActivityValid(this@FileManagerDuplicateFileActivity)) {
                show()
                EventTracker.getTracker(App.app)
                    .trackEvent("event_clean_cancel_dialog_show")
            }
        }
    }

    companion object {
        /**
         * Starts the screen with the caller's source string as an Intent extra.
         */
        fun start(ctx: Context, source: String) {
            val intent =
                Intent(ctx, FileManagerDuplicateFileActivity::class.java)
            intent.putExtra("source", source)
            ctx.startActivity(intent)
        }

        @JvmStatic
        fun launch(context: Context, source: String) {
            start(context, source)
        }
    }
}
