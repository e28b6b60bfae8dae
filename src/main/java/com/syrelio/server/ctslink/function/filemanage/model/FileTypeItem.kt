package com.syrelio.server.ctslink.function.filemanage.model

/**
 * One row of the phone-lightening page: the category ("media_type_image", ...), the first two
 * files as previews (path and media type; -1 and "" when there is no second file), the total
 * size of the category and its number of files (of groups for duplicates).
 */
data class FileTypeItem(
    val mediaType: String,
    val path1: String,
    val type1: Int,
    val type2: Int,
    val path2: String,
    val totalSize: Long,
    val count: Int,
)
