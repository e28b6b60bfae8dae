package com.renterex.server.ctseasy.module.filemanager

import android.Manifest
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
import com.syrelio.server.ctslink.function.filemanager.control.FileDataProvider
import com.syrelio.server.ctslink.function.filemanager.control.FileManagerDataProvider
import com.syrelio.server.ctslink.function.filemanager.extensions.fileConfig
import com.syrelio.server.ctslink.function.filemanager.extensions.removeMediaEntry
import com.syrelio.server.ctslink.function.filemanager.extensions.scanPath
import com.syrelio.server.ctslink.function.filemanager.models.Medium
import app.kit.commons.extensions.formatSize
import app.kit.commons.extensions.getInternalStoragePath
import app.kit.commons.extensions.getSdCardPath
import app.kit.commons.extensions.getStorageDirectories
import app.kit.commons.helpers.runInBackground
import com.syrelio.server.ctslink.databinding.FileListBinding
import util.ClickFilter
import ui.ConfirmDialogHelper
import app.kit.main.core.function.files.FileListViewModel
import ui.ItemCallback
import ui.LoadingDialog
import app.kit.main.core.function.files.delegate.GridMediaAdapter
import com.renterex.server.ctseasy.module.filemanager.viewitem.FileItemBinder as ListMediaAdapter
import model.FileItem as MediaItem
import permission.NotificationAccess
import analytics.EventTracker
import com.renterex.server.ctseasy.App
import com.syrelio.server.ctslink.function.filemanage.RuYiFilePreviewActivity
import json.JsonParams
import util.ToastUtils
import kotlin.properties.Delegates
import org.json.JSONObject
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import logging.core.Logger
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shows one media category, chosen by the "media_type" extra, as tabs grouped by top-level folder
 * under internal storage, with multi-select and delete. Storage permission results come back
 * through the EasyPermissions callbacks below.
 */
