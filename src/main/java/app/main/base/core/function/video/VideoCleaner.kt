package app.main.base.core.function.video

import android.content.ContentUris
import android.content.Context
import android.media.MediaScannerConnection
import android.provider.MediaStore
import com.renterex.server.ctseasy.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Video scan and delete over MediaStore. Type [TYPE_VIDEO] (16) is every video, [TYPE_SHORT_VIDEO]
 * (17) the ones shorter than a minute. The last scan of each type is kept with its selection.
 */
class VideoCleaner private constructor() {

    companion object {
        const val TYPE_VIDEO = 16
        const val TYPE_SHORT_VIDEO = 17
        private const val SHORT_VIDEO_MS = 60_000L

        @JvmStatic
        val instance: VideoCleaner by lazy { VideoCleaner() }
    }

    private val scanned = HashMap<Int, List<VideoItem>>()

    private fun items(type: Int): List<VideoItem> = synchronized(scanned) { scanned[type] ?: emptyList() }

    fun isSelected(type: Int): Boolean = items(type).any { it.checked }

    fun getSelectedSize(type: Int): Long = items(type).filter { it.checked }.sumOf { it.size }

    fun clearSelection(type: Int) {
        items(type).forEach { it.checked = false }
    }

    suspend fun loadVideoInfo(type: Int): VideoCleanBean = withContext(Dispatchers.IO) {
        val list = queryVideos(App.getInstance(), type)
        synchronized(scanned) { scanned[type] = list }
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val groups = LinkedHashMap<String, MutableList<VideoItem>>()
        list.sortedByDescending { it.dateModified }.forEach {
            groups.getOrPut(day.format(Date(it.dateModified))) { ArrayList() }.add(it)
        }
        VideoCleanBean(list.sumOf { it.size }, groups)
    }

    /** Deletes the checked videos of [type] (file and MediaStore row); returns how many went. */
    suspend fun deleteSelected(type: Int, listener: FileDeleteListener?): Int = withContext(Dispatchers.IO) {
        val context = App.getInstance()
        var count = 0
        val paths = ArrayList<String>()
        for (item in items(type).filter { it.checked }) {
            val file = File(item.path)
            val removed = !file.exists() || file.delete()
            if (removed) {
                val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, item.id)
                try {
                    context.contentResolver.delete(uri, null, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                paths.add(item.path)
                listener?.onFileDeleted(item.path, item.size)
                count++
            }
        }
        if (paths.isNotEmpty()) {
            MediaScannerConnection.scanFile(context, paths.toTypedArray(), null, null)
        }
        count
    }

    private fun queryVideos(context: Context, type: Int): List<VideoItem> {
        val result = ArrayList<VideoItem>()
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATE_MODIFIED,
        )
        try {
            context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null
            )?.use { c ->
                while (c.moveToNext()) {
                    val path = c.getString(1) ?: continue
                    val file = File(path)
                    if (!file.exists()) continue
                    val size = if (c.getLong(3) > 0) c.getLong(3) else file.length()
                    val duration = c.getLong(4)
                    if (type == TYPE_SHORT_VIDEO && duration >= SHORT_VIDEO_MS) continue
                    // DATE_MODIFIED is in seconds.
                    val modified = if (c.getLong(5) > 0) c.getLong(5) * 1000 else file.lastModified()
                    result.add(VideoItem(c.getLong(0), path, c.getString(2) ?: file.name, size, duration, modified))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
