/*
 * Shows a swipeable preview of the files in one media category, lets the user mark files as
 * selected, and deletes the marked files after a confirmation dialog. initView reads the extras
 * that launch writes, builds the pager adapter and observes the preview list from
 * FileManagerDataProvider, handing each emitted list to the adapter. The adapter's item list is
 * the shared state: the select button toggles flags on its items, updateSelectionSummary totals
 * them, and deleteSelectedFiles reads them. Deletion removes files, cleans up in the background,
 * reloads the category on the UI thread and then finishes the activity.
 */
package com.syrelio.server.ctslink.function.filemanage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import analytics.EventTracker
import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.module.filemanager.FilePagerAdapter
import com.zenralix.matrix.ActivityUtils
import json.JsonParams
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
import com.syrelio.server.ctslink.function.filemanager.control.FileDataProvider
import com.syrelio.server.ctslink.function.filemanager.control.FileManagerDataProvider
import com.syrelio.server.ctslink.function.filemanager.extensions.deleteEmptyDirectory
import com.syrelio.server.ctslink.function.filemanager.extensions.deleteFile
import app.kit.commons.helpers.runInBackground
import util.FileSizeFormatter
import util.ToastUtils
import com.syrelio.server.ctslink.databinding.FilePreviewBinding
import util.ClickFilter
import model.FileItem as MediaItem
import ui.ConfirmDialogHelper
import shared.modules.main.core.function.widget.FilePreviewViewModel
import ui.LoadingDialog
import permission.NotificationAccess
import org.json.JSONObject
import logging.core.Logger
import java.io.File

class RuYiFilePreviewActivity : RuYiBaseTaskRunActivity<FilePreviewViewModel, FilePreviewBinding>() {
    private var pagerAdapter: FilePagerAdapter? = null
    /**
     * Index of the page being shown. The page-change listener and the first list load set it, and
     * the select button acts on the item at this index.
     */
    private var currentPosition = 0
    private var loadingDialog: LoadingDialog? = null
    private var source: String? = ""
    private var mediaType: String? = ""
    /**
     * Analytics label derived from mediaType in initView. It stays empty for unknown types.
     */
    private var mediaTypeName = ""
    override fun getLayoutId(): Int {
        return R.layout.ruyi_activity_file_preview
    }

    override fun getViewModelClass(): Class<FilePreviewViewModel> {
        return FilePreviewViewModel::class.java
    }

    /**
     * The task built here runs doNothing, so this screen supplies no work of its own to the base
     * class.
     */
    override fun createRunnableInfo(context: Context): RunnableInfo {
        return RunnableInfo(
            {
                doNothing()
            }, 0, "file_page"
        )
    }


    private fun updatePageInfo(position: Int) {
        // The counter is 1-based, so position 0 of 5 items shows "1/5". The adapter must already
        // be created by initView.
        binding.ruyiTvIndex.text = (position + 1).toString() + "/" + pagerAdapter!!.count
        // The selected-state indicator is synced to the item on the newly shown page.
        val mediaItem = pagerAdapter!!.videoItems!![position]
        binding.setSelected(mediaItem.isSelected)
        updateSelectionSummary()
    }

    private fun showLoading(flag: Boolean) {
        // Without storage permission no dialog is created, so dismissLoading later finds nothing
        // to close.
        if (!NotificationAccess.hasStoragePermission()) return
        // The dialog is created once and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog!!.show(flag)
    }

    /**
     * Asks FileDataProvider to reload the category matching the launch type, so its lists drop
     * deleted files. Unknown types reload nothing.
     */
    private fun refreshMediaType(type: String) {
        when (type) {
            "media_type_audio" -> {
                FileDataProvider.getInstance().loadAudioFile()
            }
            "media_type_bigfile" -> {
                FileDataProvider.getInstance().loadBigDataFile()
            }
            "media_type_doc" -> {
                FileDataProvider.getInstance().loadDocumentFile()
            }
            "media_type_image" -> {
                FileDataProvider.getInstance().loadPhotoFile()
            }
            "media_type_video" -> {
                FileDataProvider.getInstance().loadVideoFile()
            }
            else->{
            }
        }
    }