class FileManagerActivity : RuYiBaseTaskRunActivity<FileListViewModel, FileListBinding>(),
    EasyPermissions.PermissionCallbacks {
    private lateinit var context: Context
    private val layoutId = R.layout.file_list
    var id: Int by Delegates.notNull()

    var adapter: MultiTypeAdapter? = null
        private set
    private lateinit var fileDataProvider: FileDataProvider

    private var allSelected = false
    private var loadingDialog: LoadingDialog? = null

    private var source: String? = ""

    var mediaType: String? = ""
        private set
    /**
     * Maps a folder key to its media. "_al0_al_" holds every loaded item, and each item also sits
     * in the list for its folder. deleteFiles changes this map on a background thread while the
     * tab listener reads it on the UI thread, so its lists, like selectedItems, copy on write.
     */
    private var mediaMap: ConcurrentHashMap<String, CopyOnWriteArrayList<Medium>> = ConcurrentHashMap()

    private var currentTab: String = "_al0_al_"
    private val selectedItems = CopyOnWriteArrayList<MediaItem>()
    var fileType: String = ""
        private set
    /**
     * Starts at -1 so the first selection always counts as a change.
     */
    private var tabPosition: Int = -1

    override fun initView() {
        context = this@FileManagerActivity.baseContext
        // Must run after context is assigned, because the background task reads it.
        checkOTGPath()
        mediaType = intent.getStringExtra("media_type")
        id = intent.getIntExtra("id", -1)
        source = intent.getStringExtra("source")
        binding.titleBar.setOnClickListener { v: View? ->
            if (isFinishing || isDestroyed) {
                return@setOnClickListener
            }
            handleBackPressed()
        }

        fileDataProvider = FileDataProvider.getInstance()
        adapter = MultiTypeAdapter()
        val itemCallback: ItemCallback<MediaItem> = object : ItemCallback<MediaItem> {
            override fun onItemAt(item: MediaItem?, itemPosition: Int) {
                // The preview receives the whole current adapter list, so itemPosition indexes
                // into that list.
                FileManagerDataProvider.get().getPreviewList().value = adapter!!.items as List<MediaItem>
                RuYiFilePreviewActivity.launch(
                    this@FileManagerActivity,
                    mediaType,
                    itemPosition,
                    source,
                    id
                )
            }

            override fun onItem(item: MediaItem?) {
                // The flag is read before it is toggled below, so an item that was selected is
                // removed here. allSelected is computed from selectedItems, not from the flags.
                if (item!!.isSelected()) {
                    selectedItems.remove(item)
                } else {
                    selectedItems.add(item)
                    val obj = JSONObject()
                        .put("source", source)
                        .put("type", fileType)
                    EventTracker.getTracker(App.mApp).trackEvent("event_file_selected_click", JsonParams.parse(obj))
                }
                // allSelected is true when every visible item is in selectedItems, for example 3
                // items with 3 selected.
                allSelected = adapter!!.items.size == selectedItems.size
                updateSelectionUi()
                binding.setAllSelected(allSelected)
                item.setSelected(!item.isSelected())
                adapter!!.notifyDataSetChanged()
            }
        }

        // Image and video use a 3-column grid. Audio, doc and bigfile use a vertical list. Any
        // other value registers no item type and loads nothing.
        when (mediaType) {
            "media_type_image", "media_type_video" -> {
                if (mediaType == "media_type_video") {
                    fileType = "video"
                    binding.titleBar.setTitle(getString(R.string.ruyi_video_file))
                    loadVideos();
                } else if (mediaType == "media_type_image") {
                    fileType = "picture"
                    binding.titleBar.setTitle(getString(R.string.ruyi_images))
                    loadImages()
                }
                adapter!!.register(MediaItem::class, GridMediaAdapter(itemCallback, mediaType))
                binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
            }

            "media_type_audio", "media_type_doc", "media_type_bigfile" -> {
                adapter!!.register(MediaItem::class, ListMediaAdapter(itemCallback))
                binding.recyclerView.layoutManager = LinearLayoutManager(this)
                when (mediaType) {
                    "media_type_audio" -> {
                        binding.titleBar.setTitle(getString(R.string.ruyi_file_audio))
                        fileType = "voice"
                        fileDataProvider.getAudioFiles().observe(this, Observer {onMediaLoaded(it)})
                        FileDataProvider.getInstance().loadAudioFile()
                    }
                    "media_type_bigfile" -> {
                        binding.titleBar.setTitle(getString(R.string.ruyi_file_big))
                        fileType = "big_file"
                        fileDataProvider.getBigFiles().observe(this, Observer {onMediaLoaded(it)})
                        FileDataProvider.getInstance().loadBigDataFile()
                    }
                    "media_type_doc" -> {
                        binding.titleBar.setTitle(getString(R.string.ruyi_file_document))
                        fileType = "document"
                        fileDataProvider.getDocuments().observe(this, Observer {onMediaLoaded(it)})
                        FileDataProvider.getInstance().loadDocumentFile()
                    }
                }
            }
            else -> {}
        }

        val obj = JSONObject()
            .put("source", source)
            .put("type", fileType)
        // Fires for every type. An unknown type sends an empty fileType.
        EventTracker.getTracker(App.mApp).trackEvent("event_file_page_show", JsonParams.parse(obj))

        binding.recyclerView.adapter = adapter
        binding.setAllSelected(allSelected)

        when(mediaType) {
            "media_type_image", "media_type_video" -> {

            }
            "media_type_audio", "media_type_doc", "media_type_bigfile" -> {

            }
            else -> {}
        }

        // Scans storage now if access was granted after the app started.
        if (NotificationAccess.hasStoragePermission()) fileDataProvider.refresh()

        binding.selectButton.setOnClickListener {onSelectClick(it) }
        binding.deleteButton.setOnClickListener { onDeleteClick(it) }

        // Uses request code 0. The result is routed by onRequestPermissionsResult to
        // onPermissionsGranted or onPermissionsDenied.
        if (!EasyPermissions.hasPermissions(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            EasyPermissions.requestPermissions(this, "当前功能需要存储权限", 0,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    private fun onSelectClick(it: View) {
        if (!allSelected) {
            val obj = JSONObject()
                .put("source", source)
                .put("type", fileType)
            EventTracker.getTracker(App.mApp).trackEvent("event_file_selected_click", JsonParams.parse(obj))
        }
        setSelectAll(!allSelected)
    }

    private fun onDeleteClick(it: View) {
        // Drops rapid repeat taps, so only one confirm dialog opens.
        if (ClickFilter.getInstance()!!.isFastClick(it)) {
            return
        }

        // This object carries only the type, with no source. The same object is reused for the
        // confirm and cancel events.
        val obj = JSONObject()
            .put("type", fileType)
        EventTracker.getTracker(App.mApp).trackEvent("event_file_delete_click", JsonParams.parse(obj))
        EventTracker.getTracker(App.mApp).trackEvent("event_file_delete_dialog_show", JsonParams.parse(obj))

        ConfirmDialogHelper.show(
            this,
            getString(R.string.delete_confirmation_dialog_title),
            getString(R.string.delete_confirmation_dialog_desc),
            { onDeleteConfirmed(obj) },
            { onDeleteCancelled(obj) }
        )
    }

    private fun onDeleteConfirmed(obj: JSONObject) {
        EventTracker.getTracker(App.mApp).trackEvent("event_file_delete_dialog_confirm", JsonParams.parse(obj))
        Logger.log("delete files")
        // Only exceptions thrown on this thread are caught here. The background part has its own
        // catch blocks.
        try {
            deleteFiles();
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onDeleteCancelled(obj: JSONObject) {
        EventTracker.getTracker(App.mApp).trackEvent("event_file_delete_dialog_cancel", JsonParams.parse(obj))
    }

    override fun getLayoutId(): Int {
        return this.layoutId
    }

    override fun getViewModelClass(): Class<FileListViewModel> {
        return FileListViewModel::class.java
    }

    override fun createRunnableInfo(context: Context): RuYiBaseTaskRunActivity.RunnableInfo {
        return RuYiBaseTaskRunActivity.RunnableInfo(Runnable { }, 0, "file_page");
    }

    private fun onDeleteFinished() {

    }

    fun loadImages() {
        fileDataProvider.getPhotos().observe(this, Observer { loadedMedia: List<Medium> ->
            onMediaLoaded(loadedMedia)
        })
        fileDataProvider.loadPhotoFile()
    }

    fun loadVideos() {
        fileDataProvider.getVideos().observe(this, Observer { loadedMedia: List<Medium> ->
            onMediaLoaded(loadedMedia)
        })
        fileDataProvider.loadVideoFile()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Access granted now: scan storage, then show this page's type again.
        fileDataProvider.refresh()
        refreshByType()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        ToastUtils.showToast(context, R.string.permission_rationale)
        // The settings dialog opens only when a permission is permanently denied, because further
        // runtime requests would be refused without a prompt.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    fun onMediaLoaded(loadedMedia: List<Medium>) {
        // An empty type shows the empty "all" tab: the page stays open for the storage request
        // and for a scan that posts later.
        // The map is rebuilt on every observer emission, so a reload after a delete regroups
        // everything. For example, a parent of ".../DCIM/Camera" goes under the key "DCIM".
        mediaMap.clear()
        mediaMap["_al0_al_"] = CopyOnWriteArrayList(loadedMedia)

        loadedMedia.forEach { medium ->
            val folderName: String = extractFolderName(medium.parentPath)
            if (mediaMap.containsKey(folderName)) {
                mediaMap[folderName]!!.add(medium)
            } else {
                val mediaList = CopyOnWriteArrayList<Medium>(listOf(medium))
                mediaMap[folderName] = mediaList
            }
        }
        refreshTabs()
    }

    // Top-level folder of the path below internal storage, e.g. "/DCIM/Camera" -> "DCIM"
    private fun extractFolderName(fullPath: String): String {
        // Strips the internal storage prefix. A path equal to the storage root becomes empty and
        // maps to "其他". A path outside internal storage keeps its full form, so
        // "/storage/ABCD/Music" gives "storage".
        val relativePath = fullPath.replace(getInternalStoragePath(context), "", false)
        return if (TextUtils.isEmpty(relativePath)) {
            "其他"
        } else {
            // Assumes the remainder starts with "/", which is dropped before the first segment is
            // taken.
            relativePath.substring(1).let {
                if (it.contains("/")) {
                    it.substring(0, it.indexOf("/"))
                } else {
                    it
                }
            }
        }
    }

    private fun dismissLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog!!.dismissSafely()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun refreshByType() {
        when (mediaType) {
            "media_type_image" -> fileDataProvider.loadPhotoFile()
            "media_type_video" -> fileDataProvider.loadVideoFile()
            "media_type_doc" -> fileDataProvider.loadDocumentFile()
            "media_type_audio" -> fileDataProvider.loadAudioFile()
            "media_type_bigfile" -> fileDataProvider.loadBigDataFile()
            else -> {                }
        }
    }

    fun showLoading(cancelable: Boolean) {
        // No dialog is shown without storage permission.
        if (!NotificationAccess.hasStoragePermission()) {
            return
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog!!.show(cancelable)
    }

    private fun refreshTabs() {
        fileConfig(context).reload()
        // Tabs are recreated from mediaMap on every call, and tags hold the map keys.
        binding.ruyiTabLayout.removeAllTabs()
        binding.ruyiTabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabUnselected(tab: Tab) {
                val fileName: String = tab.tag as String
            }

            override fun onTabSelected(tab: Tab) {
                // Moving to a different tab position drops the selection. Re-selecting the same
                // position after a rebuild keeps selectedItems.
                if (tab.position != tabPosition) {
                    selectedItems.clear()
                    allSelected = false
                }
                tabPosition = tab.position

                updateSelectionUi()
                binding.setAllSelected(allSelected)

                val fileName: String = tab.tag as String
                currentTab = fileName
                if (mediaMap.containsKey(fileName)) {
                    val lists = ArrayList<MediaItem>()
                    mediaMap[fileName]!!.forEach { item ->
                        MediaItem(item).apply {
                            // Each Medium gets a new MediaItem wrapper. Its selected flag is
                            // carried over only if selectedItems.contains matches the new wrapper,
                            // which depends on MediaItem equality.
                            setSelected(selectedItems.contains(this))
                        }.also {
                            lists.add(it)
                        }
                    }

                    when (mediaType) {
                        "media_type_image" -> binding.countText.setText(getString(R.string.ruyi_photo_count, lists.size))
                        "media_type_video" -> binding.countText.setText(getString(R.string.ruyi_video_count, lists.size))
                        "media_type_audio" -> binding.countText.setText(getString(R.string.ruyi_audio_count, lists.size))
                        "media_type_doc" -> binding.countText.setText(getString(R.string.ruyi_doc_file_count, lists.size))
                        "media_type_bigfile" -> binding.countText.setText(getString(R.string.ruyi_big_file_count, lists.size))
                        else -> {}
                    }
                    adapter!!.items = lists
                    adapter!!.notifyDataSetChanged()
                }
            }

            override fun onTabReselected(tab: Tab) {
            }

        })
        // The all tab is always added first, so index 0 is the all tab, and selectFirstTab relies
        // on that. With an empty map, a zero-size all tab and an empty list are added so tab 0
        // still exists.
        if (mediaMap.size != 0) {
            var total = 0L
            mediaMap["_al0_al_"]!!.forEach { total += it.size }
            binding.ruyiTabLayout.newTab().setText(getString(R.string.ruyi_all_size, total.formatSize())).also { tab ->
                tab.setTag("_al0_al_")
                binding.ruyiTabLayout.addTab(tab)
            }

            mediaMap.entries.forEach { (key, value) ->
                if (key == "_al0_al_") {
                    return@forEach
                }
                total = 0L
                value.forEach { total += it.size }
                // A folder tab's label is the key followed by its formatted total size in
                // parentheses, such as "DCIM(" + size + ")".
                binding.ruyiTabLayout.newTab().setText(key + String.format("(%s)", total.formatSize())).also { tab ->
                    tab.setTag(key)
                    binding.ruyiTabLayout.addTab(tab)
                }
            }
        } else {
            binding.ruyiTabLayout.newTab().setText(getString(R.string.ruyi_all_size, "0M")).also { tab ->
                tab.setTag("_al0_al_")
                mediaMap["_al0_al_"] = CopyOnWriteArrayList()
                binding.ruyiTabLayout.addTab(tab)
            }
        }

        // Selecting tab 0 fires onTabSelected, which fills the adapter. Until then the list keeps
        // its previous items.
        binding.ruyiTabLayout.postDelayed(Runnable { selectFirstTab() }, 100)
    }

    private fun updateTabTitle(fileName: String) {
        var totalSize = 0L
        val lists = mediaMap[fileName]
        var i = 0
        val count = binding.ruyiTabLayout.tabCount
        while (i < count) {
            val tab: Tab = binding.ruyiTabLayout.getTabAt(i++)!!
            if (tab.tag == fileName) {
                lists!!.forEach { totalSize += it.size }
                if (fileName != "_al0_al_") {
                    tab.setText(fileName + String.format("(%s)", totalSize.formatSize()))
                } else {
                    tab.setText(getString(R.string.ruyi_all_size, totalSize.formatSize()))
                }
                break
            }
        }
    }

    private fun selectFirstTab() {
        val tab: Tab? = binding.ruyiTabLayout.getTabAt(0)
        tab!!.select()
    }

    override fun onDestroy() {
        super.onDestroy()
        val obj = JSONObject()
            .put("source", source)
            .put("type", fileType)
        EventTracker.getTracker(App.mApp).trackEvent("event_file_page_close", JsonParams.parse(obj))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        try {
            val dels = ArrayList<MediaItem>()
            if (adapter != null) {
                // Rebuilds selectedItems from the item flags. A selected item with an empty path
                // is removed from the list instead of being kept.
                selectedItems.clear()
                (adapter!!.items as List<MediaItem>).forEach { medium ->
                    if (medium.isSelected()) {
                        if (medium.medium.path.length > 0) {
                            selectedItems.add(medium)
                        } else {
                            dels.add(medium)
                        }
                    }
                }
            }

            val temp = adapter!!.items as ArrayList<Any>
            temp.removeAll(dels)
            adapter!!.items = temp

            allSelected = adapter!!.items.size == selectedItems.size
            binding.setAllSelected(allSelected)
            updateSelectionUi()
            adapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateSelectionUi() {
        // Delete is enabled only when something is selected. The size shown is the sum of the
        // selected items' Medium sizes.
        binding.deleteButton.isEnabled = selectedItems.size != 0
        if (selectedItems.size == 0) {
            binding.sizeText.setText("0KB")
        } else {
            var dbTotalSize = 0L
            selectedItems.forEach { dbTotalSize += it.medium.size }
            binding.sizeText.setText(dbTotalSize.formatSize())
        }

        val currentAdapter = adapter
        if (currentAdapter != null) {
            if (mediaType == "media_type_video") {
                binding.countText.setText(getString(R.string.ruyi_video_count, currentAdapter.items.size))
            } else if (mediaType == "media_type_image") {
                binding.countText.setText(getString(R.string.ruyi_photo_count, currentAdapter.items.size))
            }
        }
    }

    fun checkOTGPath() {
        // The first volume that is neither internal storage nor the SD card is taken as the OTG
        // path. Trailing "/" is trimmed before comparing and storing, so "/storage/ABCD/" becomes
        // "/storage/ABCD". Nothing is stored when no such volume exists.
        runInBackground {
            val volumeList: Array<String>? = getStorageDirectories(context)
            if (volumeList != null) {
                var otgPath: String? = null
                for (path in volumeList) {
                    if (path.trimEnd('/') != getInternalStoragePath(context)
                        && path.trimEnd('/') != getSdCardPath(context)
                    ) {
                        otgPath = path
                        break
                    }
                }
                if (otgPath == null) {
                    return@runInBackground
                }

                fileConfig(context).setOtgHandled(true)
                val trimmedPath = otgPath.trimEnd('/')
                fileConfig(context).setOtgPath(trimmedPath)
                fileConfig(context).addIncludedFolder(trimmedPath)
            }
        }
    }

    fun setSelectAll(selectAll: Boolean) {
        allSelected = selectAll
        binding.setAllSelected(selectAll)

        // Flags are set on the adapter's own MediaItem objects, so selectedItems holds the same
        // instances the adapter shows.
        val lists = adapter!!.items as List<MediaItem>
        lists.forEach { it.setSelected(selectAll) }
        if (selectAll) {
            selectedItems.clear()
            selectedItems.addAll(lists)
        } else {
            selectedItems.clear()
        }
        updateSelectionUi()
        adapter!!.notifyDataSetChanged()
    }

    fun deleteFiles() {
        // The freed-space total is summed on the UI thread before the background work changes
        // anything.
        showLoading(false)
        var total = 0L
        selectedItems.forEach { total += it.medium.size }
        runInBackground {
            val deletedPaths = ArrayList<String>()
            val failedItems = ArrayList<MediaItem>()
            try {
                // Each path's media entry is removed before the file itself is deleted. An
                // exception ends this loop, but the map and UI updates below still run.
                for (delMedium in selectedItems) {
                    deletedPaths.add(delMedium.medium.path)
                    removeMediaEntry(context, delMedium.medium.path)

                    val file = File(delMedium.medium.path)
                    if (file.exists() && !file.delete()) {
                        failedItems.add(delMedium)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            selectedItems.removeAll(failedItems)
            failedItems.forEach { total -= it.medium.size }
            // There are three delete paths. A folder tab with everything selected drops that
            // folder key and reloads. A folder tab with only some items selected edits the lists
            // in place without reloading. The all tab removes items from every list, drops folder
            // keys that become empty, and reloads.
            if (currentTab != "_al0_al_") {
                var mediaList1 = mediaMap["_al0_al_"]
                var mediaList2 = mediaMap[currentTab]

                val delMedia = selectedItems.map { it.medium }
                mediaList1?.removeAll(delMedia)
                mediaList2?.removeAll(delMedia)
                if (allSelected) {
                    try {
                        mediaList2 = mediaMap[currentTab]
                        mediaMap.remove(currentTab)
                        mediaList1 = mediaMap["_al0_al_"]
                        mediaList1?.removeAll(mediaList2!!)

                        // scan file
                        scanPath(context, selectedItems[0].medium.parentPath)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    refreshByType()
                    runOnUiThread(Runnable {
                        selectedItems.clear()
                        updateSelectionUi()
                        refreshTabs()
                        dismissLoading()
                        onDeleteFinished()
                    })
                } else {
                    try {
                        // scan file
                        scanPath(context, selectedItems[0].medium.parentPath)
                        selectedItems.forEach { delMedium ->
                            val folderName: String = extractFolderName(delMedium.medium.path)
                            mediaMap[folderName]!!.remove(delMedium.medium)
                            mediaMap["_al0_al_"]!!.remove(delMedium.medium)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    runOnUiThread(Runnable {
                        val lists = adapter!!.items as ArrayList<Any>
                        lists.removeAll(selectedItems)
                        // If the tab becomes empty, all tabs are rebuilt. Otherwise only the
                        // current tab's title and the all tab's title are recounted.
                        if (lists.size != 0) {
                            updateTabTitle(currentTab)
                            updateTabTitle("_al0_al_")
                            adapter!!.notifyDataSetChanged()
                        } else {
                            refreshTabs()
                        }
                        ToastUtils.showToast(context, total.formatSize() + " 空间已经释放")
                        selectedItems.clear()
                        updateSelectionUi()
                        dismissLoading()
                        onDeleteFinished()
                    })
                }
            } else {
                try {
                    selectedItems.forEach { delMedium ->
                        // scan file
                        val path = delMedium.medium.parentPath
                        scanPath(context, path)

                        val folderPath: String = extractFolderName(path)
                        mediaMap[folderPath]?.remove(delMedium.medium)
                        mediaMap["_al0_al_"]?.remove(delMedium.medium)
                        if (mediaMap[folderPath] != null && mediaMap[folderPath]!!.size == 0) {
                            mediaMap.remove(folderPath)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                refreshByType()
                runOnUiThread(Runnable {
                    selectedItems.clear()
                    updateSelectionUi()
                    refreshTabs()
                    dismissLoading()
                    ToastUtils.showToast(context, total.formatSize() + " 空间已经释放")
                    onDeleteFinished()
                })
            }
        }
    }

    companion object {
        /**
         * The extra keys must match the ones read in initData.
         */
        fun launch(ctx: Context, type: String, id: Int, source: String) {
            Intent(ctx, FileManagerActivity::class.java).apply {
                putExtra("media_type", type)
                putExtra("id", id)
                putExtra("source", source)
                // If this activity is already on top, the existing instance is reused and the
                // intent arrives through onNewIntent.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }.also {
                ctx.startActivity(it)
            }
        }
    }
}
