package common.base.app.core.feature.files.tools

import java.io.File
import java.security.MessageDigest

/** Content hash of a file (MD5, hex); null when the file cannot be read. */
object Hashing {
    @JvmStatic
    fun md5(file: File): String? {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            file.inputStream().use { input ->
                val buf = ByteArray(64 * 1024)
                while (true) {
                    val n = input.read(buf)
                    if (n <= 0) break
                    digest.update(buf, 0, n)
                }
            }
            digest.digest().joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            null
        }
    }
}
