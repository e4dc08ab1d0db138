/*
 * Runs the query that QRModelDaoImpl.getActivePlans supplies, every QRModel row oldest created_at
 * first, and copies each row into a new QrModel in a fresh list. The LiveData built around it
 * calls call() again after each change to the QRModel table, using the same acquired query held in
 * statement across runs.
 */
package app.purchase.repository;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.QrModel;

public final class QRModelsAscQuery implements Callable {
   public final QRModelDaoImpl dao;
   /**
    * Kept for the callable's lifetime; call() only reads through it.
    */
   public final RoomSQLiteQuery statement;

   public QRModelsAscQuery(QRModelDaoImpl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() throws Exception {
      // false means DBUtil returns the database cursor without first copying it.
      Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false);

      ArrayList result;
      try {
         // Column positions are found by name once per run; a missing column throws here, and the
         // finally block still closes the cursor.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
         int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qrContent");
         int formatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qrFormat");
         int resultTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qrResultType");
         int resultTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qrResultText");
         int favouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
         int bitmapIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qrBitmap");
         // Capacity matches the row count, e.g. ten rows give ten.
         result = new ArrayList(cursor.getCount());

         // An empty table never enters the loop, so the result is an empty list.
         while (cursor.moveToNext()) {
            QrModel model = new QrModel();
            model.position = cursor.getInt(idIndex);
            model.timestamp = cursor.getLong(createdAtIndex);
            String value;
            // isNull is checked first so a SQL NULL becomes a Java null.
            if (cursor.isNull(contentIndex)) {
               value = null;
            } else {
               value = cursor.getString(contentIndex);
            }

            model.content = value;
            if (cursor.isNull(formatIndex)) {
               value = null;
            } else {
               value = cursor.getString(formatIndex);
            }

            model.format = value;
            if (cursor.isNull(resultTypeIndex)) {
               value = null;
            } else {
               value = cursor.getString(resultTypeIndex);
            }

            // qrResultType fills title; qrResultText fills note just below.
            model.title = value;
            if (cursor.isNull(resultTextIndex)) {
               value = null;
            } else {
               value = cursor.getString(resultTextIndex);
            }

            model.note = value;
            boolean favorite;
            // Nonzero means favourite, so 1 or 2 both give true and 0 gives false.
            if (cursor.getInt(favouriteIndex) != 0) {
               favorite = true;
            } else {
               favorite = false;
            }

            model.favorite = favorite;
            if (cursor.isNull(bitmapIndex)) {
               value = null;
            } else {
               value = cursor.getString(bitmapIndex);
            }

            // qrBitmap is read as text into date.
            model.date = value;
            result.add(model);
         }
      } finally {
         cursor.close();
      }

      return result;
   }

   // The query is reused on every re-run, so it is only released once this callable is collected.
   @Override
   public final void finalize() {
      this.statement.release();
   }
}
