/*
 * Keeps category lists of device files (photos, videos, audio, documents, large files, downloads,
 * small photos, duplicate groups and APKs) in LiveData that screens observe. It fills them from a
 * local database, which it keeps in step with MediaStore queries and direct folder walks. A
 * process-wide instance comes from getInstance. Its init and refresh compare the current
 * MediaStore ids with those saved in preferences, and only on a mismatch run a full folder pass
 * through startScan, getDirectories and gotDirectories, which rewrites directory and media rows
 * and then reloads every list. The per-type scans query MediaStore on a five-thread dispatcher,
 * insert rows and post the stored rows of their type, while a walk of the storage Android folder
 * is limited to once per two hours by a preference timestamp.
 */
package com.syrelio.server.ctslink.function.filemanager.control

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renterex.server.ctseasy.App
import com.syrelio.server.ctslink.function.filemanager.extensions.addFolder
import com.syrelio.server.ctslink.function.filemanager.extensions.createDirectoryFromMedia
import com.syrelio.server.ctslink.function.filemanager.extensions.filterDirectories
import com.syrelio.server.ctslink.function.filemanager.extensions.getCachedDirectories
import com.syrelio.server.ctslink.function.filemanager.extensions.getCoverMedia
import com.syrelio.server.ctslink.function.filemanager.extensions.getDb
import com.syrelio.server.ctslink.function.filemanager.extensions.getDirectoryDao
import com.syrelio.server.ctslink.function.filemanager.extensions.getMediaDao
import com.syrelio.server.ctslink.function.filemanager.extensions.getMediaFromDirectory
import com.syrelio.server.ctslink.function.filemanager.extensions.updateDirectory
import com.syrelio.server.ctslink.function.filemanager.helpers.MediaFetcher
import com.syrelio.server.ctslink.function.filemanager.models.Medium
import com.syrelio.server.ctslink.function.filemanager.utils.Utils
import common.base.util.storage.Storage
import common.base.util.task.TaskRunner
import common.base.app.core.feature.files.type.FileTypes
import common.base.app.core.feature.files.model.AlbumCover
import common.base.app.core.feature.files.model.ApkItem
import common.base.app.core.feature.files.model.Directory
import model.DuplicateGroup
import model.FileItem as MediaItem
import common.base.app.core.feature.files.tools.ApkLoadCallback
import common.base.app.core.feature.files.tools.ApkLoader
import common.base.app.core.feature.files.tools.Hashing
import util.PreferenceStore as Prefs
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import logging.core.Logger

/**
 * Scan state such as lastMediaId and isDirectoryScanning lives in plain vars that task threads
 * read and write without locks; only getInstance, insertMedia and insertMediumWithRetry are
 * synchronized.
 */
class FileDataProvider {

    companion object {
        /**
         * Cached instance together with the App.mApp object that was current when it was made.
         */
        private var INSTANCE: FileDataProvider? = null
        private var owner: Context? = null

        /** One provider per Application (the app has one); creating it may start background scans. */
        @Synchronized
        fun getInstance(): FileDataProvider {
            // The cached provider is reused only while App.mApp is the very same object recorded
            // in owner. On the first call, or after App.mApp has been replaced, a new provider is
            // built and becomes the cached one.
            return INSTANCE?.takeIf { owner === App.mApp }
                ?: FileDataProvider().also { owner = App.mApp; INSTANCE = it }
        }
    }

    /**
     * MediaStore ids read through Storage in setupLatestMediaId. gotDirectories saves them to
     * preferences after a pass, so the next check can tell whether anything changed.
     */
    private var lastMediaId = 0L
    private var lastMediaDateId = 0L
    /**
     * Makes getDirectories skip re-entry. startScan clears it just before calling, so each
     * startScan does begin a pass.
     */
    private var isDirectoryScanning = false
    /**
     * Used only for the elapsed-seconds log at the end of gotDirectories.
     */
    private var scanStartTime = 0L

    /**
     * Backs the coroutine scans (audio, video, image and all-files), so up to five of them can
     * query and insert at once.
     */
    private var dispatcher: ExecutorCoroutineDispatcher = Executors.newFixedThreadPool(5).asCoroutineDispatcher()

    /** The running application, read on each use. */
    private val context: Context? get() = App.mApp
    /**
     * Written only through postValue, so worker threads can fill them. The getters below hand them
     * out typed as read-only LiveData.
     */
    private val videos = MutableLiveData<List<Medium>>()
    private val photos = MutableLiveData<List<Medium>>()
    private val audios = MutableLiveData<List<Medium>>()
    private val downloads = MutableLiveData<List<Medium>>()
    private val documents = MutableLiveData<List<Medium>>()
    private val bigFiles = MutableLiveData<List<Medium>>()
    private val smallPhotos = MutableLiveData<List<Medium>>()
    private val duplicateMedia = MutableLiveData<List<DuplicateGroup>>()
    private val apkFiles = MutableLiveData<List<ApkItem>>()
    /**
     * Assigned in init and passed through scanAndroidPath into scanDirectory, which hands it down
     * its recursion.
     */
    private val scanCount: AtomicInteger
    /**
     * Builds a new MediaFetcher from the application context on every access, so each use in
     * gotDirectories talks to a separate instance. The !! throws NullPointerException when
     * App.mApp is null.
     */
    private val mediaFetcher: MediaFetcher? get() = MediaFetcher(context!!.applicationContext)

