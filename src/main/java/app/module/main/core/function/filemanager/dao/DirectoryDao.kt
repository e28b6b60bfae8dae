package app.module.main.core.function.filemanager.dao

import com.syrelio.server.ctslink.function.filemanager.models.Medium

/** Queries on the `media` table of CleanDatabase (the name is the app's own). */
interface DirectoryDao {
    fun getMediaByType(type: Int): List<Medium>

    fun insertAll(media: List<Medium>)

    fun insertMedium(medium: Medium)

    fun deleteMedia(vararg media: Medium)

    /** Files that share their size with another file: the only ones that can be duplicates. */
    fun getDuplicateCandidates(): List<Medium>

    /** Files of 10 MB and more. */
    fun getLargeMedia(): List<Medium>

    /** Pictures under 100 KB. */
    fun getSmallPhotoMedia(): List<Medium>

    fun getDownloadMedia(): List<Medium>

    fun getApkMedia(): List<Medium>
}
