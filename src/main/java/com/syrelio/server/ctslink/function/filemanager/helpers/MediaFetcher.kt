package com.syrelio.server.ctslink.function.filemanager.helpers

import android.content.Context
import android.provider.MediaStore
import com.syrelio.server.ctslink.function.filemanager.models.Medium
import common.base.app.core.feature.files.type.FileTypes
import java.io.File

/** Reads the media files of a folder from disk, and the folders MediaStore knows media in. */
class MediaFetcher(private val context: Context) {

    /**
     * The pictures, videos, audio files and documents directly inside [path] (no subfolders,
     * no hidden or empty files). Each file's size is added to [fileSizes] and the folder's count
     * to [folderMediaCount]; the folder is added to [folders] when it holds media.
     */
    fun getFilesFrom(
        path: String, isPickImage: Boolean, isPickVideo: Boolean, getProperSize: Boolean,
        getProperDateTaken: Boolean, includeDocuments: Boolean, folders: ArrayList<String>,
        favoritesOnly: Boolean, folderMediaCount: HashMap<String, Long>, fileSizes: HashMap<String, Long>,
    ): ArrayList<Medium> {
        val media = ArrayList<Medium>()
        val files = File(path).listFiles() ?: return media
        for (file in files) {
            if (!file.isFile || file.name.startsWith(".") || file.length() == 0L) continue
            val p = file.absolutePath
            val type = when {
                FileTypes.isImage(p) -> Medium.TYPE_IMAGE
                FileTypes.isVideo(p) -> Medium.TYPE_VIDEO
                FileTypes.isAudio(p) -> Medium.TYPE_AUDIO
                includeDocuments && FileTypes.isDocument(p) -> Medium.TYPE_DOCUMENT
                else -> continue
            }
            if (isPickImage && type != Medium.TYPE_IMAGE || isPickVideo && type != Medium.TYPE_VIDEO) continue
            val modified = file.lastModified()
            media.add(Medium(null, file.name, p, path, modified, modified, file.length(), type, 0, false, 0L, ""))
            fileSizes[p] = file.length()
        }
        if (media.isNotEmpty() && !folders.contains(path)) folders.add(path)
        folderMediaCount[path] = media.size.toLong()
        return media
    }

    /** The distinct parent folders of every file MediaStore lists. */
    fun getFoldersToScan(): ArrayList<String> {
        val folders = LinkedHashSet<String>()
        try {
            context.contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                arrayOf(MediaStore.Files.FileColumns.DATA), null, null, null
            )?.use { c ->
                while (c.moveToNext()) {
                    val p = c.getString(0) ?: continue
                    val parent = File(p).parent ?: continue
                    folders.add(parent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ArrayList(folders)
    }
}
