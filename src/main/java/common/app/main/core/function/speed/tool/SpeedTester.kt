package common.app.main.core.function.speed.tool

import com.renterex.server.ctseasy.App
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

/** One transfer: speed in KB/s ("" when it failed), its time in ms, state 1 = done, 0 = failed. */
data class SpeedBean(val speed: String, val time: Long, val state: Int)

/** Download and upload over plain HTTP, timed. */
object SpeedTester {
    /** The file upload() sends. */
    fun uploadFilePath(): String = File(App.getContext().filesDir, "upload_test_file").absolutePath

    fun download(path: String, url: String): SpeedBean = measure {
        val conn = URL(url).openConnection() as HttpURLConnection
        try {
            conn.connectTimeout = 5000
            conn.readTimeout = 10000
            conn.inputStream.use { input -> File(path).outputStream().use { input.copyTo(it) } }
        } finally {
            conn.disconnect()
        }
    }

    fun upload(file: File, url: String): SpeedBean = measure {
        val conn = URL(url).openConnection() as HttpURLConnection
        try {
            conn.connectTimeout = 5000
            conn.readTimeout = 10000
            conn.doOutput = true
            conn.requestMethod = "POST"
            val bytes = conn.outputStream.use { out -> file.inputStream().use { it.copyTo(out) } }
            if (conn.responseCode !in 200..299) throw java.io.IOException("HTTP ${conn.responseCode}")
            bytes
        } finally {
            conn.disconnect()
        }
    }

    private inline fun measure(transfer: () -> Long): SpeedBean {
        val start = System.currentTimeMillis()
        return try {
            val bytes = transfer()
            val ms = (System.currentTimeMillis() - start).coerceAtLeast(1)
            SpeedBean(String.format(Locale.US, "%.1f", bytes * 1000.0 / 1024 / ms), ms, 1)
        } catch (e: Exception) {
            SpeedBean("", System.currentTimeMillis() - start, 0)
        }
    }
}
