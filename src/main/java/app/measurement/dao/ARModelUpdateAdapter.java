/*
 * Fills the UPDATE that ARModelDaoImpl.updateModel runs, rewriting all seven columns of the row
 * whose id equals the model's id.
 */
package app.measurement.dao;

import com.ar.galmetix.model.ARModel;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ARModelUpdateAdapter extends EntityDeletionOrUpdateAdapter<ARModel> {

    public ARModelUpdateAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        // With OR ABORT, a constraint clash throws and the transaction rolls back; a model whose
        // id matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `ARModel` SET `id` = ?,`created_at` = ?,`arName` = ?,`arMeasureResult` = ?,`isFavourite` = ?,`arBitmap` = ?,`arMeasureLength` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ARModel value) {
        final ARModel arModel = (ARModel) value;
        // Index 1 sets id to the same value bound at index 8, so the row keeps its key.
        stmt.bindLong(1, arModel.getId());
        stmt.bindLong(2, arModel.getArTime());
        // Null strings are bound as SQL NULL, which clears the stored value rather than keeping
        // it.
        if (arModel.getArName() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, arModel.getArName());
        }
        if (arModel.getArMeasureResult() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, arModel.getArMeasureResult());
        }
        final int _tmp;
        _tmp = arModel.isFavourite() ? 1 : 0;
        // Written as 1 or 0, the same encoding the insert uses.
        stmt.bindLong(5, _tmp);
        if (arModel.getArBitmap() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, arModel.getArBitmap());
        }
        if (arModel.getArMeasureLength() == null) {
            stmt.bindNull(7);
        } else {
            // Widened from float to double, exactly as in the insert.
            stmt.bindDouble(7, arModel.getArMeasureLength().floatValue());
        }
        // The WHERE placeholder; it must equal index 1 for the row to be found and kept under its
        // key.
        stmt.bindLong(8, arModel.getId());
    }
}
