/*
 * Shows one group of duplicate files, picked by the md5 passed to start(), and lets the user
 * choose which copies to delete. initView() reads the md5, then observes FileDataProvider's
 * duplicate groups; on each change it finds the matching group and fills the adapter with the
 * group header at index 0 followed by its MediaItem rows. Clicks on the header or rows change the
 * checked flags and selectedItems together, and then updateSizeLabel() and updateHeaderCheck()
 * recompute the label and the header. Confirmed deletion runs deleteSelectedFiles() in the
 * background, then asks the provider to reload, which sends fresh data back through the observer.
 */
package com.syrelio.server.ctslink.function.filemanage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
import com.syrelio.server.ctslink.function.filemanager.control.FileDataProvider
import com.syrelio.server.ctslink.function.filemanager.extensions.deleteFromMediaStore
import core.shared.app.main.databinding.ActivityDupfilePreviewBinding
import core.shared.app.main.feature.click.ClickHelper
import core.shared.app.main.feature.file.ConfirmDialogHelper
import core.shared.app.main.feature.file.FilePreviewViewModel
import core.shared.app.main.feature.file.ItemClickCallback
import core.shared.app.main.feature.file.LoadingDialog
import core.shared.app.main.feature.file.binder.DupFileGroupBinder
import core.shared.app.main.feature.file.binder.DupFileItemBinder
import core.shared.app.main.feature.filemanager.model.DuplicateGroup
import core.shared.app.main.feature.filemanager.model.MediaItem
import core.shared.app.main.util.ActivityUtils
import core.shared.app.main.util.Tracker
import core.shared.lib.ext.FileSizeFormatter
import core.shared.lib.ext.ToastUtils
import core.shared.lib.task.TaskRunner
import h.g.a.f_2
import org.json.JSONObject
import p.a.a_2
import java.io.File

/**
 * @Desc 重复文件预览页
 */
