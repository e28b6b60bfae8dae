package com.syrelio.server.ctslink.function.filemanager.extensions

import android.content.Context
import android.media.MediaScannerConnection
import android.provider.MediaStore
import app.module.main.core.function.filemanager.dao.DirectoryDao
import app.module.main.core.function.filemanager.dao.MediaDao
import com.syrelio.server.ctslink.function.filemanager.databases.CleanDatabase
import com.syrelio.server.ctslink.function.filemanager.models.Medium
import common.base.app.core.feature.files.model.AlbumCover
import common.base.app.core.feature.files.model.Directory
import java.io.File

/**
 * The file index's settings (SharedPreferences "file_config"): the folders to include besides the
 * scanned ones, the OTG volume, and flags that ask for exact sizes / dates per folder (none set
 * by default, so the file system's values are used).
 */
class FileConfig(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("file_config", Context.MODE_PRIVATE)

    val includedFolders: MutableSet<String> get() = HashSet(prefs.getStringSet("included_folders", emptySet())!!)
    val tempFolderPath: String get() = prefs.getString("temp_folder_path", "")!!
    val albumCovers: ArrayList<AlbumCover> get() = ArrayList()
    val mediaFlags: Int get() = prefs.getInt("media_flags", 0)

    fun getFolderMediaFlags(path: String): Int = prefs.getInt("media_flags_$path", 0)

    fun getFolderExtraFlags(path: String): Int = prefs.getInt("extra_flags_$path", 0)

    fun setOtgHandled(handled: Boolean) = prefs.edit().putBoolean("otg_handled", handled).apply()

    fun setOtgPath(path: String) = prefs.edit().putString("otg_path", path).apply()

    fun addIncludedFolder(path: String) {
        prefs.edit().putStringSet("included_folders", includedFolders.apply { add(path) }).apply()
    }

    /** Values are read from the preferences on each access, so there is nothing cached to drop. */
    fun reload() {}
}

fun getDb(context: Context) = FileConfig(context)

fun fileConfig(context: Context) = FileConfig(context)

fun getDirectoryDao(context: Context): DirectoryDao = CleanDatabase.getDatabase(context).directoryDao()

fun getMediaDao(context: Context): MediaDao = CleanDatabase.getDatabase(context).mediaDao()

/** The folders stored in the index, handed to callback on the calling thread. */
fun getCachedDirectories(context: Context, getVideosOnly: Boolean, getImagesOnly: Boolean, callback: (ArrayList<Directory>) -> Unit) {
    callback(ArrayList(getMediaDao(context).getAll()))
}

/** Drops folders that no longer exist and hidden ones. */
fun filterDirectories(context: Context, dirs: ArrayList<Directory>): ArrayList<Directory> =
    ArrayList(dirs.filter { it.isRecycleBin() || (File(it.path).isDirectory && !File(it.path).name.startsWith(".")) })

fun createDirectoryFromMedia(
    context: Context, path: String, media: ArrayList<Medium>, albumCovers: ArrayList<AlbumCover>,
    hiddenString: String, includedFolders: MutableSet<String>, getProperFileSize: Boolean, noMediaFolders: ArrayList<String>,
): Directory {
    val name = File(path).name
    val size = media.sumOf { it.size }
    val cover = albumCovers.firstOrNull { it.path == path }?.tmb ?: getCoverMedia(context, media, path, name, size)
    val types = media.fold(0) { acc, m -> acc or m.type }
    return Directory(
        null, path, cover, name, media.size, media.maxOfOrNull { it.modified } ?: 0L,
        media.maxOfOrNull { it.taken } ?: 0L, size, 1, types, ""
    )
}

/** The newest file of the folder, shown as its cover. */
fun getCoverMedia(context: Context, media: List<Medium>, path: String, name: String, size: Long): String =
    media.maxByOrNull { it.modified }?.path ?: ""

fun updateDirectory(context: Context, directory: Directory) {
    getMediaDao(context).insertDirectory(directory)
}

/** The indexed files of one folder, handed to callback on the calling thread. */
fun getMediaFromDirectory(context: Context, path: String, isPickImage: Boolean, isPickVideo: Boolean, callback: (ArrayList<Medium>) -> Unit) {
    val dao = getDirectoryDao(context)
    val out = ArrayList<Medium>()
    listOf(Medium.TYPE_IMAGE, Medium.TYPE_VIDEO, Medium.TYPE_AUDIO, Medium.TYPE_DOCUMENT, Medium.TYPE_OTHER)
        .flatMap { dao.getMediaByType(it) }.filterTo(out) { it.parentPath == path }
    callback(out)
}

/** Adds an indexed folder row for path when there is none yet. */
fun addFolder(context: Context, path: String) {
    val dao = getMediaDao(context)
    if (dao.getAll().none { it.path == path }) {
        val name = File(path).name
        dao.insertDirectory(Directory(null, path, "", name, 0, File(path).lastModified(), 0L, 0L, 1, 0, ""))
    }
}

/** Removes the file at path from the index. */
fun removeMediaEntry(context: Context, path: String) {
    CleanDatabase.getDatabase(context).openHelper.writableDatabase
        .delete("media", "full_path = ?", arrayOf(path))
}

/** Asks MediaStore to rescan path, so it forgets files deleted there. */
fun scanPath(context: Context, path: String) {
    MediaScannerConnection.scanFile(context.applicationContext, arrayOf(path), null, null)
}

/** Deletes the folder at path when it is empty, and its index row. */
fun deleteEmptyDirectory(context: Context, path: String) {
    val dir = File(path)
    if (dir.isDirectory && dir.list().isNullOrEmpty() && dir.delete()) {
        getMediaDao(context).deleteDirPath(path)
    }
}

/** Deletes the file at path from disk, from the index and from MediaStore. */
fun deleteFile(context: Context, path: String) {
    val file = File(path)
    if (file.exists()) file.delete()
    removeMediaEntry(context, path)
    try {
        context.contentResolver.delete(
            MediaStore.Files.getContentUri("external"), MediaStore.Files.FileColumns.DATA + " = ?", arrayOf(path)
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
