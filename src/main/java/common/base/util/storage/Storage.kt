package common.base.util.storage

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat

/**
 * Storage access: permission 1 is reading, 2 writing external storage; the last MediaStore row id
 * and modified date tell whether the media changed since the last scan.
 */
object Storage {
    @JvmStatic
    fun hasPermission(context: Context?, which: Int): Boolean {
        if (context == null) return false
        val perm = if (which == 2) Manifest.permission.WRITE_EXTERNAL_STORAGE else Manifest.permission.READ_EXTERNAL_STORAGE
        return ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun getStoragePath(context: Context): String = Environment.getExternalStorageDirectory().absolutePath

    @JvmStatic
    fun getLastMediaId(context: Context): Long = lastValue(context, MediaStore.Files.FileColumns._ID)

    @JvmStatic
    fun getLastMediaDateId(context: Context): Long = lastValue(context, MediaStore.Files.FileColumns.DATE_MODIFIED)

    private fun lastValue(context: Context, column: String): Long {
        return try {
            context.contentResolver.query(
                MediaStore.Files.getContentUri("external"), arrayOf(column), null, null, "$column DESC"
            )?.use { c -> if (c.moveToFirst()) c.getLong(0) else 0L } ?: 0L
        } catch (e: Exception) {
            0L
        }
    }
}
