/*
 * Runs a prepared Room query against the DAO's database and maps each row, in cursor order, to a
 * new ARModel. It does not filter or sort rows itself, so which rows it returns and in what order
 * depend entirely on the SQL it is given. It is registered with the invalidation tracker, which
 * calls call() again after each change to the ARModel table. The shared query is released in
 * finalize.
 */
package app.measurement.dao;

import android.database.Cursor;

import com.ar.galmetix.model.ARModel;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ARModelFavouriteListCallable implements Callable<List<ARModel>> {

    /**
     * Supplies the database for each run; the callable keeps no connection between runs.
     */
    public final ARModelDaoImpl dao;


    public final RoomSQLiteQuery query;

    public ARModelFavouriteListCallable(ARModelDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<ARModel> call() throws Exception {
        // No copy of the cursor is made (maybeCopy false), and no cancellation signal is used.
        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // The name lookups make the mapping independent of column order; a missing column
            // throws at once.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfArTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "arName");
            final int _cursorIndexOfArMeasureSUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "arMeasureResult");
            final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
            final int _cursorIndexOfArBitmap = CursorUtil.getColumnIndexOrThrow(_cursor, "arBitmap");
            final int _cursorIndexOfArMeasureLength = CursorUtil.getColumnIndexOrThrow(_cursor, "arMeasureLength");
            // Presized from the row count; zero rows give an empty list, not null.
            final List<ARModel> _result = new ArrayList<ARModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ARModel _item = new ARModel();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpArTime;
                _tmpArTime = _cursor.getLong(_cursorIndexOfArTime);
                _item.setArTime(_tmpArTime);
                final String _tmpArName;
                if (_cursor.isNull(_cursorIndexOfArName)) {
                    _tmpArName = null;
                } else {
                    _tmpArName = _cursor.getString(_cursorIndexOfArName);
                }
                _item.setArName(_tmpArName);
                final String _tmpArMeasureSUrl;
                if (_cursor.isNull(_cursorIndexOfArMeasureSUrl)) {
                    _tmpArMeasureSUrl = null;
                } else {
                    _tmpArMeasureSUrl = _cursor.getString(_cursorIndexOfArMeasureSUrl);
                }
                _item.setArMeasureResult(_tmpArMeasureSUrl);
                final boolean _tmpIsFavourite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
                // The stored integer becomes true for any non-zero value, such as 1, and false for
                // 0.
                _tmpIsFavourite = _tmp != 0;
                _item.setFavourite(_tmpIsFavourite);
                final String _tmpArBitmap;
                if (_cursor.isNull(_cursorIndexOfArBitmap)) {
                    _tmpArBitmap = null;
                } else {
                    _tmpArBitmap = _cursor.getString(_cursorIndexOfArBitmap);
                }
                _item.setArBitmap(_tmpArBitmap);
                final Float _tmpArMeasureLength;
                // Kept as a boxed Float so NULL is not read as 0.0.
                if (_cursor.isNull(_cursorIndexOfArMeasureLength)) {
                    _tmpArMeasureLength = null;
                } else {
                    _tmpArMeasureLength = _cursor.getFloat(_cursorIndexOfArMeasureLength);
                }
                _item.setArMeasureLength(_tmpArMeasureLength);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed in every case, including when a setter throws.
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Released only when the callable is collected, because each table change reruns call()
        // with this same query.
        query.release();
    }
}