    init {
        AtomicInteger(0)
        scanCount = AtomicInteger(0)
        Logger.log("init data")

        // Both permission kinds 1 and 2 must pass before init starts any scan. Without them
        // nothing is scanned until refresh is called.
        if (Storage.hasPermission(context, 1) && Storage.hasPermission(
                context,
                2
            )
        ) {
            // setupLatestMediaId hands its work to TaskRunner.run, so the id comparison and any
            // folder pass it triggers are not finished when init goes on.
            setupLatestMediaId()
            Log.e("ssr", "init setupLatestMediaId finish=====")
            val lastSDCardCheckStamp = Prefs.getLong("last_scan_android_dir", -1L)
            // 2 * 60 * 60 * 1000 = 7,200,000 ms, which is two hours. With the default of -1,
            // meaning no walk recorded, the difference exceeds this, so the first launch walks the
            // folder.
            val wantedDelay = 2 * 60 * 60 * 1000
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastSDCardCheckStamp > wantedDelay) {
                // The timestamp is stored before the walk starts, so a walk that throws still
                // holds off the next one for two hours.
                Prefs.putLong("last_scan_android_dir", currentTime)
                TaskRunner.run {
                    try {
                        // Exceptions are printed and dropped. A normal finish ends in
                        // reloadAllData inside scanAndroidPath.
                        scanAndroidPath(scanCount)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                Logger.log("not scan android dir")
            }
        }

        Log.e("ssr", "init finish=====")
    }

    /**
     * Starts the scans once storage access is granted: the media-id check (which rescans the
     * folders and MediaStore when something changed) and the MediaStore type scans. The pages call
     * it when they open and after the user grants access, so access granted after start-up is not
     * lost.
     */
    fun refresh() {
        // Only permission kind 1 is required here, while init also needs kind 2.
        if (!Storage.hasPermission(context, 1)) {
            Logger.log("refresh: no storage permission")
            return
        }
        // The id check runs through TaskRunner and the three type scans launch on the dispatcher
        // independently of it, so they may run before or during a folder pass started by the
        // check. The last three calls only read the database and post what is stored at that
        // moment.
        setupLatestMediaId()
        scanImageFiles()
        scanVideoFiles()
        scanAudioFiles()
        loadDocumentFile()
        loadBigDataFile()
        loadDuplicateMd5Medias()
    }

    /**
     * Records the start time for the duration log and clears the re-entry flag so getDirectories
     * proceeds.
     */
    private fun startScan() {
        scanStartTime = System.currentTimeMillis()
        isDirectoryScanning = false
        getDirectories()
    }

    private fun getDirectories() {

        if (isDirectoryScanning) {
            return
        }
        isDirectoryScanning = true

        // The callback filters the cached directories and passes them to gotDirectories, so the
        // rest of the pass runs inside this callback.
        getCachedDirectories(
            context!!,
            false,
            false
        ) {
            gotDirectories(filterDirectories(context!!, it))
        }

    }

    /**
     * For each directory it re-reads the folder's files, rewrites the row and media entries when
     * they differ, and queues empty folders for removal. It then adds folders that have no row
     * yet, saves the MediaStore ids if the main loop finished without an exception, and reloads
     * every list.
     */
    private fun gotDirectories(finalDirs: ArrayList<Directory>) {

        val newDirs = ArrayList<Directory>()
        // Working copy, so the removals and additions below do not change the caller's list.
        newDirs.addAll(finalDirs)

        // fileSizes, folders and folderMediaCount are shared by every getFilesFrom call in this
        // pass, so the fetcher accumulates across folders.
        val fileSizes = HashMap<String, Long>()
        val includedFolders = getDb(context!!).includedFolders
        val folders = ArrayList<String>()
        val folderMediaCount = HashMap<String, Long>()
        val tempFolderPath = getDb(context!!).tempFolderPath
        val dirPathsToRemove = ArrayList<String>()
        val noMediaFolders = ArrayList<String>()
        val albumCovers = getDb(context!!).albumCovers
        // Set when an exception escapes the main loop. It stops the ids from being saved, so the
        // next check still sees a mismatch and rescans.
        var passFailed = false

        try {
            for (directory in newDirs) {
                val currAll = getDb(context!!).getFolderMediaFlags(directory.path)
                val storedItems = getDb(context!!).getFolderExtraFlags(directory.path)

                // True when any one bit test passes: bit 8 of the global or folder media flags, or
                // bit 4 or 0x80 of the folder extra flags. For example, extra flags 0x84 pass both
                // of the last two tests.
                val getProperSize = (getDb(context!!).mediaFlags and 8) != 0 || (currAll and 8) != 0 || (storedItems and 4) != 0 || (storedItems and 0x80) != 0
                val getProperFileDateTaken = (getDb(context!!).mediaFlags and 2) != 0 || (currAll and 2) != 0 ||
                        (storedItems and 2) != 0 || (storedItems and 0x40) != 0
                // Fetches the media currently on disk for this folder, with size and date-taken
                // options taken from the two flags above.
                val curMedia = mediaFetcher!!.getFilesFrom(directory.path, false, false, getProperSize, getProperFileDateTaken, true, folders, false, folderMediaCount, fileSizes)
                val newDir =
                    if (curMedia.isEmpty()) {
                        // An empty folder is queued for deletion unless it is the temp folder. The
                        // unchanged directory is returned, which usually makes the comparison
                        // below find no difference.
                        if (directory.path != tempFolderPath) {
                            dirPathsToRemove.add(directory.path)
                        }
                        directory
                    } else {
                        createDirectoryFromMedia(
                            context!!,
                            directory.path,
                            curMedia,
                            albumCovers,
                            "",
                            includedFolders,
                            true,
                            noMediaFolders
                        )
                    }

                // Subfolder counts are zeroed on the cached side before the data-class equality
                // check. The row is rewritten only when another field differs from the rebuilt
                // directory.
                if (directory.copy(subfoldersCount = 0, subfoldersMediaCount = 0) != newDir) {
                    // Fields are copied into the existing object instead of replacing it, so the
                    // instance held in newDirs carries the new values.
                    directory.mediaCount = newDir.mediaCount
                    directory.name = newDir.name
                    directory.modified = newDir.modified
                    directory.taken = newDir.taken
                    directory.types = newDir.types
                    directory.size = newDir.size
                    directory.location = newDir.location
                    // The cover is recomputed from the media just fetched, using the updated name
                    // and size.
                    directory.cover =
                        getCoverMedia(
                            context!!,
                            curMedia,
                            directory.path,
                            directory.name,
                            directory.size
                        )
                    updateDirectory(context!!, directory)

                    // Recycle-bin directories get neither the media insert nor the removal of
                    // stale rows.
                    if (!directory.isRecycleBin()) {
                        try {
                            // Insert failures are ignored here, and insertMedia itself also
                            // catches and prints errors.
                            insertMedia(curMedia)
                        } catch (e: Exception) {

                        }
                    }
                    if (!directory.isRecycleBin()) {
                        // Loads the cached media rows for this path and deletes those whose path
                        // no longer appears in curMedia. For example, if the cache holds a.jpg and
                        // b.jpg but the folder now holds only a.jpg, b.jpg's row is deleted.
                        getMediaFromDirectory(
                            context!!,
                            directory.path,
                            false,
                            false
                        ) {
                            // cached entries that are no longer found in the folder
                            val deletedMedia = ArrayList<Medium>()
                            // Cached entries whose path is missing from curMedia are treated as
                            // deleted (cached items carry a row id, fetched ones do not).
                            for (item in it) {
                                if (curMedia.none { m -> m.path == item.path }) {
                                    // The safe cast keeps only Medium entries, because deleteMedia
                                    // takes Medium values.
                                    val path = (item as? Medium)?.path
                                    if (path != null) {
                                        deletedMedia.add(item as Medium)
                                    }
                                }
                            }
                            getDirectoryDao(context!!).deleteMedia(*deletedMedia.toTypedArray())
                        }
                    }
                }
            }

            // Deletes the media rows of each queued empty folder and drops those directories from
            // newDirs, so they are not treated as known in the next step.
            if (dirPathsToRemove.isNotEmpty()) {
                val dirsToRemove = newDirs.filter { dirPathsToRemove.contains(it.path) }
                dirsToRemove.forEach {
                    getMediaDao(context!!).deleteDirPath(it.path)
                }
                newDirs.removeAll(dirsToRemove)
            }
        } catch (e: Exception) {
            // Anything thrown in the loop or the removal ends that part of the pass early. The
            // new-folder step below still runs.
            passFailed = true
            e.printStackTrace()
        }

        // folders that haven't been scanned properly
        val foldersToScan2 = mediaFetcher!!.getFoldersToScan()
        newDirs.forEach {
            foldersToScan2.remove(it.path)
        }

        foldersToScan2.forEach { folder ->
            val newMedia = mediaFetcher!!.getFilesFrom(folder, false, false, false, false, true, folders, false, folderMediaCount, fileSizes)
            Logger.log("newMedia:$newMedia")
            // Folders with no media get no directory row.
            if (newMedia.isEmpty()) {
                return@forEach
            }

            val newDir =
                createDirectoryFromMedia(
                    context!!,
                    folder,
                    newMedia,
                    ArrayList<AlbumCover>(),
                    "",
                    includedFolders,
                    true,
                    noMediaFolders
                )
            // The directory is added to newDirs before the database insert, so it stays in the
            // list even if the insert below throws.
            newDirs.add(newDir)
            try {
                context?.let { getMediaDao(it) }?.insertDirectory(newDir)
                // Media rows are skipped only for the literal path "recycle_bin"; its directory
                // row is still inserted.
                if (folder != "recycle_bin") {
                    context?.let { getDirectoryDao(it) }?.insertAll(newMedia)
                }
            } catch (e: Throwable) {
            }
        }

        Logger.log("finish gotDirectories:" + (System.currentTimeMillis() - scanStartTime) / 1000 + "s")
        // Only a failure in the first loop blocks saving; errors in the new-folder step are
        // swallowed and do not count.
        if (!passFailed) {
            Prefs.putLong("last_media_id", lastMediaId)
            Prefs.putLong("last_media_date_id", lastMediaDateId)
        }
        // reloadAllData posts every list from the database, and the three scans then re-query
        // MediaStore and post their own lists again after inserting.
        reloadAllData()
        scanVideoFiles()
        scanAudioFiles()
        scanImageFiles()
    }

    /**
     * Reads the current ids through Storage when permission kind 1 is granted and compares them
     * with the saved pair. Any difference starts a full folder pass inside the same task. On a
     * first run the saved values are -1, so ids such as 120 and 95 differ and a pass starts.
     */
    private fun setupLatestMediaId() {
        TaskRunner.run {
            if (Storage.hasPermission(context, 1)) {
                lastMediaId = Storage.getLastMediaId(context!!)
                lastMediaDateId = Storage.getLastMediaDateId(context!!)
            }

            var latestMediaId: Long
            var latestMediaDateId: Long

            latestMediaId = Prefs.getLong("last_media_id", -1L)
            latestMediaDateId = Prefs.getLong("last_media_date_id", -1L)
            Logger.log("lastMediaId:$latestMediaId lastMediaDateId:$latestMediaDateId")
            if (lastMediaId == latestMediaId && lastMediaDateId == latestMediaDateId) {
                Logger.log("not load sdcard data")
            } else {
                Logger.log("loadSDcardData")
                try {
                    // startScan runs on this task's thread; exceptions are printed and not passed
                    // on.
                    startScan()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Each getter returns the backing MutableLiveData typed as LiveData, so observers cannot post
     * to it.
     */
    fun getVideos(): LiveData<List<Medium>> {
        return videos
    }

    fun getPhotos(): LiveData<List<Medium>> {
        return photos
    }

    fun getAudioFiles(): LiveData<List<Medium>> {
        return audios
    }

    fun getDuplicates(): LiveData<List<DuplicateGroup>> {
        return duplicateMedia
    }

    fun getDocuments(): LiveData<List<Medium>> {
        return documents
    }

    fun getBigFiles(): LiveData<List<Medium>> {
        return bigFiles
    }

    fun getApkFiles(): LiveData<List<ApkItem>> {
        return apkFiles
    }

    /**
     * Synchronized on the provider, so inserts from the dispatcher threads, TaskRunner tasks and
     * the folder pass run one at a time. Errors are printed and dropped, and the caller gets no
     * signal.
     */
    @Synchronized
    fun insertMedia(media: List<Medium>) {
        try {
            getDirectoryDao(context!!).insertAll(media)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * After a failed insert it sleeps 100 ms on the calling thread, still holding the provider
     * lock, and tries once more. A second failure is printed and dropped.
     */
    @Synchronized
    fun insertMediumWithRetry(medium: Medium) {
        try {
            getDirectoryDao(context!!).insertMedium(medium)
        } catch (e: Throwable) {
            e.printStackTrace()
            //try again later
            try {
                Thread.sleep(100)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            try {
                getDirectoryDao(context!!).insertMedium(medium)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * All lists are read in one task. The type ids 8, 2, 1 and 16 are the ones scanDirectory
     * assigns to audio, video, image and document files. The duplicate list comes last because it
     * hashes every candidate file before posting.
     */
    private fun reloadAllData() {
        Logger.log("reloadAllData")
        TaskRunner.run {
            getDirectoryDao(context!!).let {
                audios.postValue(it.getMediaByType(8))
                videos.postValue(it.getMediaByType(2))
                photos.postValue(it.getMediaByType(1))
                downloads.postValue(it.getDownloadMedia())
                documents.postValue(it.getMediaByType(16))
                smallPhotos.postValue(it.getSmallPhotoMedia())
                bigFiles.postValue(it.getLargeMedia())
                duplicateMedia.postValue(buildDuplicateList(getAllDuplicateMedia(it.getDuplicateCandidates())))
            }
        }
    }

    /**
     * Orders media oldest first by modified time.
     */
    private class ModifiedDateComparator : Comparator<Medium> {
        override fun compare(o1: Medium, o2: Medium): Int {
            return compareValues(o1.modified, o2.modified)
        }
    }

    /**
     * For each hash group it removes entries whose file no longer exists and skips groups left
     * with one entry or none. It sorts the rest oldest first, sums their sizes and uses the oldest
     * file as the group's representative. For example, three copies of 10 MB with one deleted
     * leave two entries and a group size of 20 MB.
     */
    private fun buildDuplicateList(dulplicateMedia: Map<String, ArrayList<Medium>>): List<DuplicateGroup> {
        val result = ArrayList<DuplicateGroup>()
        dulplicateMedia.forEach { (key, value) ->
            val needDeleteList = ArrayList<Medium>()
            for (medium in value) {
                if (!File(medium.path).exists()) {
                    needDeleteList.add(medium)
                }
            }
            value.removeAll(needDeleteList)

            if (value.size <= 1) {
                return@forEach
            }

            if (value.size > 1) {
                value.sortWith(ModifiedDateComparator())
            }
            var dulplicateTypeId = 0
            var dulplicateName = ""
            var placeHolderPath = ""
            var dulplicateSize = 0L
            for (medium in value) {
                dulplicateSize += medium.size
            }
            // After the sort, index 0 is the oldest copy, and its type, name and path describe the
            // group.
            val f = value[0]
            dulplicateTypeId = f.type
            dulplicateName = f.name
            placeHolderPath = f.path

            val realMedium = ArrayList<MediaItem>()
            for (medium in value) {
                val mediaItem = MediaItem(medium)
                // Each item carries the map key, which is the hash computed in
                // getAllDuplicateMedia.
                mediaItem.md5 = key
                realMedium.add(mediaItem)
            }
            try {
                val file = File(placeHolderPath)
                // The group's own hash is computed again from the representative file rather than
                // taken from the key. An exception while hashing or building the group drops only
                // that group.
                val md5 = Hashing.md5(file)
                result.add(
                    DuplicateGroup(
                        dulplicateTypeId,
                        dulplicateName,
                        dulplicateSize,
                        false,
                        placeHolderPath,
                        realMedium, md5
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }
        return result
    }

    /**
     * Groups candidates by the MD5 of their file contents. Files whose hash comes back null are
     * skipped, and only hashes shared by two or more files are kept. For example, candidates A, B
     * and C hashing to h1, h2 and h1 give {h1: [A, C]}, and the LinkedHashMap keeps candidate
     * order.
     */
    private fun getAllDuplicateMedia(medias: List<Medium>): Map<String, ArrayList<Medium>> {
        val tempRet = LinkedHashMap<String, ArrayList<Medium>>();
        for (medium in medias) {
            val md5 = Hashing.md5(File(medium.path)) ?: continue
            if (tempRet.containsKey(md5)) {
                val cache = tempRet[md5]
                cache!!.add(medium)
            } else {
                val md5List = ArrayList<Medium>()
                md5List.add(medium)
                tempRet[md5] = md5List
            }
        }
        val ret = LinkedHashMap<String, ArrayList<Medium>>()
        for (entry in tempRet.entries) {
            if (entry.value.size > 1) {
                ret[entry.key] = entry.value
            }
        }
        return ret
    }

    /**
     * Invoking it starts Utils.scanApkFiles, whose result comes back through the callback below.
     */
    private class LoadApkFileDataAction(
        private val owner: FileDataProvider
    ) : () -> Unit {

        override fun invoke() {
            Utils.scanApkFiles(ApkListCallback(owner))
        }

        private class ApkListCallback(
            private val owner: FileDataProvider
        ) : ApkLoadCallback<List<ApkItem>> {

            override fun onApksLoaded(result: List<ApkItem>) {
                // The list is built on ApkLoader's executor. If ApkLoader.get() returns null, the
                // ?. yields null and the !! throws NullPointerException inside the callback.
                ApkLoader.get()?.executor!!.execute {
                    buildApkList(result, owner)
                }
            }

            /**
             * Starts from the scanned APK list and adds APK entries from the database whose path
             * the scan did not report. Each added entry needs an existing file, readable archive
             * info with applicationInfo, and a non-null result from Utils.parseApk.
             */
            private fun buildApkList(list: List<ApkItem>, owner: FileDataProvider) {
                Logger.log("loadApkFileData callback:" + list.size)
                //only store apk file medias
                val apkMedias = getDirectoryDao(owner.context!!).getApkMedia()
                Logger.log("loadApkFileData apkMedias:" + apkMedias.size)
                val localPackageManager = App.mApp.packageManager
                // Installed package names are collected once, so each APK can be marked installed
                // by package name.
                val localList = localPackageManager.getInstalledPackages(0)
                val installedPackages = ArrayList<String>()
                for (pkg in localList) {
                    installedPackages.add(pkg.packageName)
                }
                val apksList = ArrayList<ApkItem>()
                apksList.addAll(list)
                Logger.log("loadApkFileData apksList:" + apksList.size)

                // find apk files from local media content
                val paths = ArrayList<String>()

                // The scanned paths are gathered so database entries already covered by the scan
                // are not added twice.
                for (apk in list) {
                    paths.add(apk.path)
                }
                Logger.log("loadApkFileData paths:" + paths.size)

                for (medium in apkMedias) {
                    if (!paths.contains(medium.path)) {
                        val path = medium.path
                        val file = File(path)
                        // Database entries whose file is gone are skipped.
                        if (file.exists()) {
                            var packageInfo: PackageInfo? = null
                            try {
                                packageInfo =
                                    localPackageManager.getPackageArchiveInfo(medium.path, PackageManager.GET_ACTIVITIES)
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }

                            if (packageInfo == null) {
                                continue
                            }
                            val appInfo = packageInfo.applicationInfo ?: continue

                            // Pointing sourceDir and publicSourceDir at the archive lets loadIcon
                            // and loadLabel read resources from the APK file rather than from an
                            // installed app.
                            appInfo.sourceDir = medium.path
                            appInfo.publicSourceDir = medium.path

                            if (Utils.parseApk(medium.path) != null) {
                                val icon = appInfo.loadIcon(localPackageManager)
                                val filePath = medium.path
                                val appName = appInfo.loadLabel(localPackageManager).toString()
                                val versionCode = packageInfo.versionCode
                                val versionName = packageInfo.versionName

                                val apkSize = file.length()
                                val lastModify = file.lastModified();

                                val packageName = packageInfo.packageName
                                val installed = installedPackages.contains(packageInfo.packageName)
                                val apkItem = ApkItem(
                                    icon,
                                    filePath,
                                    appName,
                                    versionCode,
                                    versionName,
                                    apkSize,
                                    lastModify,
                                    packageName,
                                    selected = false,
                                    selectable = false,
                                    isInstalled = installed
                                )
                                apksList.add(apkItem)
                            }
                        }
                    }
                }
                Logger.log("loadApkFileData apksList size:" + apksList.size)
                // The posted list holds the scanned items first, followed by the recovered
                // database entries.
                owner.apkFiles.postValue(apksList)
            }
        }
    }

    /**
     * Walks "<storage>/Download" with scanDirectory, and does so only when that folder exists; no
     * counter is passed.
     */
    private class ScanDownloadFileAction(
        private val owner: FileDataProvider
    ) : () -> Unit {

        override fun invoke() {
            val storagePath = Storage.getStoragePath(owner.context!!);
            val downloadFile = File("$storagePath/Download");
            if (downloadFile.exists()) {
                Logger.log("scanDownloadFile")
                owner.scanDirectory(downloadFile, null)
            }
        }

    }

    /**
     * Reads the stored download media and posts them, with no scanning.
     */
    private class LoadDownloadFileAction(
        private val owner: FileDataProvider
    ) : () -> Unit {

        override fun invoke() {
            getDirectoryDao(owner.context!!).let {
                val downloads = it.getDownloadMedia()
                owner.downloads.postValue(downloads)
            }
        }
    }

    /**
     * Reads the stored small-photo media and posts them, with no scanning.
     */
    private class LoadSmallPhotosFileAction(
        private val owner: FileDataProvider
    ) : () -> Unit {

        override fun invoke() {

            getDirectoryDao(owner.context!!).let {
                val smallPhotos = it.getSmallPhotoMedia()
                owner.smallPhotos.postValue(smallPhotos)
            }
        }
    }

    /**
     * Repeats init's two steps, the id check and the two-hour-gated Android folder walk, but
     * checks no permission first.
     */
    private class CheckLastMediaChangedAction(
        private val owner: FileDataProvider
    ) : () -> Unit {

        override fun invoke() {
            owner.setupLatestMediaId()

            val wantedDelay = 2 * 60 * 60 * 1000
            val lastSDCardCheckStamp = Prefs.getLong("last_scan_android_dir", -1L)
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastSDCardCheckStamp > wantedDelay) {
                // As in init, the timestamp is saved before the walk is queued.
                Prefs.putLong("last_scan_android_dir", currentTime)
                TaskRunner.run(ScanAndroidPathAction(
                    owner
                ))
            } else {
                Logger.log("not scan android dir")
            }
        }

        /**
         * Runs scanAndroidPath with the owner's counter and prints any exception.
         */
        private class ScanAndroidPathAction(
            private val owner: FileDataProvider
        ) : () -> Unit {

            override fun invoke() {
                try {
                    owner.scanAndroidPath(owner.scanCount)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Queries every audio row in MediaStore (null projection for all columns, no selection),
     * builds media rows and inserts them as one batch. It then posts all stored type-8 rows. The
     * coroutine runs on GlobalScope, so no screen lifecycle cancels it.
     */
    fun scanAudioFiles() {
        Logger.log("scanAudioFiles()")

        GlobalScope.launch(dispatcher) {
            val contentResolver = context!!.contentResolver
            var _selection: String? = null
            var cursor: Cursor? =
                contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null,
                    _selection,
                    null,
                    null,
                )

            val startStamp = System.currentTimeMillis()
            // A null cursor ends the coroutine without posting anything.
            if (cursor == null) {
                return@launch
            }
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column. That
            // happens outside the per-row try, so it ends the coroutine.
            val audioOrImageMediaIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val audioOrImageMediaMimeTypeIndex =
                cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE)
            val audioOrImageMediaDataIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            val audioOrImageMediaSizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)
            val audioOrImageMediaDateModifyIndex = cursor.getColumnIndexOrThrow(
                MediaStore.Audio.Media.DATE_MODIFIED
            )
            val audioOrImageDisplayNameIndex = cursor.getColumnIndexOrThrow(
                MediaStore.Audio.Media.DISPLAY_NAME
            )
            val audioTitle = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)

            val mediums = ArrayList<Medium>()
            while (cursor.moveToNext()) {
                try {
                    // A null DATA path or any other per-row exception is caught below and only
                    // that row is skipped.
                    val path = cursor.getString(audioOrImageMediaDataIndex)
                    val mimeType = cursor.getString(audioOrImageMediaMimeTypeIndex)
                    val name = cursor.getString(audioOrImageDisplayNameIndex)
                    val title = cursor.getString(audioTitle)
                    val id = cursor.getInt(audioOrImageMediaIdIndex)
                    val size = cursor.getLong(audioOrImageMediaSizeIndex)

                    // DATE_MODIFIED is in seconds, so it is multiplied by 1000 to get
                    // milliseconds. Values at or below the fixed threshold are replaced by the
                    // file's own last-modified time, and File.lastModified returns 0 for a missing
                    // file.
                    var fileModify = cursor.getLong(audioOrImageMediaDateModifyIndex) * 1000L
                    if (fileModify <= 315504000000L) {
                        try {
                            val file = File(path)
                            fileModify = file.lastModified()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    // The folder is everything before the last slash, so
                    // "/storage/emulated/0/Music/a.mp3" gives "/storage/emulated/0/Music". A path
                    // with no slash makes substring throw, and the row is skipped.
                    val folder = path.substring(0, path.lastIndexOf("/"));
                    val medium = when {
                        // Zero-size rows are skipped by continuing the loop from inside the when.
                        size == 0L -> {
                            Logger.log("path:$path size == 0")
                            continue;
                        }
                        else -> Medium(
                            null,
                            title,
                            path,
                            folder,
                            fileModify,
                            0L,
                            size,
                            8,
                            0,
                            false,
                            0L,
                            ""
                        )
                    }
                    mediums.add(medium)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace();
                }
            }
            // Rows are inserted only after the whole cursor has been read, in one synchronized
            // batch.
            cursor.close()
            insertMedia(mediums)
            Logger.log("scanAudioFiles finish:${(System.currentTimeMillis() - startStamp) / 1000}s")

            // Posts every stored type-8 row, including rows from folder walks, not only the rows
            // from this query.
            getDirectoryDao(context!!).let {
                val audios = it.getMediaByType(8)
                this@FileDataProvider.audios.postValue(audios)
            }
        }
    }

    /**
     * Same steps as scanAudioFiles for MediaStore video rows. Each row gets type 2 and its
     * modified time as the taken time, and is logged with its MIME type.
     */
    fun scanVideoFiles() {
        Logger.log("scanVideoFiles()")
        GlobalScope.launch(dispatcher) {
            val contentResolver = context!!.contentResolver
            var _selection: String? = null
            val _selectargs = null
            var cursor: Cursor? =
                contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    null,
                    _selection,
                    _selectargs,
                    null,
                )

            val startStamp = System.currentTimeMillis()
            if (cursor == null) {
                return@launch
            }
            val audioOrImageMediaIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val audioOrImageMediaMimeTypeIndex =
                cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)
            val audioOrImageMediaDataIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val audioOrImageMediaSizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
            val audioOrImageMediaDateModifyIndex = cursor.getColumnIndexOrThrow(
                MediaStore.Video.Media.DATE_MODIFIED
            )
            val audioOrImageDisplayNameIndex = cursor.getColumnIndexOrThrow(
                MediaStore.Video.Media.DISPLAY_NAME
            )
            val audioTitle = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)

            val mediums = ArrayList<Medium>()
            while (cursor.moveToNext()) {
                try {
                    val path = cursor.getString(audioOrImageMediaDataIndex)
                    val mimeType = cursor.getString(audioOrImageMediaMimeTypeIndex)
                    val name = cursor.getString(audioOrImageDisplayNameIndex)
                    val title = cursor.getString(audioTitle)
                    val id = cursor.getInt(audioOrImageMediaIdIndex)
                    val size = cursor.getLong(audioOrImageMediaSizeIndex)
                    val newDate = cursor.getLong(audioOrImageMediaDateModifyIndex) * 1000L

                    var fileModify = newDate
                    if (fileModify <= 315504000000L) {
                        try {
                            val file = File(path)
                            fileModify = file.lastModified()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    val folder = path.substring(0, path.lastIndexOf("/"));
                    val medium = when {
                        size == 0L -> {
                            Logger.log("path:$path size == 0")
                            continue;
                        }
                        else -> Medium(
                            null,
                            title,
                            path,
                            folder,
                            fileModify,
                            fileModify,
                            size,
                            2,
                            0,
                            false,
                            0L,
                            ""
                        )
                    }
                    Logger.log("scanFile $medium $mimeType")
                    mediums.add(medium)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            cursor.close()
            insertMedia(mediums)
            Logger.log("scanVideoFiles finish:${(System.currentTimeMillis() - startStamp) / 1000}s")
            getDirectoryDao(context!!).let {
                val videos = it.getMediaByType(2)
                this@FileDataProvider.videos.postValue(videos)
            }
        }
    }

    /**
     * Same steps as scanVideoFiles for MediaStore image rows, which get type 1.
     */
    fun scanImageFiles() {
        Logger.log("scanImageFiles()")
        GlobalScope.launch(dispatcher) {
            val contentResolver = context!!.contentResolver
            var _selection: String? = null
            val _selectargs = null
            var cursor: Cursor? =
                contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null,
                    _selection,
                    _selectargs,
                    null,
                )

            val startStamp = System.currentTimeMillis()
            if (cursor == null) {
                return@launch
            }
            val audioOrImageMediaIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val audioOrImageMediaMimeTypeIndex =
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)
            val audioOrImageMediaDataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val audioOrImageMediaSizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
            val audioOrImageMediaDateModifyIndex = cursor.getColumnIndexOrThrow(
                MediaStore.Images.Media.DATE_MODIFIED
            )
            val audioOrImageDisplayNameIndex = cursor.getColumnIndexOrThrow(
                MediaStore.Images.Media.DISPLAY_NAME
            )
            val audioTitle = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE)

            val mediums = ArrayList<Medium>()
            while (cursor.moveToNext()) {
                try {
                    val path = cursor.getString(audioOrImageMediaDataIndex)
                    val mimeType = cursor.getString(audioOrImageMediaMimeTypeIndex)
                    val name = cursor.getString(audioOrImageDisplayNameIndex)
                    val title = cursor.getString(audioTitle)
                    val id = cursor.getInt(audioOrImageMediaIdIndex)
                    val size = cursor.getLong(audioOrImageMediaSizeIndex)
                    val newDate = cursor.getLong(audioOrImageMediaDateModifyIndex) * 1000L

                    var fileModify = newDate
                    if (fileModify <= 315504000000L) {
                        try {
                            val file = File(path)
                            fileModify = file.lastModified()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    val folder = path.substring(0, path.lastIndexOf("/"));
                    val medium = when {
                        size == 0L -> {
                            Logger.log("path:$path size == 0")
                            continue;
                        }
                        else -> Medium(
                            null,
                            title,
                            path,
                            folder,
                            fileModify,
                            fileModify,
                            size,
                            1,
                            0,
                            false,
                            0L,
                            ""
                        )
                    }
                    Logger.log("scanFile $medium $mimeType")
                    mediums.add(medium)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            cursor.close()
            insertMedia(mediums)
            Logger.log("scanImageFiles finish:${(System.currentTimeMillis() - startStamp) / 1000}s")
            getDirectoryDao(context!!).let {
                val photos = it.getMediaByType(1)
                this@FileDataProvider.photos.postValue(photos)
            }
        }
    }


    /**
     * Only reads the database. Type-16 rows come from the path-based classification in
     * scanDirectory and scanMediaAllFiles.
     */
    fun loadDocumentFile() {
        Logger.log("loadDocumentFile")
        TaskRunner.run {
            getDirectoryDao(context!!).let {
                val documents = it.getMediaByType(16)
                this@FileDataProvider.documents.postValue(documents)
            }
        }
    }

    /**
     * Hashes every duplicate candidate, builds the groups and posts them; the two logs give
     * elapsed milliseconds. On any exception it prints the error and posts nothing.
     */
    fun loadDuplicateMd5Medias() {
        Logger.log("loadDuplicateMd5Medias")
        TaskRunner.run {
            try {
                val startStamp = System.currentTimeMillis()
                getDirectoryDao(context!!).let {
                    val duplicates = getAllDuplicateMedia(it.getDuplicateCandidates())
                    Logger.log("loadDuplicateMd5Medias category:" + (System.currentTimeMillis() - startStamp))
                    duplicateMedia.postValue(buildDuplicateList(duplicates))
                    Logger.log("loadDuplicateMd5Medias finish:" + (System.currentTimeMillis() - startStamp))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Posts stored audio rows without querying MediaStore.
     */
    fun loadAudioFile() {
        Logger.log("loadAudioFile")
        TaskRunner.run {
            getDirectoryDao(context!!).let {
                val audios = it.getMediaByType(8)
                this@FileDataProvider.audios.postValue(audios)
            }
        }
    }

    /**
     * Posts stored video rows without querying MediaStore.
     */
    fun loadVideoFile() {
        TaskRunner.run {
            getDirectoryDao(context!!).let {
                val videos = it.getMediaByType(2)
                this@FileDataProvider.videos.postValue(videos)
            }
        }
    }

    /**
     * Posts stored photo rows without querying MediaStore.
     */
    fun loadPhotoFile() {
        Logger.log("loadPhotoFile")
        TaskRunner.run {
            getDirectoryDao(context!!).let {
                val photos = it.getMediaByType(1)
                this@FileDataProvider.photos.postValue(photos)
            }
        }
    }

    /**
     * Posts the stored large-file rows chosen by getLargeMedia.
     */
    fun loadBigDataFile() {
        Logger.log("loadBigDataFile")
        TaskRunner.run {
            getDirectoryDao(context!!).let {
                val bigFiles = it.getLargeMedia()
                this@FileDataProvider.bigFiles.postValue(bigFiles)
            }
        }
    }

    /**
     * Walks "<storage>/Android" recursively when it exists and is a directory. It then reloads
     * every list even when nothing was walked.
     */
    private fun scanAndroidPath(integer: AtomicInteger) {

        val t = System.currentTimeMillis()
        // scan android
        val storagePath = Storage.getStoragePath(context!!);
        val androidFile = File("$storagePath/Android");
        val androidPath = "$storagePath/Android"
        Logger.log("scanAndroidPath:$androidPath")
        if (androidFile.exists() && androidFile.isDirectory) {
            Logger.log("scanAndroidPath:$androidPath")
            scanDirectory(androidFile, integer)
        }
        reloadAllData()
    }

    /**
     * Depth-first walk: files are stored as they are met, and each subfolder is walked completely
     * before the next sibling. A null from listFiles, for example on an unreadable folder, ends
     * this level quietly.
     */
    private fun scanDirectory(p: File, integer: AtomicInteger?) {

        Log.e("ssr", " f=====999")
        val allFiles = p.listFiles()
        if (allFiles != null) {
            for (f in allFiles) {
                // A new list per entry means insertMedia runs once for every entry, with an empty
                // list for folders and .nomedia files.
                val mediums = ArrayList<Medium>()
                if (f.isFile) {
                    val title = f.name
                    val parentPath = f.parent
                    val path = f.absolutePath
                    val lastModifyTime = f.lastModified()
                    val fileSize = f.length()

                    // The first matching test wins, in the order image 1, video 2, audio 8,
                    // document 16, and anything else gets 32.
                    val medType =
                        if (FileTypes.isImage(path)) 1 else if (FileTypes.isVideo(path)) 2 else if (FileTypes.isAudio(
                                path
                            )
                        ) 8 else if (FileTypes.isDocument(path)) 16 else 32;
                    // ".nomedia" marker files are logged and never stored.
                    if (f.name != ".nomedia") {
                        mediums.add(
                            Medium(
                                null,
                                title,
                                f.absolutePath,
                                parentPath,
                                lastModifyTime,
                                lastModifyTime,
                                fileSize,
                                medType,
                                0,
                                false,
                                0,
                                "")
                        )
                    } else {
                        Logger.log("file name:" + f.name)
                    }
                } else if (f.isDirectory) {
                    // The recursion goes one call level deeper for each nested folder.
                    scanDirectory(f, integer)
                }
                insertMedia(mediums)
            }
        }
    }

    /**
     * Queries MediaStore's Files table for rows whose MIME type starts with one of five prefixes.
     * It inserts each row on its own with a retry and registers its folder through addFolder, then
     * reloads every list.
     */
    private fun scanMediaAllFiles() {
        GlobalScope.launch(dispatcher) {
            val uri = MediaStore.Files.getContentUri("external")
            val list = ArrayList<String>()
            list.add("image%")
            list.add("video%")
            list.add("audio%")
            list.add("application%")
            list.add("text%")
            val contentResolver = context!!.contentResolver
            // The five placeholders are bound in order to the five patterns, so "image/jpeg"
            // matches "image%". Rows with a null MIME type match none of them.
            val _selection = "${MediaStore.Files.FileColumns.MIME_TYPE} LIKE ? OR ${MediaStore.Files.FileColumns.MIME_TYPE} LIKE ? OR ${MediaStore.Files.FileColumns.MIME_TYPE} LIKE ? OR ${MediaStore.Files.FileColumns.MIME_TYPE} LIKE ? OR ${MediaStore.Files.FileColumns.MIME_TYPE} LIKE ?"
            val _selectArgs = list.toTypedArray()
            val cursor: Cursor? =
                contentResolver.query(
                    uri,
                    null,
                    _selection,
                    _selectArgs,
                    null
                )

            val startStamp = System.currentTimeMillis()
            if (cursor == null) {
                return@launch
            }
            val mediaIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val mediaMimeTypeIndex =
                cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
            val mediaPathIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
            val mediaSizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
            val mediaDateModifyIndex = cursor.getColumnIndexOrThrow(
                MediaStore.Files.FileColumns.DATE_MODIFIED
            )
            val mediaDisplayNameIndex = cursor.getColumnIndexOrThrow(
                MediaStore.Files.FileColumns.DISPLAY_NAME
            )
            val mediaTitleIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE)

            while (cursor.moveToNext()) {
                try {
                    val path = cursor.getString(mediaPathIndex)
                    val mimeType = cursor.getString(mediaMimeTypeIndex)
                    val name = cursor.getString(mediaDisplayNameIndex)
                    val title = cursor.getString(mediaTitleIndex)
                    val id = cursor.getInt(mediaIdIndex)
                    val size = cursor.getLong(mediaSizeIndex)

                    var fileModify = cursor.getLong(mediaDateModifyIndex) * 1000L
                    if (fileModify <= 315504000000L) {
                        try {
                            val file = File(path)
                            fileModify = file.lastModified()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    val folder = path.substring(0, path.lastIndexOf("/"));
                    // The type comes from the path through FileTypes, not from the MIME type that
                    // matched the query.
                    val medType =
                        if (FileTypes.isImage(path)) 1 else if (FileTypes.isVideo(
                                path
                            )
                        ) 2 else if (FileTypes.isAudio(path)) 8 else if (FileTypes.isDocument(
                                path
                            )
                        ) 16 else 32;
                    val medium = when {
                        size == 0L -> {
                            Logger.log("path:$path size == 0")
                            continue;
                        }
                        else -> Medium(
                            null,
                            title,
                            path,
                            folder,
                            fileModify,
                            fileModify,
                            size,
                            medType,
                            0,
                            false,
                            0L,
                            ""
                        )
                    }
                    Logger.log("scanFile $medium $mimeType")
                    // Per-row inserts take the provider lock once per file, so other inserters
                    // wait between rows rather than for the whole cursor.
                    insertMediumWithRetry(medium)
                    // Registers the file's folder; an exception here skips only this row's
                    // registration.
                    addFolder(context!!, folder)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            cursor.close()
            Logger.log("scanAllFiles finish:${(System.currentTimeMillis() - startStamp) / 1000}s")

            // The cursor is closed before reloadAllData posts every list from the database.
            reloadAllData()
        }
    }
}
