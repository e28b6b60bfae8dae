package common.base.app.core.feature.files.model

/**
 * One folder of the media index: a row of the `directories` table of CleanDatabase (columns id,
 * path, thumbnail, filename, media_count, last_modified, date_taken, size, location, media_types,
 * sort_value). The subfolder counts are only kept in memory.
 */
data class Directory(
    var id: Long?,
    var path: String,
    var cover: String,
    var name: String,
    var mediaCount: Int,
    var modified: Long,
    var taken: Long,
    var size: Long,
    var location: Int,
    var types: Int,
    var sortValue: String,
    var subfoldersCount: Int = 0,
    var subfoldersMediaCount: Int = 0,
) {
    fun isRecycleBin() = path == RECYCLE_BIN

    companion object {
        const val RECYCLE_BIN = "recycle_bin"
    }
}
