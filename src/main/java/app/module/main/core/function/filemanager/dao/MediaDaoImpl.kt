package app.module.main.core.function.filemanager.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import common.base.app.core.feature.files.model.Directory

/** Hand-written DAO of the `directories` table (what Room's compiler would generate); all SQL takes parameters. */
class MediaDaoImpl(private val db: RoomDatabase) : MediaDao {

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }

    private fun read(c: Cursor) = Directory(
        c.getLong(c.getColumnIndexOrThrow("id")),
        c.getString(c.getColumnIndexOrThrow("path")),
        c.getString(c.getColumnIndexOrThrow("thumbnail")),
        c.getString(c.getColumnIndexOrThrow("filename")),
        c.getInt(c.getColumnIndexOrThrow("media_count")),
        c.getLong(c.getColumnIndexOrThrow("last_modified")),
        c.getLong(c.getColumnIndexOrThrow("date_taken")),
        c.getLong(c.getColumnIndexOrThrow("size")),
        c.getInt(c.getColumnIndexOrThrow("location")),
        c.getInt(c.getColumnIndexOrThrow("media_types")),
        c.getString(c.getColumnIndexOrThrow("sort_value")),
    )

    override fun getAll(): List<Directory> {
        val out = ArrayList<Directory>()
        db.query("SELECT * FROM directories", arrayOf()).use { c -> while (c.moveToNext()) out.add(read(c)) }
        return out
    }

    override fun insertDirectory(directory: Directory) {
        val v = ContentValues().apply {
            put("path", directory.path)
            put("thumbnail", directory.cover)
            put("filename", directory.name)
            put("media_count", directory.mediaCount)
            put("last_modified", directory.modified)
            put("date_taken", directory.taken)
            put("size", directory.size)
            put("location", directory.location)
            put("media_types", directory.types)
            put("sort_value", directory.sortValue)
        }
        db.openHelper.writableDatabase.insert("directories", SQLiteDatabase.CONFLICT_REPLACE, v)
    }

    override fun deleteDirPath(path: String) {
        db.openHelper.writableDatabase.delete("directories", "path = ?", arrayOf(path))
    }
}