class RuYiDupFilePreviewActivity :
    RuYiBaseTaskRunActivity<FilePreviewViewModel, ActivityDupfilePreviewBinding>() {

    var adapter: f_2? = null
    private lateinit var fileDataProvider: FileDataProvider

    private var loadingHelper: LoadingDialog? = null
    /**
     * Creates the dialog on first use and reuses it later; does nothing if the activity is no
     * longer alive.
     */
    private fun showLoading(cancelable : Boolean) {
        if(!ActivityUtils.isAlive(this)) {
            return
        }
        if (loadingHelper == null) {
            loadingHelper = LoadingDialog(this)
        }
        loadingHelper?.show(cancelable)
    }

    companion object {
        /**
         * 启动预览页
         */
        fun start(ctx: Activity, file_md5 :String, isChecked :Boolean) {
            // The activity is launched for a result with request code 0, carrying the md5 and the
            // checked flag as extras.
            ctx.startActivityForResult(Intent(ctx, RuYiDupFilePreviewActivity::class.java).apply {
                putExtra("file_md5", file_md5)
                putExtra("is_checked", isChecked)
            }, 0)
        }
    }

    private lateinit var file_md5 :String;
    private val selectedItems = ArrayList<MediaItem>()

    override fun initView() {
        mBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Throws if the "file_md5" extra is missing, so callers must launch through start().
        file_md5 = intent.getStringExtra("file_md5")!!
        // Starts disabled; updateSizeLabel() enables it once at least one file is selected.
        mBinding.btnDelete.isEnabled = false

        val reportMap = JSONObject().put("source", "feature").put("type", "duplicate_file")
        Tracker.track("event_file_preview_click", reportMap)

        // 分组条目回调
        val callback = object : ItemClickCallback<DuplicateGroup>() {
            override fun onItemLongClick(model: DuplicateGroup?) {

            }

            override fun onItemClick(model: DuplicateGroup?, pos: Int) {
                // Skips index 0, the DuplicateGroup header, so that only the file rows remain.
                val subList = adapter!!.h().subList(1, adapter!!.h().size) as List<MediaItem>
                // Example with rows [A, B, C] and the header unchecked: A is left unchecked, B and
                // C are checked, and selectedItems becomes [B, C], so one copy is always kept.
                val allSelected = model!!.isChecked();
                if (allSelected) {
                    subList.forEach {
                        it.setChecked(false)
                    }
                    selectedItems.clear()
                } else {
                    selectedItems.clear()
                    subList.forEachIndexed { index, mediaItem ->
                        if(index == 0) {
                            mediaItem.setChecked(false)
                        } else {
                            mediaItem.setChecked(true)
                            selectedItems.add(mediaItem)
                        }
                    }
                }
                updateSizeLabel()
                updateHeaderCheck()
                adapter!!.notifyDataSetChanged()
            }
        }

        val itemCallback = object : ItemClickCallback<MediaItem>() {
            override fun onItemLongClick(model: MediaItem?) {
            }

            // Toggles a single row and keeps selectedItems in step with its checked flag; the
            // selection event is tracked only when a row becomes checked.
            override fun onItemClick(model: MediaItem?, pos: Int) {
                if (model!!.isChecked()) {
                    selectedItems.remove(model)
                } else {
                    val reportMap = JSONObject().put("source", "feature").put("type", "duplicate_file")
                    Tracker.track("event_file_selected_click", reportMap)
                    selectedItems.add(model)
                }
                model.setChecked(!model.isChecked())
                updateSizeLabel()
                updateHeaderCheck()
                adapter!!.notifyDataSetChanged()
            }
        }

        // 观察重复文件数据, 数据有变化就自动回调这里
        fileDataProvider = FileDataProvider.getInstance()
        // This callback runs again every time the duplicates change, including after
        // loadDuplicateMd5Medias() runs during deletion.
        fileDataProvider.getDuplicates().f(this) { groups ->
            a_2.b(
                "file md5:%s",
                file_md5
            )
            // If several groups share the md5, the last match wins.
            var group: DuplicateGroup? = null
            groups.forEach {
                if(it.md5() == file_md5) {
                    group = it
                }
            }
            if(group != null) {
                val items = group!!.items()
                var size = 0L
                items.forEach {
                    size += it.fileInfo().getSize()
                }

                val reports = ArrayList<Any>()
                reports.add(group!!)
                // The selection is rebuilt from each item's checked flag, so flags set before a
                // reload survive it.
                selectedItems.clear()
                items.forEach {
                    if (it.isChecked()) {
                        selectedItems.add(it)
                    }
                    reports.add(it)
                }
                // Header first, then rows: this order is what updateHeaderCheck() and the click
                // callbacks rely on.
                adapter!!.q(reports)
                adapter!!.notifyDataSetChanged()
                updateSizeLabel()
                updateHeaderCheck()
            } else {
                // Closes the page once no group matches the md5.
                finish()
            }
        }

        adapter = f_2()
        // Each model class gets its own binder, so the group header and the file rows use
        // different layouts and callbacks.
        adapter!!.l(MediaItem::class.java, DupFileItemBinder(itemCallback))
        adapter!!.l(DuplicateGroup::class.java, DupFileGroupBinder(callback))

        val layout = LinearLayoutManager(this)
        mBinding.recyclerView.layoutManager = layout
        mBinding.recyclerView.adapter = adapter
        mBinding.btnDelete.setOnClickListener {
            // Repeated taps counted as fast clicks are ignored, so only one confirm dialog opens.
            if(ClickHelper.getInstance()!!.isFastClick(it)) return@setOnClickListener
            val reportMap2 = JSONObject().put("type", "dulicate_file")
            Tracker.track("event_file_delete_click", reportMap2)
            Tracker.track("event_file_delete_dialog_show", reportMap2)
            ConfirmDialogHelper.showConfirmDialog(
                this,
                getString(R.string.file_dulicate_del_file_dlg_title),
                getString(R.string.str_delete_file_dialog_tip),
                { v ->
                    a_2.b("delete files")
                    Tracker.track("event_file_delete_dialog_confirm", reportMap2)
                    // Any exception from starting the deletion is printed and otherwise swallowed,
                    // leaving the page open.
                    try {
                        deleteSelectedFiles()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                {
                    Tracker.track("event_file_delete_dialog_cancel", reportMap2)
                })
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_dupfile_preview

    override fun getViewModelClass(): Class<FilePreviewViewModel> = FilePreviewViewModel::class.java

    /**
     * The runnable does nothing.
     */
    override fun createRunnableInfo(context: Context): RunnableInfo {
        return RunnableInfo({ /* no op */ }, 0, "file_page")
    }

    private fun updateHeaderCheck() {
        val subList = adapter!!.h().subList(1, adapter!!.h().size)
        // If the first row is checked, the header shows unchecked, because "select all" means
        // every row except the first.
        if ((subList[0] as MediaItem).isChecked()) {
            (adapter!!.h()[0] as DuplicateGroup).setChecked(false)
        } else {
            var unSelected = 0
            subList.forEach {
                if ((it as MediaItem).isChecked()) {
                    unSelected++
                }
            }
            (adapter!!.h()[0] as DuplicateGroup).setChecked(unSelected + 1 == subList.size)
        }
    }

    private fun updateSizeLabel() {
        // The button is enabled only while at least one file is selected.
        mBinding.btnDelete.isEnabled = selectedItems.size != 0
        if (selectedItems.isEmpty()) {
            mBinding.tvSize.text = "0KB"
            mBinding.tvSize.setTextColor(Color.parseColor("#ffffff"))
        } else {
            var size = 0L
            selectedItems.forEach {
                // Example: selected sizes 1024 and 2048 sum to 3072 before formatting.
                size += it.fileInfo().getSize()
            }
            mBinding.tvSize.text = FileSizeFormatter.formatSize(size)
            mBinding.tvSize.setTextColor(Color.parseColor("#FFFFFB00"))
        }
    }

    private fun deleteSelectedFiles() {
        showLoading(false)
        // A copy is taken so the background loop does not iterate the list that the UI thread
        // keeps changing.
        val toDelete = ArrayList(selectedItems)
        TaskRunner.runInBackground {
            var deleteSize = 0L
            // Each file is removed from the MediaStore index and from disk. Its size is counted
            // only when the file is deleted from disk.
            toDelete.forEach { item ->
                this@RuYiDupFilePreviewActivity.applicationContext?.let {
                    // The MediaStore entry is removed only when an application context is
                    // available.
                    deleteFromMediaStore(
                        it,
                        item.fileInfo().getPath()
                    )
                }
                val delFile = File(item.fileInfo().getPath())
                // A file that is already gone, or whose delete() returns false, adds nothing to
                // the freed size.
                if (delFile.exists()) {
                    if (delFile.delete()) {
                        deleteSize += item.fileInfo().getSize()
                    }
                }
                // Each deleted item's row is removed on the UI thread, one post per item.
                runOnUiThread {
                    (adapter!!.h() as ArrayList<Any>).remove(item)
                    adapter!!.notifyDataSetChanged()
                }
            }
            // The reload feeds the observer in initView(), which rebuilds the list and the
            // selection or finishes the page.
            fileDataProvider.loadDuplicateMd5Medias()

            // Reports the total bytes freed and closes the loading dialog after the loop ends.
            runOnUiThread {
                // 弹窗清理结果
                ToastUtils.showToast(this, FileSizeFormatter.formatSize(deleteSize) + " 空间已经释放")
                dismissLoading()
            }
        }
    }

    /**
     * Just finishes the page; no result is set for the caller.
     */
    override fun onBackPressed() {
        this.finish()
    }

    /**
     * 关闭加载页
     */
    private fun dismissLoading() {
        // Does nothing if the dialog was never created.
        loadingHelper?.dismiss()
    }
}
