package utils

import android.os.Environment
import android.os.StatFs
import util.FileSizeFormatter

/** Space of the internal storage. */
class StorageInfo {
    companion object {
        /** Bytes in use on the internal storage (total minus available). */
        fun getSize(): Long {
            val stat = StatFs(Environment.getDataDirectory().path)
            return stat.totalBytes - stat.availableBytes
        }

        fun formatSize(size: Long): String = FileSizeFormatter.format(size)
    }
}
