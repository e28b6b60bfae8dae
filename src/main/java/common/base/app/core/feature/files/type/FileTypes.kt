package common.base.app.core.feature.files.type

/** File kind by extension. */
object FileTypes {
    private val images = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif")
    private val videos = setOf("mp4", "3gp", "mkv", "avi", "mov", "webm", "flv", "wmv", "m4v")
    private val audios = setOf("mp3", "wav", "aac", "m4a", "ogg", "flac", "amr", "wma")
    private val documents = setOf("txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "wps", "csv", "rtf")

    private fun ext(path: String) = path.substringAfterLast('.', "").lowercase()

    @JvmStatic
    fun isImage(path: String) = ext(path) in images

    @JvmStatic
    fun isVideo(path: String) = ext(path) in videos

    @JvmStatic
    fun isAudio(path: String) = ext(path) in audios

    @JvmStatic
    fun isDocument(path: String) = ext(path) in documents
}
