/*
 * Shows one group of duplicate files, picked by the MD5 passed at launch, and lets the user select
 * and delete copies. An observer on the shared FileDataProvider duplicates feed rebuilds the list,
 * with the group header at index 0 and one FileItem row per copy after it. The header and row tap
 * callbacks, plus that observer, keep selectFiles and each row's isSelected flag in step, then
 * refresh the bottom bar and the header check. Deletion works on a copy of the selection in a
 * background task, asks the provider to reload duplicates, and trims the list on the UI thread.
 */
package com.renterex.server.ctseasy.module.filemanager

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.databinding.ActivityDuplicatePreviewFileBinding
import com.renterex.server.ctseasy.module.filemanager.viewitem.DuplicateContentViewBinder
import com.renterex.server.ctseasy.module.filemanager.viewitem.DuplicateTopViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.zenralix.matrix.ActivityUtils
import com.jalritec.ui.base.BaseActivity
import com.jalritec.ui.base.BaseViewModel
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.function.filemanager.control.FileDataProvider
import app.dialog.ConfirmStopDialog
import java.io.File
import org.json.JSONObject
import model.DuplicateGroup
import model.FileItem
import com.syrelio.server.ctslink.function.filemanager.extensions.deleteFile
import util.FileSizeFormatter
import util.ToastUtils
import util.ClickFilter
import common.base.util.task.TaskRunner
import json.JsonParams
import ui.ConfirmDialogHelper
import ui.ItemCallback
import ui.LoadingDialog
import analytics.EventTracker

class FileManagerDuplicatePreActivity : BaseActivity<BaseViewModel, ActivityDuplicatePreviewFileBinding>() {
    val TAG = "FileManagerDuplicatePre"
    private var mDialog: LoadingDialog? = null
    private var deterrentDialog: ConfirmStopDialog? = null
    /**
     * Read from the launch intent in initView and compared with each group's md5 on every
     * emission.
     */
    private lateinit var file_md5:String
    /**
     * Its items always start with the DuplicateGroup header, followed only by FileItem rows, and
     * the callbacks index into it on that basis.
     */
    var multiTypeAdapter: MultiTypeAdapter? = null
    private lateinit var fileDataProvider:FileDataProvider
    /**
     * Selected rows. Both tap callbacks and the observer write it; checkDeleteView and deleteFiles
     * read it.
     */
    private val selectFiles = ArrayList<FileItem>()

    override fun getBindLayout(): Int {
        return R.layout.activity_duplicate_preview_file
    }

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    companion object {
        @JvmStatic
        fun launch(ctx: Activity,file_md5:String,is_checked: Boolean) {
            val starter = Intent(ctx, FileManagerDuplicatePreActivity::class.java)
            starter.putExtra("file_md5",file_md5)
            starter.putExtra("is_checked", is_checked)
            ctx.startActivityForResult(starter, 0)
        }
    }

    // The group header is checked when every file except the first one is selected.
    private fun checkAutoChoose(){
        // Skips the header at index 0, so items holds only FileItem rows and items[0] is the copy
        // kept by the header's select-all.
        val items = multiTypeAdapter!!.items.subList(1,multiTypeAdapter!!.items.size);
        var count = 0
        if((items.get(0) as FileItem).isSelected){
            (multiTypeAdapter!!.items.get(0) as DuplicateGroup).isSelected = false
        }else{
            // any returns false for every element, so it never stops early and acts as a full
            // pass. With 4 copies, the first unselected and 3 selected, count is 3 and 3 + 1 == 4
            // checks the header.
            items.any {
                if((it as FileItem).isSelected){
                    count +=1
                }
                return@any false
            }
            (multiTypeAdapter!!.items.get(0) as DuplicateGroup).isSelected = count + 1 == items.size
        }
    }

