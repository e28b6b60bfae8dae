/*
 * Concrete CleanDatabase that creates its DAOs lazily, defines the media and directories schema,
 * and checks a database file against that schema. createOpenHelper wires a RoomOpenHelper delegate
 * that Room calls at set points: createAllTables and onCreate for a new file, dropAllTables during
 * destructive migration, onValidateSchema after creation or migration, and onOpen each time the
 * file opens. The identity hash written into room_master_table at creation is compared on open
 * with the strings passed to RoomOpenHelper, and a mismatch stops the open. clearAllTables and the
 * invalidation tracker cover the same two tables.
 */
package com.syrelio.server.ctslink.function.filemanager.databases;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.module.main.core.function.filemanager.dao.DirectoryDao;
import app.module.main.core.function.filemanager.dao.DirectoryDaoImpl;
import app.module.main.core.function.filemanager.dao.MediaDao;
import app.module.main.core.function.filemanager.dao.MediaDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class CleanDatabase_Impl extends CleanDatabase {
    /**
     * Created on first request and then reused; volatile lets the unlocked checks in the getters
     * see an instance published under the lock.
     */
    public volatile DirectoryDao _directoryDao;
    public volatile MediaDao _mediaDao;

    @Override
    public DirectoryDao directoryDao() {
        DirectoryDao directoryDao;
        // The fast path reads the field without locking; the synchronized block checks again, so
        // concurrent first calls still create one DirectoryDaoImpl for this database.
        if (this._directoryDao != null) {
            return this._directoryDao;
        }
        synchronized (this) {
            if (this._directoryDao == null) {
                this._directoryDao = new DirectoryDaoImpl(this);
            }
            directoryDao = this._directoryDao;
        }
        return directoryDao;
    }

    @Override
    public MediaDao mediaDao() {
        MediaDao mediaDao;
        // Same double-checked creation as directoryDao, locked on the same monitor.
        if (this._mediaDao != null) {
            return this._mediaDao;
        }
        synchronized (this) {
            if (this._mediaDao == null) {
                this._mediaDao = new MediaDaoImpl(this);
            }
            mediaDao = this._mediaDao;
        }
        return mediaDao;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the database was built to allow main-thread
        // queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        // Both deletes share one transaction: if either throws, endTransaction runs without the
        // success mark and neither table is emptied.
        super.beginTransaction();
        try {
            db.execSQL("DELETE FROM `media`");
            db.execSQL("DELETE FROM `directories`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Empty shadow-table and view maps; writes to media or directories notify observers
        // registered for those table names.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "media", "directories");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1; the two strings after the delegate are the
        // identity hash and the legacy hash that Room compares with the stored one.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // full_path uses NOCASE collation and the unique index below inherits it, so
                // /sdcard/A.jpg and /sdcard/a.jpg count as the same path and the second insert
                // violates the index.
                db.execSQL("CREATE TABLE IF NOT EXISTS `media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `filename` TEXT NOT NULL, `full_path` TEXT NOT NULL COLLATE NOCASE, `parent_path` TEXT NOT NULL, `last_modified` INTEGER NOT NULL, `date_taken` INTEGER NOT NULL, `size` INTEGER NOT NULL, `type` INTEGER NOT NULL, `video_duration` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `deleted_ts` INTEGER NOT NULL, `file_md5` TEXT NOT NULL)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_media_full_path` ON `media` (`full_path`)");
                // Directory paths are unique under binary collation, so unlike media, /DCIM and
                // /dcim are two separate rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `directories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `filename` TEXT NOT NULL, `media_count` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL, `date_taken` INTEGER NOT NULL, `size` INTEGER NOT NULL, `location` INTEGER NOT NULL, `media_types` INTEGER NOT NULL, `sort_value` TEXT NOT NULL)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_directories_path` ON `directories` (`path`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that RoomOpenHelper reads back on every open; INSERT OR
                // REPLACE keeps a single row at id 42.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7497e4283040154dd393bd6245fad0a7')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Called when a destructive migration discards the data; callbacks are told only
                // after both tables are gone.
                db.execSQL("DROP TABLE IF EXISTS `media`");
                db.execSQL("DROP TABLE IF EXISTS `directories`");
                if (CleanDatabase_Impl.this.mCallbacks != null) {
                    int _size = CleanDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) CleanDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (CleanDatabase_Impl.this.mCallbacks != null) {
                    int _size = CleanDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) CleanDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set and the invalidation tracker initialized before user callbacks
                // run, so an onOpen callback can already query and observe.
                CleanDatabase_Impl.this.mDatabase = db;
                CleanDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (CleanDatabase_Impl.this.mCallbacks != null) {
                    int _size = CleanDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) CleanDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // Room's standard post-migration step; neither table here is FTS, so this schema
                // has no such triggers to remove.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column takes the name, type, not-null flag, primary key position (1 for id,
                // 0 otherwise) and default value; id alone is nullable, as an INTEGER PRIMARY KEY.
                HashMap<String, TableInfo.Column> _columnsMedia = new HashMap<>(12);
                _columnsMedia.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsMedia.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, 1));
                _columnsMedia.put("full_path", new TableInfo.Column("full_path", "TEXT", true, 0, null, 1));
                _columnsMedia.put("parent_path", new TableInfo.Column("parent_path", "TEXT", true, 0, null, 1));
                _columnsMedia.put("last_modified", new TableInfo.Column("last_modified", "INTEGER", true, 0, null, 1));
                _columnsMedia.put("date_taken", new TableInfo.Column("date_taken", "INTEGER", true, 0, null, 1));
                _columnsMedia.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                _columnsMedia.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsMedia.put("video_duration", new TableInfo.Column("video_duration", "INTEGER", true, 0, null, 1));
                _columnsMedia.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, 1));
                _columnsMedia.put("deleted_ts", new TableInfo.Column("deleted_ts", "INTEGER", true, 0, null, 1));
                _columnsMedia.put("file_md5", new TableInfo.Column("file_md5", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysMedia = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesMedia = new HashSet<>(1);
                _indicesMedia.add(new TableInfo.Index("index_media_full_path", true, Arrays.asList("full_path")));
                TableInfo _infoMedia = new TableInfo("media", _columnsMedia, _foreignKeysMedia, _indicesMedia);
                // TableInfo.read collects columns, foreign keys and indices from the open file, so
                // an extra column, a changed type or a missing index makes equals fail.
                TableInfo _existingMedia = TableInfo.read(db, "media");
                if (!_infoMedia.equals(_existingMedia)) {
                    // The message lists the expected and found tables; media is checked first, so
                    // directories is not checked once media fails.
                    return new RoomOpenHelper.ValidationResult(false, "media(com.syrelio.server.ctslink.function.filemanager.models.Medium).\n Expected:\n" + _infoMedia + "\n Found:\n" + _existingMedia);
                }
                HashMap<String, TableInfo.Column> _columnsDirectories = new HashMap<>(11);
                _columnsDirectories.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsDirectories.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                _columnsDirectories.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
                _columnsDirectories.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, 1));
                _columnsDirectories.put("media_count", new TableInfo.Column("media_count", "INTEGER", true, 0, null, 1));
                _columnsDirectories.put("last_modified", new TableInfo.Column("last_modified", "INTEGER", true, 0, null, 1));
                _columnsDirectories.put("date_taken", new TableInfo.Column("date_taken", "INTEGER", true, 0, null, 1));
                _columnsDirectories.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                _columnsDirectories.put("location", new TableInfo.Column("location", "INTEGER", true, 0, null, 1));
                _columnsDirectories.put("media_types", new TableInfo.Column("media_types", "INTEGER", true, 0, null, 1));
                _columnsDirectories.put("sort_value", new TableInfo.Column("sort_value", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysDirectories = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesDirectories = new HashSet<>(1);
                _indicesDirectories.add(new TableInfo.Index("index_directories_path", true, Arrays.asList("path")));
                TableInfo _infoDirectories = new TableInfo("directories", _columnsDirectories, _foreignKeysDirectories, _indicesDirectories);
                TableInfo _existingDirectories = TableInfo.read(db, "directories");
                if (!_infoDirectories.equals(_existingDirectories)) {
                    return new RoomOpenHelper.ValidationResult(false, "directories(com.syrelio.server.ctslink.function.filemanager.models.Directory).\n Expected:\n" + _infoDirectories + "\n Found:\n" + _existingDirectories);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7497e4283040154dd393bd6245fad0a7", "640754fdeb390951d1912b98610d273e")).build());
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation declares, which Room
        // matches against the converters given to the builder.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(MediaDao.class, MediaDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(DirectoryDao.class, DirectoryDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
