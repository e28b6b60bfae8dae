package util

import android.content.Context
import android.content.pm.PackageManager
import java.util.Locale

/**
 * Byte counts as text with a unit (B, KB, MB, GB, TB; 1 KB = 1024 B). withDecimal keeps one
 * decimal place ("1.5MB"); without it the number is rounded ("2MB").
 */
object FileSizeFormatter {

    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    /** [number, unit], e.g. ["1.5", "MB"]. */
    fun splitSize(size: Long, withDecimal: Boolean): Array<String> {
        var value = if (size < 0) 0.0 else size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        val number = if (withDecimal && unit > 0) {
            String.format(Locale.US, "%.1f", value)
        } else {
            Math.round(value).toString()
        }
        return arrayOf(number, UNITS[unit])
    }

    @JvmStatic
    @JvmOverloads
    fun formatSize(size: Long, withDecimal: Boolean): String = format(size, withDecimal)

    @JvmStatic @JvmOverloads
    fun format(size: Long, withDecimal: Boolean = true): String {
        val parts = splitSize(size, withDecimal)
        return parts[0] + parts[1]
    }

    fun isAppInstalled(context: Context, packageName: String): Boolean =
        try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
}
