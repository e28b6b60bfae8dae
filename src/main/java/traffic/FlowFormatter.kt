package traffic

import java.util.Locale

/** Formats a byte count as data usage, e.g. "0MB", "12.5MB", "1.2GB". */
object FlowFormatter {
    fun format(bytes: Long, withDecimal: Boolean): String {
        val mb = bytes.coerceAtLeast(0) / (1024.0 * 1024.0)
        return when {
            mb >= 1024 -> String.format(Locale.US, if (withDecimal) "%.1fGB" else "%.0fGB", mb / 1024)
            mb >= 1 -> String.format(Locale.US, if (withDecimal) "%.1fMB" else "%.0fMB", mb)
            bytes > 0 -> String.format(Locale.US, if (withDecimal) "%.1fKB" else "%.0fKB", bytes / 1024.0)
            else -> "0MB"
        }
    }
}
