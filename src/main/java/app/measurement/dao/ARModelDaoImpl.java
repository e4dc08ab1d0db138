/*
 * Implements MeasurementRepository over a Room database with three observable reads of the ARModel
 * table and four writes. Each read acquires a query with no arguments and hands it to the
 * invalidation tracker together with a row-mapping callable. The returned LiveData then re-reads
 * the table after any write to ARModel. Each write runs synchronously in its own transaction. If
 * anything throws, setTransactionSuccessful is skipped and endTransaction rolls the change back.
 */
package app.measurement.dao;

import com.ar.galmetix.model.ARModel;

import androidx.lifecycle.LiveData;

import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ARModelDaoImpl implements MeasurementRepository {

    /**
     * Shared with the list callables, which open their cursors through this field.
     */
    public final RoomDatabase database;
    public final ARModelInsertAdapter insertAdapter;
    public final ARModelDeleteAdapter deleteAdapter;
    public final ARModelUpdateAdapter updateAdapter;
    /**
     * Compiled once and reused; every statement acquired from it must be released afterwards.
     */
    public final ARModelDeleteByTimeStatement deleteByTimeStatement;

    public ARModelDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new ARModelInsertAdapter(__db);
        this.deleteAdapter = new ARModelDeleteAdapter(__db);
        this.updateAdapter = new ARModelUpdateAdapter(__db);
        this.deleteByTimeStatement = new ARModelDeleteByTimeStatement(__db);
    }

    @Override
    public LiveData<List<ARModel>> getLengthStream() {
        // Oldest first: rows created at 300, 100 and 200 come back as 100, 200, 300.
        final String _sql = "SELECT * FROM ARModel ORDER BY created_at asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The callable only maps rows, and all three map them identically, so the ORDER BY alone
        // sets the order.
        return database.getInvalidationTracker().createLiveData(new String[] { "ARModel" }, new ARModelDescListCallable(this, _statement));
    }

    @Override
    public LiveData<List<ARModel>> getAreaStream() {
        // Only rows whose isFavourite is stored as 1, newest first.
        final String _sql = "SELECT * FROM ARModel WHERE isFavourite = 1 ORDER BY created_at desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.getInvalidationTracker().createLiveData(new String[] { "ARModel" }, new ARModelFavouriteListCallable(this, _statement));
    }

    @Override
    public LiveData<List<ARModel>> getVolumeStream() {
        // Newest first: rows created at 300, 100 and 200 come back as 300, 200, 100.
        final String _sql = "SELECT * FROM ARModel ORDER BY created_at desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.getInvalidationTracker().createLiveData(new String[] { "ARModel" }, new ARModelAscListCallable(this, _statement));
    }

    @Override
    public void saveModel(ARModel model) {
        // Room rejects this blocking call when it is made from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The insert uses INSERT OR ABORT, so a constraint clash throws here and the
            // transaction rolls back.
            insertAdapter.insert((ARModel) model);
            database.setTransactionSuccessful();
        }finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteModel(ARModel model) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Only the model's id is used to find the row; if no row has that id, nothing is
            // deleted and no error is raised.
            deleteAdapter.handle((ARModel) model);
            database.setTransactionSuccessful();
        }finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateModel(ARModel model) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Overwrites every column of the row with the model's id; if no row matches, nothing
            // changes.
            updateAdapter.handle((ARModel) model);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteModelById(long timeId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByTimeStatement.acquire();
        // Index 1 is the only placeholder in the shared DELETE.
        _stmt.bindLong(1, timeId);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after the transaction ends, even on failure, so the shared statement can be
            // acquired again.
            deleteByTimeStatement.release(_stmt);
        }
    }
}
