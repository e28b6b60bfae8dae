/*
 * Shows groups of duplicate files in a two-column grid and lets the user pick which copies to
 * delete. Files in a group share an md5, and the first file in each group is kept. The provider's
 * `duplicates` LiveData fills the adapter, and each time it emits, the current selection is
 * carried over by md5 and file path. `selectedGroups` and `selectedFiles` are shared by the item
 * listener, `setAllSelected`, the observer, `onResume` and deletion, and `checkDeleteView` must
 * run after each change so the delete button and size text stay in step. Deletion runs on a worker
 * thread over copies of the selection, asks the provider to reload, then clears the selection on
 * the UI thread.
 */
package com.syrelio.server.ctslink.function.filemanage

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
import com.syrelio.server.ctslink.function.filemanager.control.FileDataProvider
import com.syrelio.server.ctslink.function.filemanager.extensions.refreshMediaStore
import lib.recycler.adapter.MultiTypeAdapter
import lib.app.common.format.FileSizeFormatter
import lib.app.common.thread.ThreadUtil
import lib.app.client.main.databinding.ActivityDupFileListBinding
import lib.app.client.main.function.click.ClickGuard
import lib.app.client.main.function.filemanage.ConfirmDialog
import lib.app.client.main.function.filemanage.DupFileViewModel
import lib.app.client.main.function.filemanage.ItemListener
import lib.app.client.main.function.filemanage.LoadingHelper
import lib.app.client.main.function.filemanage.binder.ItemBinder
import lib.app.client.main.function.filedata.model.DuplicateGroup
import lib.app.client.main.function.filedata.model.MediaItem
import lib.app.client.main.util.Permissions
import lib.app.client.main.util.Prefs
import lib.app.client.main.util.Tracker
import toast.support.compat.widget.ToastUtil
import logging.core.Logger
import org.json.JSONObject
import java.io.File

class RuYiDupFileListActivity : RuYiBaseTaskRunActivity<DupFileViewModel, ActivityDupFileListBinding>() {
    companion object {
        fun start(ctx: Context, source: String) {
            ctx.startActivity(
                Intent(
                    ctx,
                    RuYiDupFileListActivity::class.java
                ).apply {
                    // source 参数 判断来自哪
                    putExtra("source", source)
                })
        }
    }

    var adapter: MultiTypeAdapter? = null
    /**
     * True only while every group in the adapter is selected; it is mirrored into
     * `binding.selectMode` to drive the select-all toggle.
     */
    var selectMode: Boolean = false

    private lateinit var fileDataProvider: FileDataProvider

