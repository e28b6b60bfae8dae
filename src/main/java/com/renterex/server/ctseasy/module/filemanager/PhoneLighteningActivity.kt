package com.renterex.server.ctseasy.module.filemanager

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.syrelio.server.ctslink.R
import analytics.EventTracker
import com.renterex.server.ctseasy.App
import com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
import com.syrelio.server.ctslink.databinding.ActivityFileTypeListBinding
import com.syrelio.server.ctslink.permission.PermissionRequester as PermissionDialog
import com.syrelio.server.ctslink.function.filemanage.binder.FileTypeItemBinder
import com.syrelio.server.ctslink.function.filemanage.model.FileTypeItem
import com.syrelio.server.ctslink.function.filemanager.control.FileDataProvider
import model.DuplicateGroup as DuplicateFile
import com.syrelio.server.ctslink.function.filemanager.models.Medium
import logging.core.Logger

class PhoneLighteningActivity : RuYiBaseTaskRunActivity<FileTypeViewModel,
        ActivityFileTypeListBinding>() {

    /**
     * A HashMap keyed by category, so each category has at most one row and a new result replaces
     * the old one; the list follows HashMap iteration order, not arrival order.
     */
    val mediaMap = HashMap<String, FileTypeItem>()

    companion object {
        fun launch(context: Context) {
            // Contexts that are not a FragmentActivity cannot host the dialog, so they open the
            // page without the permission check.
            if (context !is FragmentActivity
                || ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                start(context)
                return
            }
            val dialog = PermissionDialog.create(context)
            // The page opens only when the dialog reports a result; if it is dismissed without
            // one, nothing is started.
            dialog.setOnGranted {
                start(context)
            }
            dialog.show(context, "filemanager")
        }

        fun start(context: Context) {
            val intent = Intent(context, PhoneLighteningActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // the start call throws.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

    }


    var adapter: MultiTypeAdapter? = null
        private set

    private val loader = ListLoader()

    private val reportedTypes = HashSet<String>()

    private lateinit var fileDataProvider: FileDataProvider

    override fun getLayoutId(): Int {
        return R.layout.activity_file_type_list
    }

    override fun initView() {
        binding.head.setOnBackCallBack {
            if (!isFinishing && !isDestroyed) {
                // With no rows there is nothing to return to, so the page closes at once.
                if (adapter!!.items.isEmpty()) {
                    finish()
                } else {
                    handleBackPressed()
                }
            }
        }
        // The adapter must exist before the observers below fire, because each handler reads
        // adapter!!.
        adapter = MultiTypeAdapter()
        fileDataProvider = FileDataProvider.getInstance()
        val layoutManager = LinearLayoutManager(this)
        binding.listView.layoutManager = layoutManager
        adapter!!.register(FileTypeItem::class, FileTypeItemBinder())
        binding.listView.adapter = adapter

        loader.attach(this)
        // Scans storage now if access was granted after the app started.
        fileDataProvider.refresh()
        // Each category observes first and then loads, so the row appears whenever its data is
        // posted.
        fileDataProvider.getPhotos().observe(this
        ) { medias -> handleMedia("media_type_image", medias) }
        fileDataProvider.loadPhotoFile()

        fileDataProvider.getVideos().observe(this
        ) { medias -> handleMedia("media_type_video", medias) }
        fileDataProvider.loadVideoFile()

        fileDataProvider.getAudioFiles().observe(this
        ) { medias -> handleMedia("media_type_audio", medias) }
        fileDataProvider.loadAudioFile()

        fileDataProvider.getDocuments().observe(this
        ) { medias -> handleMedia("media_type_doc", medias) }
        fileDataProvider.loadDocumentFile()

        fileDataProvider.getBigFiles().observe(this
        ) { medias -> handleMedia("media_type_bigfile", medias) }
        fileDataProvider.loadBigDataFile()

        fileDataProvider.getDuplicates().observe(this
        ) { duplicateFiles -> handleDuplicate("media_type_duplicate_file", duplicateFiles) }
        fileDataProvider.loadDuplicateMd5Medias()

        // 埋点
        EventTracker.getTracker(App.mApp).trackEvent("event_file_show")
    }


    override fun getViewModelClass(): Class<FileTypeViewModel> {
        return FileTypeViewModel::class.java
    }

    override fun createRunnableInfo(context: Context): RunnableInfo {
        return RunnableInfo({ }, 0, "file_page")
    }

    fun handleMedia(
        mediaType: String,
        medias: List<Medium>
    ) {
        Logger.log("handData " + mediaType)
        reportedTypes.add(mediaType)
        // Sums every file, not just the two previewed; for sizes 100, 200 and 300 the row shows
        // 600.
        var totalSize = 0L
        medias.forEach {
            totalSize += it.size
        }
        // An empty result removes the category's row instead of showing an empty one.
        if (medias.isEmpty()) {
            mediaMap.remove(mediaType)
        } else if (medias.size == 1) {
            // With a single file, -1 and "" fill the second preview slot.
            mediaMap[mediaType] =
                FileTypeItem(mediaType, medias[0].path, medias[0].type, -1, "", totalSize, 1)
        } else if (medias.size > 1) {
            mediaMap[mediaType] = FileTypeItem(
                mediaType,
                medias[0].path,
                medias[0].type,
                medias[1].type,
                medias[1].path,
                totalSize,
                medias.size
            )
        }
        // The whole list is rebuilt from the map on every update, so all categories stay on
        // screen.
        val entries = mediaMap.entries
        val items = ArrayList<FileTypeItem>()
        for ((_, value) in entries) {
            items.add(value)
        }
        Logger.log("handData:" + items.size)
        refreshList(items)
        // Checked after refreshList, so it reflects the list just set.
        if (adapter!!.items.isEmpty()) {
            binding.listView.visibility = View.GONE
            binding.llEmpty.visibility = View.VISIBLE
        } else {
            binding.listView.visibility = View.VISIBLE
            binding.llEmpty.visibility = View.GONE
        }
    }

    fun handleDuplicate(
        mediaType: String,
        duplicateFiles: List<DuplicateFile>
    ) {
        Logger.log("handDuplicate " + mediaType)
        reportedTypes.add(mediaType)
        var totalSize = 0L
        duplicateFiles.forEach {
            totalSize += it.size
        }
        if (duplicateFiles.isEmpty()) {
            // Same rules as handleMedia, applied to duplicate groups.
            mediaMap.remove(mediaType)
        } else if (duplicateFiles.size == 1) {
            mediaMap[mediaType] = FileTypeItem(
                mediaType,
                duplicateFiles[0].path,
                duplicateFiles[0].type,
                -1,
                "",
                totalSize,
                1
            )
        } else if (duplicateFiles.size > 1) {
            mediaMap[mediaType] = FileTypeItem(
                mediaType,
                duplicateFiles[0].path,
                duplicateFiles[0].type,
                duplicateFiles[1].type,
                duplicateFiles[1].path,
                totalSize,
                duplicateFiles.size
            )
        }
        val entries = mediaMap.entries
        val items = ArrayList<FileTypeItem>()
        for ((_, value) in entries) {
            items.add(value)
        }
        Logger.log("handDuplicate:" + items.size)
        refreshList(items)
        if (adapter!!.items.isEmpty()) {
            binding.listView.visibility = View.GONE
            binding.llEmpty.visibility = View.VISIBLE
        } else {
            binding.listView.visibility = View.VISIBLE
            binding.llEmpty.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // Mirrors the header back button, so both ways out behave alike.
        if (adapter!!.items.isEmpty()) {
            finish()
        } else {
            handleBackPressed()
        }
    }

    fun refreshList(items: ArrayList<FileTypeItem>) {
        adapter?.items = items
        adapter?.notifyDataSetChanged()

        // The loader stays visible until at least one category has data or all six have reported.
        if (items.isNotEmpty() || reportedTypes.size >= 6) {
            loader.hide()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 埋点
        EventTracker.getTracker(App.mApp).trackEvent("event_file_close")
    }
}
