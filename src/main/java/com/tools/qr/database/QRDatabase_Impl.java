/*
 * Provides Room-backed storage for a single QRModel table. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, validates and opens the schema at version 1, then hands it to the
 * configured SQLite helper factory. When the database opens, onOpen stores the connection and
 * starts the invalidation tracker, which watches only QRModel. getHistoryDao lazily builds one
 * shared DAO over this database, and clearAllTables empties the table off the main thread. No
 * migrations or auto-migration specs are registered, so the CREATE SQL and the expected TableInfo
 * in onValidateSchema must change together or validation reports a mismatch.
 */
package com.tools.qr.database;

import android.content.Context;

import androidx.room.util.DBUtil;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;

import androidx.room.migration.Migration;

import app.purchase.repository.PurchaseRepository;
import app.purchase.repository.QRModelDaoImpl;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class QRDatabase_Impl extends QRDatabase {

    /**
     * Lazily created DAO; volatile so the double-checked lock in getHistoryDao publishes a fully
     * built instance to other threads.
     */
    public volatile QRModelDaoImpl qrModelDao;

    @Override
    public final void clearAllTables() {
        // Blocking database work is rejected on the main thread before anything is written.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deletes every row inside a transaction so the clear is all-or-nothing; the table and
            // its index remain.
            database.execSQL("DELETE FROM `QRModel`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs in finally, after the transaction ends, so the full WAL checkpoint happens
            // even when the delete threw. VACUUM is skipped while an outer transaction is still
            // open, because SQLite cannot vacuum inside a transaction.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only QRModel is observed, and the empty maps mean no shadow tables and no views, so
        // invalidation fires just for writes to that table.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "QRModel");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 1 given to the delegate is the schema version. The helper calls createAllTables for
        // a new file and onValidateSchema to check an existing one.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase sqliteDatabase) {
                sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `QRModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `qrContent` TEXT, `qrFormat` TEXT, `qrResultType` TEXT, `qrResultText` TEXT, `isFavourite` INTEGER NOT NULL, `qrBitmap` TEXT)");
                // No two rows may share a non-null qrContent; SQLite still lets several rows hold
                // NULL there.
                sqliteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_QRModel_qrContent` ON `QRModel` (`qrContent`)");
                sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash in the fixed row 42. It is the same first string
                // passed to RoomOpenHelper below, which is how an existing file is matched to this
                // schema on open.
                sqliteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1bf6533c4981d85f9cb6286d2be20af5')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase sqliteDatabase) {
                sqliteDatabase.execSQL("DROP TABLE IF EXISTS `QRModel`");
                List list = QRDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        QRDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase sqliteDatabase) {
                List list = QRDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        QRDatabase_Impl.this.mCallbacks.get(i).getClass();
                        Intrinsics.checkNotNullParameter(sqliteDatabase, "db");
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase sqliteDatabase) {
                QRDatabase_Impl.this.mDatabase = sqliteDatabase;
                // The tracker is set up on the new connection before any callback's onOpen runs,
                // so callbacks already see a working tracker.
                QRDatabase_Impl.this.internalInitInvalidationTracker(sqliteDatabase);
                List list = QRDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        QRDatabase_Impl.this.mCallbacks.get(i).onOpen(sqliteDatabase);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase sqliteDatabase) {
                // Removes full-text-search sync triggers before a migration. onPostMigrate adds
                // nothing back, and this schema defines no such tables.
                DBUtil.dropFtsSyncTriggers(sqliteDatabase);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase sqliteDatabase) {
                // Expected schema, mirroring the CREATE TABLE above column by column. Only id has
                // a non-zero primary-key position, matching its PRIMARY KEY.
                HashMap hashMap = new HashMap(8);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                hashMap.put("qrContent", new TableInfo.Column("qrContent", "TEXT", false, 0, null, 1));
                hashMap.put("qrFormat", new TableInfo.Column("qrFormat", "TEXT", false, 0, null, 1));
                hashMap.put("qrResultType", new TableInfo.Column("qrResultType", "TEXT", false, 0, null, 1));
                hashMap.put("qrResultText", new TableInfo.Column("qrResultText", "TEXT", false, 0, null, 1));
                hashMap.put("isFavourite", new TableInfo.Column("isFavourite", "INTEGER", true, 0, null, 1));
                hashMap.put("qrBitmap", new TableInfo.Column("qrBitmap", "TEXT", false, 0, null, 1));
                // Empty set: the table declares no foreign keys. The one expected index is the
                // unique ascending index on qrContent.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                hashSet2.add(new TableInfo.Index("index_QRModel_qrContent", true, Arrays.asList("qrContent"), Arrays.asList("ASC")));
                TableInfo tableInfo = new TableInfo("QRModel", hashMap, hashSet, hashSet2);
                // Reads the live schema and compares it with the expected one. Any difference in
                // columns, types, nullability, key position or indices fails validation, and the
                // message includes both descriptions.
                TableInfo tableInfo2 = TableInfo.read(sqliteDatabase, "QRModel");
                if (!tableInfo.equals(tableInfo2)) {
                    return new RoomOpenHelper.ValidationResult(false, "QRModel(com.tools.qr.model.QRModel).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo2);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase sqliteDatabase) {
            }
        }, "1bf6533c4981d85f9cb6286d2be20af5", "ce72652b13bb7b5ab5cb9305d3ff427f");
        Context context = databaseConfiguration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Builds the real helper from the configured factory using the database name.
        // roomOpenHelper is set as its callback, so creation, opening and validation all run
        // through the delegate above.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(databaseConfiguration.name).callback(roomOpenHelper).build());
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // There are no auto-migrations: this and getRequiredAutoMigrationSpecs both return empty
        // collections.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO type is registered with an empty list, so it needs no type converters.
        hashMap.put(PurchaseRepository.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final PurchaseRepository getHistoryDao() {
        QRModelDaoImpl qRModelDaoImpl;
        // Fast path without locking once the DAO exists. The second null check inside the lock
        // stops two threads that both saw null from building two instances.
        if (this.qrModelDao != null) {
            return this.qrModelDao;
        }
        synchronized (this) {
            if (this.qrModelDao == null) {
                this.qrModelDao = new QRModelDaoImpl(this);
            }
            qRModelDaoImpl = this.qrModelDao;
        }
        return qRModelDaoImpl;
    }
}
