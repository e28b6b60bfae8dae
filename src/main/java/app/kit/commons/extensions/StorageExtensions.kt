package app.kit.commons.extensions

import android.content.Context
import android.os.Environment
import util.FileSizeFormatter

/** The size as text, e.g. 1.5MB. */
fun Long.formatSize(): String = FileSizeFormatter.format(this)

/** The primary shared storage, without a trailing "/". */
fun getInternalStoragePath(context: Context): String =
    Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')

/** The first removable volume (SD card), or "" when there is none. */
fun getSdCardPath(context: Context): String =
    context.getExternalFilesDirs(null).drop(1).firstOrNull { it != null }
        ?.absolutePath?.substringBefore("/Android/")?.trimEnd('/') ?: ""

/** The roots of all mounted shared-storage volumes. */
fun getStorageDirectories(context: Context): Array<String> =
    context.getExternalFilesDirs(null).filterNotNull()
        .map { it.absolutePath.substringBefore("/Android/") }.distinct().toTypedArray()