    private fun checkDeleteView(){
        // The delete bar is only clickable while something is selected.
        binding!!.layoutBottom.isEnabled = selectFiles.size != 0
        if(selectFiles.size == 0){
            binding!!.tvFileSize.text = "0KB"
            binding!!.tvFileSize.setTextColor(Color.parseColor("#ffffff"))
        }else{
            // Sums the byte sizes of the selected copies. For example, two copies of 1,048,576
            // bytes give 2,097,152, which the formatter turns into a readable size.
            var totalSize = 0L
            selectFiles.forEach {
                totalSize+=it.fileInfo.size
            }

            binding!!.tvFileSize.text = FileSizeFormatter.format(totalSize)
            binding!!.tvFileSize.setTextColor(Color.parseColor("#FFFFFB00"))
        }
    }

    private fun deleteFiles(){
        showProgressInner(false)
            // Snapshot of the selection, so the background loop and the later removal use the same
            // set even if selectFiles changes meanwhile.
            val toDelete = ArrayList(selectFiles)
            TaskRunner.run {
                var freed = 0L
                toDelete.forEach {
                    // Size is added before deleting, so the toast reports the bytes of every file
                    // it attempted, whether or not the delete succeeded.
                    freed+=it.fileInfo.size
                    applicationContext?.let { it1 -> deleteFile(it1, it.fileInfo.path) }
                    val file = File(it.fileInfo.path)
                    // Second pass through java.io.File, for when the helper left the path on disk.
                    if(file.exists()) file.delete()
                }
                // Reloads the duplicate data; the observer in initView then rebuilds the list from
                // what the provider emits.
                fileDataProvider.loadDuplicateMd5Medias()
                runOnUiThread {
                    (multiTypeAdapter!!.items as ArrayList<Any>).removeAll(toDelete)
                    multiTypeAdapter!!.notifyDataSetChanged()
                    ToastUtils.showToast(this@FileManagerDuplicatePreActivity, FileSizeFormatter.format(freed) + " 空间已经释放");
                    hideProgress()
                }
            }

    }


    private fun hideProgress() {
        if (mDialog != null) {
            mDialog!!.dismissSafely()
        }
    }

    /**
     * Returns early once the activity is no longer alive, so no dialog is shown on a finishing
     * screen; a single LoadingDialog is created lazily and reused.
     */
    private fun showProgressInner(cancelable: Boolean) {
        if (!ActivityUtils.isAlive(this)) {
            return
        }
        if (mDialog == null) {
            mDialog = LoadingDialog(this)
        }
        mDialog!!.show(cancelable)
    }

