package app.module.main.core.function.filemanager.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import com.syrelio.server.ctslink.function.filemanager.models.Medium

/** Hand-written DAO of the `media` table (what Room's compiler would generate); all SQL takes parameters. */
class DirectoryDaoImpl(private val db: RoomDatabase) : DirectoryDao {

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()

        private const val SELECT = "SELECT * FROM media WHERE deleted_ts = 0"
    }

    private fun query(sql: String, vararg args: Any?): List<Medium> {
        val out = ArrayList<Medium>()
        db.query(sql, args).use { c -> while (c.moveToNext()) out.add(read(c)) }
        return out
    }

    private fun read(c: Cursor) = Medium(
        c.getLong(c.getColumnIndexOrThrow("id")),
        c.getString(c.getColumnIndexOrThrow("filename")),
        c.getString(c.getColumnIndexOrThrow("full_path")),
        c.getString(c.getColumnIndexOrThrow("parent_path")),
        c.getLong(c.getColumnIndexOrThrow("last_modified")),
        c.getLong(c.getColumnIndexOrThrow("date_taken")),
        c.getLong(c.getColumnIndexOrThrow("size")),
        c.getInt(c.getColumnIndexOrThrow("type")),
        c.getInt(c.getColumnIndexOrThrow("video_duration")),
        c.getInt(c.getColumnIndexOrThrow("is_favorite")) != 0,
        c.getLong(c.getColumnIndexOrThrow("deleted_ts")),
        c.getString(c.getColumnIndexOrThrow("file_md5")),
    )

    private fun values(m: Medium) = ContentValues().apply {
        if (m.id != null) put("id", m.id)
        put("filename", m.name)
        put("full_path", m.path)
        put("parent_path", m.parentPath)
        put("last_modified", m.modified)
        put("date_taken", m.taken)
        put("size", m.size)
        put("type", m.type)
        put("video_duration", m.videoDuration)
        put("is_favorite", if (m.isFavorite) 1 else 0)
        put("deleted_ts", m.deletedTS)
        put("file_md5", m.md5)
    }

    override fun getMediaByType(type: Int) = query("$SELECT AND type = ? ORDER BY last_modified DESC", type)

    override fun insertAll(media: List<Medium>) {
        if (media.isEmpty()) return
        db.runInTransaction {
            val w = db.openHelper.writableDatabase
            media.forEach { w.insert("media", SQLiteDatabase.CONFLICT_REPLACE, values(it)) }
        }
    }

    override fun insertMedium(medium: Medium) {
        db.openHelper.writableDatabase.insert("media", SQLiteDatabase.CONFLICT_REPLACE, values(medium))
    }

    override fun deleteMedia(vararg media: Medium) {
        val w = db.openHelper.writableDatabase
        media.forEach { w.delete("media", "full_path = ?", arrayOf(it.path)) }
    }

    override fun getDuplicateCandidates() = query(
        "$SELECT AND size > 0 AND size IN (SELECT size FROM media WHERE deleted_ts = 0 GROUP BY size HAVING COUNT(*) > 1)"
    )

    override fun getLargeMedia() = query("$SELECT AND size >= ? ORDER BY size DESC", 10L * 1024 * 1024)

    override fun getSmallPhotoMedia() = query("$SELECT AND type = 1 AND size < ?", 100L * 1024)

    override fun getDownloadMedia() = query("$SELECT AND parent_path LIKE ?", "%/Download%")

    override fun getApkMedia() = query("$SELECT AND full_path LIKE ?", "%.apk")
}