    /**
     * Group whose preview screen was opened; `onResume` reconciles its file flags, and the
     * observer drops it once no emitted group has its md5.
     */
    private var previewGroup: DuplicateGroup? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_dup_file_list
    }

    override fun getViewModelClass(): Class<DupFileViewModel> {
        return DupFileViewModel::class.java
    }

    override fun createRunnableInfo(context: Context): RuYiBaseTaskRunActivity.RunnableInfo {
        return RuYiBaseTaskRunActivity.RunnableInfo({ }, 0, "file_page")
    }

    /**
     * `selectedFiles` holds the flagged files of the groups in `selectedGroups`, normally every
     * file except the one at index 0.
     */
    private val selectedGroups = ArrayList<DuplicateGroup>()
    private val selectedFiles = ArrayList<MediaItem>()

    private var helper: LoadingHelper? = null
    /**
     * Does nothing without permission; the helper is created once and reused until `onDestroy`
     * releases it.
     */
    private fun showProgress(show: Boolean) {
        if (!Permissions.isGranted(this@RuYiDupFileListActivity)) {
            return
        }
        if (helper == null) {
            helper = LoadingHelper(this@RuYiDupFileListActivity)
        }
        helper!!.setVisible(show)
    }

    override fun initView() {
        binding!!.deleteButton.isEnabled = false

        // The hint stays visible on every visit until its close button stores the flag.
        if (!Prefs.getBoolean("is_prompt_dupliate_file", false)) {
            binding!!.hintView.visibility = View.VISIBLE
        } else {
            binding!!.hintView.visibility = View.GONE
        }
        binding!!.hintCloseButton.setOnClickListener {
            Prefs.putBoolean("is_prompt_dupliate_file", true)
            binding!!.hintView.visibility = View.GONE
        }

        binding!!.backButton.setOnClickListener {
            handleBackPressed()
        }

        // Toggles between selecting every group and selecting none; the event is tracked only when
        // turning selection on.
        binding!!.selectModeButton.setOnClickListener {
            if (!selectMode) {
                Tracker.track(
                    "event_file_selected_click",
                    JSONObject()
                        .put("source", "feature")
                        .put("type", "duplicate_file")
                )
            }
            setAllSelected(!selectMode)
        }
        //  File Data
        Permissions.isGranted(this)

        val listener = object : ItemListener<DuplicateGroup> {
            override fun onSelect(item: DuplicateGroup?) {
                // `item.isSelected` still holds the old state here, because it is flipped only
                // after the bookkeeping, so this branch deselects the group.
                if (item!!.isSelected) {
                    selectedGroups.remove(item)
                    item.items.forEach {
                        it.isSelected = false
                    }
                    selectedFiles.removeAll(item.items)
                } else {
                    Tracker.track(
                        "event_file_selected_click",
                        JSONObject()
                            .put("source", "feature")
                            .put("type", "duplicate_file")
                    )
                    selectedGroups.add(item)
                    // For a group of 3 files, the files at indices 1 and 2 are flagged and added,
                    // and index 0 is taken out of `selectedFiles` so the kept copy is never
                    // deleted.
                    item.items.forEachIndexed { index, mediaItem ->
                        if (index > 0) {
                            mediaItem.isSelected = true
                            selectedFiles.add(mediaItem)
                        } else {
                            // 第一个文件保留
                            selectedFiles.remove(mediaItem)
                        }
                    }
                }
                // With 4 groups shown and 4 selected, `selectMode` becomes true; deselecting any
                // one of them makes it false again.
                selectMode = adapter!!.items.size == selectedGroups.size
                checkDeleteView()
                binding!!.selectMode = selectMode

                item.isSelected = !item.isSelected
                adapter!!.notifyDataSetChanged()
            }

            override fun onOpen(item: DuplicateGroup?, position: Int) {
                previewGroup = item
                // Passes the md5 and the group's selection state to the preview; `onResume` later
                // reads back the per-file flags set there.
                RuYiDupFilePreviewActivity.launcher.startAction(this@RuYiDupFileListActivity, item!!.md5, item.isSelected)
            }
        }
        adapter = MultiTypeAdapter()
        adapter!!.register(DuplicateGroup::class, ItemBinder(listener))

        val layoutManager = GridLayoutManager(this, 2)
        binding!!.recyclerView.layoutManager = layoutManager

        binding!!.recyclerView.adapter = adapter
        binding!!.selectMode = selectMode

        fileDataProvider = FileDataProvider.getInstance()
        // Selection is rebuilt by matching md5 and path instead of object identity, so it survives
        // each new emission.
        fileDataProvider.duplicates.observe(this) { data ->
            Logger.log("duplicateFileData observe()")
            val allGroup = ArrayList<DuplicateGroup>()
            allGroup.addAll(selectedGroups)
            val allFiles = HashSet<String>()
            // Only files still flagged are carried over, so a selected group whose files were all
            // unflagged stays selected but adds no files.
            selectedFiles.forEach { if (it.isSelected) allFiles.add(it.file.path) }
            selectedGroups.clear()
            selectedFiles.clear()
            // Stays true unless some emitted group has the preview group's md5; in that case
            // `previewGroup` is cleared so `onResume` skips it.
            var remove = true
            data.forEach { item ->
                var containMd5 = false
                allGroup.forEach { group ->
                    if (group.md5 == item.md5) {
                        containMd5 = true
                    }
                }
                item.isSelected = containMd5
                if (item.isSelected) {
                    selectedGroups.add(item)
                    item.items.forEach { mediaItem ->
                        if (allFiles.contains(mediaItem.file.path)) {
                            mediaItem.isSelected = true
                            selectedFiles.add(mediaItem)
                        }
                    }
                }
                previewGroup?.apply {
                    if (md5 == item.md5) {
                        remove = false
                    }
                }
            }
            if (remove) {
                previewGroup = null
            }

            adapter!!.items = data
            binding!!.countText.text = getString(R.string.files_duplicate_title, data.size)
            adapter!!.notifyDataSetChanged()
            checkDeleteView()
        }
        // First load request; results arrive through the observer registered above.
        fileDataProvider.loadDuplicateMd5Medias()

        binding!!.deleteButton.setOnClickListener {
            // Ignores rapid repeat taps so the dialog is not shown twice.
            if (ClickGuard.getInstance()!!.isFastClick(it)) return@setOnClickListener
            val params = JSONObject().put("type", "dulicate_file")
            Tracker.track("event_file_delete_click", params)
            Tracker.track("event_file_delete_dialog_show", params)
            ConfirmDialog.show(
                this,
                this.getString(R.string.photo_clean_dialog_title),
                this.getString(R.string.photo_clean_dialog_text),
                {
                    Tracker.track("event_file_delete_dialog_confirm", params)
                    Logger.log("delete files")
                    // Catches errors raised on the UI thread while starting deletion; errors
                    // inside the worker are handled there.
                    try {
                        deleteSelectedFiles()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                {
                    Tracker.track("event_file_delete_dialog_cancel", params)
                },
            )
        }
        Tracker.track(
            "event_file_page_show",
            JSONObject().put("source", "feature").put("type", "duplicate_file")
        )
    }

    private fun checkDeleteView() {
        Logger.log("checkDeleteView")
        // With no selected group the text is the fixed "0KB"; otherwise it is the summed size of
        // `selectedFiles`, formatted.
        binding!!.deleteButton.isEnabled = selectedGroups.size != 0
        if (selectedGroups.size == 0) {
            binding!!.sizeText.text = "0KB"
            return
        }
        var count = 0L
        selectedFiles.forEach {
            count += it.file.size
        }
        binding!!.sizeText.text = FileSizeFormatter.format(count)
    }

    /**
     * The parameter shadows the field and is copied into it. Deselecting clears flags only on the
     * objects currently tracked in the two lists.
     */
    private fun setAllSelected(selectMode: Boolean) {
        this.selectMode = selectMode
        binding?.selectMode = selectMode
        // The adapter registers only `DuplicateGroup`, which is what this cast relies on.
        val data = adapter!!.items as List<DuplicateGroup>
        data.forEach {
            it.isSelected = selectMode
        }
        if (selectMode) {
            selectedGroups.clear()
            selectedFiles.clear()
            selectedGroups.addAll(data)
            data.forEach { duplicateGroup ->
                duplicateGroup.items.forEachIndexed { index, mediaItem ->
                    mediaItem.isSelected = index > 0
                    if (index > 0) {
                        selectedFiles.add(mediaItem)
                    }
                }
            }
        } else {
            selectedFiles.forEach {
                it.isSelected = false
            }
            selectedGroups.forEach {
                it.isSelected = false
            }
            selectedGroups.clear()
            selectedFiles.clear()
        }
        checkDeleteView()
        adapter!!.notifyDataSetChanged()
    }

    private fun deleteSelectedFiles() {
        showProgress(true)
        // The copies are taken on the UI thread, so later changes to the shared lists do not
        // disturb the worker's loop.
        val groups = ArrayList(selectedGroups)
        val files = HashSet(selectedFiles)
        ThreadUtil.execute {
            var count = 0L
            try {
                // Deletion goes by copies of selectedGroups and selectedFiles taken before the
                // worker starts. Only files after the first that are still in selectedFiles are
                // removed.
                groups.forEach { group ->
                    group.items.forEachIndexed { index, item ->
                        if (index > 0 && files.contains(item)) {
                            val file = File(item.file.path)
                            // Size is counted only for files actually removed, while the media
                            // store is refreshed for every path that was tried.
                            if (file.exists() && file.delete()) {
                                count += item.file.size
                            }
                            applicationContext?.apply {
                                refreshMediaStore(
                                    this,
                                    item.file.path!!
                                )
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Reload is requested from the worker thread, before the UI cleanup is posted.
            fileDataProvider.loadDuplicateMd5Medias()
            runOnUiThread {
                // Ends the loading helper that `showProgress(true)` created; the selection is
                // cleared because the deleted files no longer exist.
                cancelTask()
                selectedGroups.clear()
                selectedFiles.clear()
                checkDeleteView()
                ToastUtil.makeText(
                    this,
                    FileSizeFormatter.format(count) + " 空间已经释放",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Requests one more reload when the screen closes; the helper is released and nulled so a
        // later `showProgress` would build a new one.
        fileDataProvider.loadDuplicateMd5Medias()
        helper?.apply {
            release()
            helper = null
        }
        Tracker.track(
            "event_file_page_close",
            JSONObject().put("source", "feature").put("type", "duplicate_file")
        )
    }

    override fun onResume() {
        super.onResume()
        try {
            // After returning from preview, the group counts as selected if any of its files is
            // flagged. For example, with 3 files and only index 1 left flagged, just that file
            // stays in `selectedFiles` and the group stays selected.
            previewGroup?.apply {
                selectedGroups.remove(this)
                var selected = false
                Logger.log("duplicateFileData remove")
                items.forEach {
                    selectedFiles.remove(it)
                    if (it.isSelected) {
                        selected = true
                        selectedFiles.add(it)
                    }
                }
                isSelected = selected
                if (isSelected) {
                    selectedGroups.add(this)
                }
            }
            // Cleared so that later resumes do not repeat this reconciliation.
            previewGroup = null
            adapter?.notifyDataSetChanged()
            checkDeleteView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun cancelTask() {
        helper?.cancel()
    }
}
