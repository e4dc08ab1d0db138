/*
 * Builds and fills the INSERT that ARModelDaoImpl.saveModel runs for one ARModel, binding its
 * seven fields in column order.
 */
package app.measurement.dao;

import com.ar.galmetix.model.ARModel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ARModelInsertAdapter extends EntityInsertionAdapter<ARModel> {

    public ARModelInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        // nullif turns a bound id of 0 into NULL so SQLite can choose the id; any other id is
        // written as given. Because of OR ABORT, a constraint clash throws.
        return "INSERT OR ABORT INTO `ARModel` (`id`,`created_at`,`arName`,`arMeasureResult`,`isFavourite`,`arBitmap`,`arMeasureLength`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ARModel value) {
        ARModel arModel = (ARModel) value;
        stmt.bindLong(1, arModel.getId());
        stmt.bindLong(2, arModel.getArTime());
        // A null string is bound as SQL NULL, not as an empty string, so the list callables read
        // it back as null.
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
        // Stored as 1 or 0, which the callables read back with a != 0 test.
        _tmp = arModel.isFavourite() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (arModel.getArBitmap() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, arModel.getArBitmap());
        }
        if (arModel.getArMeasureLength() == null) {
            stmt.bindNull(7);
        } else {
            // The Float is widened to double, so 0.1f is stored as 0.10000000149011612 and reads
            // back as 0.1f through getFloat.
            stmt.bindDouble(7, arModel.getArMeasureLength().floatValue());
        }
    }
}
