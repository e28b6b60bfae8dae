package app.main.base.core.function.video

/** Told about each file a delete run removes, with its size in bytes. */
fun interface FileDeleteListener {
    fun onFileDeleted(path: String, size: Long)
}
