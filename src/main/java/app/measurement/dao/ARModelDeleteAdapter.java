/*
 * Fills Room's DELETE-by-id statement from an ARModel; ARModelDaoImpl.deleteModel runs it through
 * handle() inside a transaction.
 */
package app.measurement.dao;

import com.ar.galmetix.model.ARModel;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ARModelDeleteAdapter extends EntityDeletionOrUpdateAdapter<ARModel> {

    public ARModelDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `ARModel` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ARModel value) {
        final ARModel arModel = (ARModel) value;
        // Only the id is bound, so the model's other fields need not match the stored row.
        stmt.bindLong(1, arModel.getId());
    }
}
