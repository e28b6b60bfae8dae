package app.main.base.core.function.video

/** One video on the device; [checked] is its selection for deleting. */
class VideoItem(
    val id: Long,
    val path: String,
    val name: String,
    val size: Long,
    val duration: Long,
    val dateModified: Long,
    var checked: Boolean = true,
)

/** Result of a video scan: total size and the videos grouped by day (newest first). */
class VideoCleanBean(
    val totalSize: Long,
    val groups: Map<String, List<VideoItem>>,
)
