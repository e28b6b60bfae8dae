package com.syrelio.server.ctslink.function.filemanager.models

/**
 * One file of the media index: a row of the `media` table of CleanDatabase (columns id, filename,
 * full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite,
 * deleted_ts, file_md5). Types: 1 image, 2 video, 8 audio, 16 document, 32 other.
 */
data class Medium(
    var id: Long?,
    var name: String,
    var path: String,
    var parentPath: String,
    var modified: Long,
    var taken: Long,
    var size: Long,
    var type: Int,
    var videoDuration: Int,
    var isFavorite: Boolean,
    var deletedTS: Long,
    var md5: String,
) {
    fun isImage() = type == TYPE_IMAGE

    fun isVideo() = type == TYPE_VIDEO

    fun isAudio() = type == TYPE_AUDIO

    fun isDoc() = type == TYPE_DOCUMENT

    companion object {
        const val TYPE_IMAGE = 1
        const val TYPE_VIDEO = 2
        const val TYPE_AUDIO = 8
        const val TYPE_DOCUMENT = 16
        const val TYPE_OTHER = 32
    }
}