    override fun initView() {
        binding.tvTitle.text = "重复文件"
        binding.layoutTitle.setOnClickListener {
            finish()
        }
        // Throws if the extra is missing, so this screen must be opened through launch.
        file_md5 = intent.getStringExtra("file_md5")!!

        binding.layoutBottom.isEnabled = false;

        val preAction = JSONObject()
            .put("source","feature")
            .put("type","duplicate_file")
        EventTracker.getInstance(App.getApp()).track("event_file_preview_click", JsonParams.parse(preAction));

        val topOnItemCallback = object : ItemCallback<DuplicateGroup> {
            override fun onItem(item: DuplicateGroup?) {

            }

            override fun onItemAt(t: DuplicateGroup?, position: Int) {
                val array = multiTypeAdapter!!.items.subList(1,multiTypeAdapter!!.items.size)
                // A checked header means "unselect all". Otherwise every copy except the first is
                // selected, so one copy always stays unselected.
                if(t!!.isSelected){
                    array.forEach { item -> (item as FileItem).isSelected = false }
                    selectFiles.clear()
                }else{
                    selectFiles.clear()
                    // Keep the first copy, select all the others.
                    array.forEachIndexed { i,item ->
                        if(i==0){
                            (item as FileItem).isSelected = false
                        }else{
                            (item as FileItem).isSelected = true
                            selectFiles.add(item)
                        }

                    }
                }
                // checkAutoChoose then works out the header flag again from the rows, rather than
                // toggling it here.
                checkDeleteView()
                checkAutoChoose()
                multiTypeAdapter!!.notifyDataSetChanged()
            }

        }
        val itemCallback = object : ItemCallback<FileItem> {
            override fun onItem(item: FileItem?) {

            }

            override fun onItemAt(t: FileItem?, position: Int) {
                // selectFiles is updated from the old flag before the flag is flipped below. The
                // analytics event fires only when a row becomes selected.
                if(t!!.isSelected){
                    selectFiles.remove(t)
                }else{
                    val preAction = JSONObject()
                        .put("source","feature")
                        .put("type","duplicate_file")
                    EventTracker.getInstance(App.getApp()).track("event_file_selected_click", JsonParams.parse(preAction));
                    selectFiles.add(t)
                }
                t!!.isSelected = !t!!.isSelected
                // Both checks read the flipped flag and the updated selectFiles, so they must run
                // after the toggle.
                checkDeleteView()
                checkAutoChoose()


                multiTypeAdapter!!.notifyDataSetChanged()
            }

        }
        fileDataProvider = FileDataProvider.getInstance()
        fileDataProvider.getDuplicates().observe(this) {

            Log.i(TAG, "file md5:"+file_md5);
            var targetDuplicateGroup:DuplicateGroup? = null
            // Scans every group without stopping; if several share the MD5, the last one wins.
            it.forEach { duplicate ->
                if (duplicate.md5 == file_md5){
                    targetDuplicateGroup = duplicate
                }
            }

            if(targetDuplicateGroup  != null){
                var totalSize = 0L
                targetDuplicateGroup!!.files.forEach { fileItem->
                    totalSize+=fileItem.fileInfo.size
                }

                // Builds the layout the callbacks expect: header first, then each copy in the
                // group's own order.
                val items = ArrayList<Any>()
                items.add(targetDuplicateGroup!!);
                // Each emission brings the group anew (after a delete, without the deleted copies).
                selectFiles.clear()

                targetDuplicateGroup!!.files.forEach {
                    // Selection is taken from each file's isSelected flag, so selected rows from a
                    // previous emission stay selected here.
                    if(it!!.isSelected){
                        selectFiles.add(it)
                    }
                    items.add(it)
                }
                // Replacing items and notifying before the checks gives checkAutoChoose the new
                // list.
                multiTypeAdapter!!.items = items
                multiTypeAdapter!!.notifyDataSetChanged()
                checkDeleteView()
                checkAutoChoose()
            }

            // Closes the screen when the MD5 no longer matches any group, for example after a
            // delete.
            if(targetDuplicateGroup == null){
                finish()
            }
        }

        multiTypeAdapter = MultiTypeAdapter()
        // Each model class is tied to its view binder, with its tap callback, so rows and the
        // header reach the callbacks above.
        multiTypeAdapter!!.register(FileItem::class.java, DuplicateContentViewBinder(itemCallback))
        multiTypeAdapter!!.register(DuplicateGroup::class.java,DuplicateTopViewBinder(topOnItemCallback))
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = multiTypeAdapter



        binding!!.layoutBottom.setOnClickListener {
            // Drops rapid repeat taps, so at most one confirm dialog opens per burst of clicks.
            if(ClickFilter.getInstance().isFastClick(it)){
                return@setOnClickListener
            }
            val topAction = JSONObject()
                .put("type","dulicate_file")
            EventTracker.getInstance(App.getApp()).track("event_file_delete_click", JsonParams.parse(topAction));
            EventTracker.getInstance(App.getApp()).track("event_file_delete_dialog_show", JsonParams.parse(topAction));

            ConfirmDialogHelper.show(
                this,
                getString(R.string.delete_confirm_title),
                getString(R.string.delete_content),
                {
                    Log.i(TAG,"delete files");
                    EventTracker.getInstance(App.getApp()).track("event_file_delete_dialog_confirm", JsonParams.parse(topAction));
                    // Only exceptions thrown directly by deleteFiles are caught and logged here.
                    try{
                        deleteFiles()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }


                },
                {
                    EventTracker.getInstance(App.getApp()).track("event_file_delete_dialog_cancel", JsonParams.parse(topAction));
                }
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


    fun showDeterrentDialog() {
        // A new dialog is created on each call and also kept in deterrentDialog. Choosing stop
        // closes it and finishes the activity.
        val dialog = ConfirmStopDialog(this)
        deterrentDialog = dialog
        dialog.setStopListener {
            dialog.close()
            finish()
        }
        dialog.show()
    }
}
