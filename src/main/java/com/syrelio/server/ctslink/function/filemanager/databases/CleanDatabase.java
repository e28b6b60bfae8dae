/*
 * Room database exposing a DirectoryDao and a MediaDao, opened once per process through
 * Companion.getDatabase, which builds it on the first call and returns the shared instance
 * afterwards.
 */
package com.syrelio.server.ctslink.function.filemanager.databases;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.module.main.core.function.filemanager.dao.DirectoryDao;
import app.module.main.core.function.filemanager.dao.MediaDao;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class CleanDatabase extends RoomDatabase {
    /**
     * Volatile so that the unlocked null check in getDatabase sees a fully built database
     * published by another thread.
     */
    public static volatile CleanDatabase instance;
    public static final Companion Companion = new Companion(null);

    public static final CleanDatabase getInstance() {
        return instance;
    }

    public static final void setInstance(CleanDatabase instance) {
        CleanDatabase.instance = instance;
    }

    public abstract DirectoryDao directoryDao();

    public abstract MediaDao mediaDao();

    /** Static form for Kotlin callers. */
    public static CleanDatabase getDatabase(android.content.Context context) {
        return Companion.getDatabase(context);
    }

    public static final class Companion {
        public Companion() {
        }

        public final CleanDatabase getDatabase(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (CleanDatabase.getInstance() == null) {
                Class<CleanDatabase> cls = CleanDatabase.class;
                synchronized (Reflection.getOrCreateKotlinClass(cls)) {
                    // The second null check inside the lock stops two threads that both passed the
                    // first check from building two databases.
                    if (CleanDatabase.getInstance() == null) {
                        Companion companion = CleanDatabase.Companion;
                        // Built with the application context so the long-lived instance holds no
                        // Activity.
                        RoomDatabase.Builder<CleanDatabase> databaseBuilder = Room.databaseBuilder(context.getApplicationContext(), cls, "cleanmaster.db");
                        // Overrides Room's automatic choice of journal mode.
                        databaseBuilder.setJournalMode(RoomDatabase.JournalMode.TRUNCATE);
                        CleanDatabase.setInstance((CleanDatabase) databaseBuilder.build());
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            CleanDatabase instance = CleanDatabase.getInstance();
            // Throws rather than returning null if the instance was cleared through setInstance in
            // between.
            Intrinsics.checkNotNull(instance);
            return instance;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
