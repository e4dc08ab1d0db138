/*
 * Implements the Room database that holds a single ARModel table at schema version 1.
 * createOpenHelper wires a RoomOpenHelper delegate whose hooks create, drop, validate and open the
 * table, and onOpen stores the connection and starts the invalidation tracker. clearAllTables
 * wipes the rows off the main thread. getDao lazily builds one ARModelDaoImpl, which all callers
 * then share through the volatile modelDaoImpl field.
 */
package com.ar.galmetix.database;

import android.content.Context;

import app.measurement.dao.ARModelDaoImpl;
import app.measurement.dao.MeasurementRepository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class ARDatabase_Impl extends ARDatabase {
    /**
     * Cached DAO; it is volatile so that when getDao's unlocked read sees it non-null, it also
     * sees an instance fully built by another thread.
     */
    public volatile ARModelDaoImpl modelDaoImpl;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Version 1 is the schema version. RoomOpenHelper calls the hooks below when the file is
        // created, opened, migrated or checked, and the two trailing strings are the identity and
        // legacy hashes it compares.
        final RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase sqliteDatabase) {
                sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ARModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `arName` TEXT, `arMeasureResult` TEXT, `isFavourite` INTEGER NOT NULL, `arBitmap` TEXT, `arMeasureLength` REAL)");
                sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored hash must equal the first hash passed to RoomOpenHelper; on a later
                // open, a mismatch makes Room reject the file as an unverified schema.
                sqliteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f178f20ab655af48e617258c22062460')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase sqliteDatabase) {
                // Called when Room rebuilds the schema destructively, after which createAllTables
                // recreates the table.
                sqliteDatabase.execSQL("DROP TABLE IF EXISTS `ARModel`");
                if (ARDatabase_Impl.this.mCallbacks != null) {
                    int size = ARDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ARDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase sqliteDatabase) {
                if (ARDatabase_Impl.this.mCallbacks != null) {
                    int size = ARDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ARDatabase_Impl.this.mCallbacks.get(i).getClass();
                        Intrinsics.checkNotNullParameter(sqliteDatabase, "db");
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase sqliteDatabase) {
                // The connection is stored before the tracker is initialised, so the tracker and
                // later queries use this open database.
                ARDatabase_Impl.this.mDatabase = sqliteDatabase;
                ARDatabase_Impl.this.internalInitInvalidationTracker(sqliteDatabase);
                if (ARDatabase_Impl.this.mCallbacks != null) {
                    int size = ARDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ARDatabase_Impl.this.mCallbacks.get(i).onOpen(sqliteDatabase);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase sqliteDatabase) {
                // Clears Room's FTS sync triggers before migrations run; onPostMigrate has nothing
                // to restore.
                DBUtil.dropFtsSyncTriggers(sqliteDatabase);
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase sqliteDatabase) {
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase sqliteDatabase) {
                HashMap hashMap = new HashMap(7);
                // Each Column gives the name, type, not-null flag, primary-key position and
                // default; only id has position 1, so it alone forms the key.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                hashMap.put("arName", new TableInfo.Column("arName", "TEXT", false, 0, null, 1));
                hashMap.put("arMeasureResult", new TableInfo.Column("arMeasureResult", "TEXT", false, 0, null, 1));
                hashMap.put("isFavourite", new TableInfo.Column("isFavourite", "INTEGER", true, 0, null, 1));
                hashMap.put("arBitmap", new TableInfo.Column("arBitmap", "TEXT", false, 0, null, 1));
                hashMap.put("arMeasureLength", new TableInfo.Column("arMeasureLength", "REAL", false, 0, null, 1));
                // No foreign keys or indices are expected in the comparison below.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("ARModel", hashMap, hashSet, hashSet2);
                TableInfo found = TableInfo.read(sqliteDatabase, "ARModel");
                // Example: an installed table that lacks arMeasureLength reads back with six
                // columns, so equality fails, the message prints both layouts and RoomOpenHelper
                // reports a failed schema check.
                if (!tableInfo.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "ARModel(com.ar.galmetix.model.ARModel).\n Expected:\n" + tableInfo + "\n Found:\n" + found);
                } else {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
            }
        }, "f178f20ab655af48e617258c22062460", "94fec1f626539e23e9a9a61fa8cbe05e");
        Context context = databaseConfiguration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // A null name makes the factory open an in-memory database.
        String name = databaseConfiguration.name;
        SupportSQLiteOpenHelper.Configuration sqliteOpenHelperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(roomOpenHelper).build();

        return databaseConfiguration.sqliteOpenHelperFactory.create(sqliteOpenHelperConfiguration);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only ARModel is tracked; the empty maps mean there are no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "ARModel");
    }

    @Override
    public final void clearAllTables() {
        // This is blocking work, so a call from the main thread is rejected.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            database.execSQL("DELETE FROM `ARModel`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint moves the write-ahead log into the main file so that VACUUM can
            // shrink it. VACUUM runs only when no outer transaction is open, because SQLite
            // refuses it inside one.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO type maps to an empty list, so it needs no type converters.
        hashMap.put(MeasurementRepository.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations are generated for this schema.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final MeasurementRepository getDao() {
        // This is the fast path without locking. The second null check inside the lock stops two
        // threads that both saw null from building two DAOs.
        if (this.modelDaoImpl != null) {
            return this.modelDaoImpl;
        }
        synchronized (this) {
            if (this.modelDaoImpl == null) {
                this.modelDaoImpl = new ARModelDaoImpl(this);
            }
            return this.modelDaoImpl;
        }
    }
}
