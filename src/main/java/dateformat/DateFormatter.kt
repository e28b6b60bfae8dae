package dateformat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A file's time as text, e.g. 2024-05-01 13:45. */
object DateFormatter {
    @JvmStatic
    fun format(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(time))
}