    /**
     * Walks every item and sums only the selected ones. For example, two selected items of 1,000
     * and 3,000 bytes give a count of 2 and a formatted size of 4,000 bytes.
     */
    private fun updateSelectionSummary() {
        val mediaItems = pagerAdapter!!.videoItems
        var selectSize = 0L
        var selectCount = 0
        for (item in mediaItems!!) {
            if (item.isSelected) {
                selectCount += 1
                selectSize += item.fileInfo.size
            }
        }
        binding.ruyiTvSelectCount.text = getString(R.string.file_pick_summary_files, selectCount)
        binding.ruyiTvSelectSize.text = getString(R.string.file_pick_summary_size, FileSizeFormatter.format(selectSize))
        if (selectCount > 0) {
            binding.ruyiIvDelete.setImageResource(R.drawable.ic_switch_open)
        } else {
            binding.ruyiIvDelete.setImageResource(R.drawable.ic_switch_open)
        }
    }

    public override fun initView() {
        source = intent.getStringExtra("source")
        mediaType = getIntent().getStringExtra("media_type")
        val position = getIntent().getIntExtra("position", -1)
        val id = getIntent().getIntExtra("id", -1)
        // The adapter is built for the launch media type before it is attached to the pager.
        pagerAdapter = FilePagerAdapter(mediaType)
        // Top bar placeholder takes the height of the status bar
        ActivityUtils.fitStatusBar(binding.ruyiStatusBar)
        binding.ruyiViewPager.adapter = pagerAdapter
        binding.ruyiViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(i: Int) {
                updatePageInfo(i)
                // currentPosition is updated after the page info is refreshed for the new index.
                currentPosition = i
            }
        })
        mediaTypeName = when (mediaType) {
            "media_type_doc" -> "document"
            "media_type_bigfile" -> "big_file"
            "media_type_audio" -> "audio"
            "media_type_image" -> "picture"
            "media_type_video" -> "video"
            else -> ""
        }
        // The preview event records where the screen was opened from and the category label.
        val eventBuilder = JSONObject().put("source", source).put("type", mediaTypeName)
        EventTracker.getTracker(App.mApp).trackEvent("event_file_preview_click", JsonParams.parse(eventBuilder))
        FileManagerDataProvider.get()
            .getPreviewList()
            .observe(this, Observer { mediaItems ->
                Log.i(TAG, "preview:" + mediaItems)
                // A null or empty list closes the preview instead of showing an empty pager.
                if (mediaItems == null || mediaItems.isEmpty()) {
                    finish()
                    return@Observer
                }
                pagerAdapter!!.setVideoList(mediaItems)
                // An in-range start position is applied without animation.
                if (position < mediaItems.size) {
                    binding.ruyiViewPager.setCurrentItem(position, false)
                    currentPosition = position
                } else {
                    // When the requested position is too large, the pager falls back to page 0.
                    // currentPosition keeps its earlier value, which is 0 on the first load.
                    binding.ruyiViewPager.setCurrentItem(0, false)
                }
                updatePageInfo(currentPosition)
            })
        // Back goes through onBackPressed, which simply finishes the activity.
        binding.ruyiIvBack.setOnClickListener { view: View? -> onBackPressed() }
        binding.ruyiSelectLayout.setOnClickListener { v ->
            try {
                // Toggles the current item's flag. Any exception, such as a null item, is caught
                // and printed, so the tap then changes nothing.
                val mediaItem = pagerAdapter!!.getCurrentVideo(currentPosition)
                val isSelected = mediaItem!!.isSelected
                // The selection event fires only when marking an item, not when unmarking it.
                if (!isSelected) {
                    val selectEventBuilder =
                        JSONObject().put("type", mediaTypeName)
                    EventTracker.getTracker(App.mApp).trackEvent("event_file_selected_click", JsonParams.parse(selectEventBuilder))
                }
                mediaItem.isSelected = !isSelected
                // The binding mirrors the new flag so the indicator matches the item.
                binding.setSelected(!isSelected)
                updateSelectionSummary()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        binding.ruyiDeleteLayout.setOnClickListener { v ->
            if (!ClickFilter.getInstance().isFastClick(v)) {
                val mediaItems =
                    pagerAdapter!!.videoItems
                var hasSelected = false
                for (mediaItem in mediaItems!!) {
                    if (mediaItem.isSelected) {
                        hasSelected = true
                        break
                    }
                }
                // If nothing is selected, the tap does nothing and no dialog appears.
                if (hasSelected) {
                    val deleteEventBuilder =
                        JSONObject().put("type", mediaTypeName)
                    EventTracker.getTracker(App.mApp).trackEvent("event_file_delete_click", JsonParams.parse(deleteEventBuilder))
                    EventTracker.getTracker(App.mApp).trackEvent("event_file_delete_dialog_show", JsonParams.parse(deleteEventBuilder))
                    // The first lambda runs on confirm. The trailing lambda runs on cancel and
                    // only logs an event.
                    ConfirmDialogHelper.show(
                        this@RuYiFilePreviewActivity,
                        getString(R.string.file_browser_delete_tip_1),
                        getString(R.string.file_browser_delete_tip_2),
                        {
                            Logger.log("delete files")
                            EventTracker.getTracker(App.mApp).trackEvent("event_file_delete_dialog_confirm", JsonParams.parse(deleteEventBuilder))
                            try {
                                deleteSelectedFiles()
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    ) {
                        EventTracker.getTracker(App.mApp).trackEvent("event_file_delete_dialog_cancel", JsonParams.parse(deleteEventBuilder))
                    }
                }
            }
        }
    }

    /**
     * Deletes every selected item's file on the calling thread. It then, in the background, cleans
     * each parent directory and clears each path, and finally reloads the category, reports the
     * freed size and finishes.
     */
    private fun deleteSelectedFiles() {
        showLoading(false)
        var size: Long = 0
        val mediaItems =
            pagerAdapter!!.videoItems
        val selectItems: MutableList<MediaItem> = java.util.ArrayList()
        val allPaths: ArrayList<String> = ArrayList<String>()
        for (item in mediaItems!!) {
            allPaths.add(item.fileInfo.path)
            if (item.isSelected) {
                // The freed-size total counts each selected item's recorded size, whether or not
                // its file still existed.
                size += item.fileInfo.size
                selectItems.add(item)
                val file = File(item.fileInfo.path)
                if (file.exists()) {
                    // The return value of delete is not checked.
                    file.delete()
                }
            }
        }
        // This work runs off the UI thread. For each selected item, it cleans up the parent
        // directory through the extension helpers, removes the item's path, and then blanks the
        // path on the item.
        runInBackground {
            for (item in selectItems) {
                val parentPath = item.fileInfo.parentPath
                applicationContext?.let { deleteEmptyDirectory(it, parentPath) }
                applicationContext?.let { deleteFile(it, item.fileInfo.path) }
                if (item.isSelected) {
                    item.fileInfo.path = ""
                }
            }
            // UI work must go back to the main thread: the category reload, the toast showing the
            // formatted freed size, hiding the dialog and closing the screen.
            runOnUiThread(Runnable {
                refreshMediaType(mediaType!!)
                ToastUtils.showToast(
                    applicationContext,
                    FileSizeFormatter.format(size) + " 空间已经释放"
                )
                dismissLoading()
                finish()
            })
        }
    }

    private fun doNothing() {

    }

    private fun dismissLoading() {
        // Only a dialog created by showLoading is dismissed.
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * Back closes the screen directly and does not call the base implementation.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        val TAG: String? = RuYiFilePreviewActivity::class.simpleName

        /**
         * Writes the extras that initView reads and starts the preview with request code 0.
         */
        fun launch(
            ctx: Activity,
            mediaType: String?,
            position: Int,
            source: String?,
            id: Int
        ) {
            val intent = Intent(ctx, RuYiFilePreviewActivity::class.java)
            intent.putExtra("media_type", mediaType)
            intent.putExtra("id", id)
            intent.putExtra("position", position)
            intent.putExtra("source", source)
            ctx.startActivityForResult(intent, 0)
        }
    }
}
