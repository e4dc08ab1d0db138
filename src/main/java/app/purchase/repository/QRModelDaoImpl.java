/*
 * Implements PurchaseRepository over the QRModel table of one Room database, with four statement
 * helpers built once in the constructor against that database. Three getters return LiveData that
 * re-run a query callable whenever the QRModel table is invalidated, while findPlansByType reads
 * synchronously by qrContent and frees its own statement. Each write method opens a transaction,
 * delegates to one adapter, marks success and ends the transaction in finally, so an exception
 * from the adapter rolls the change back.
 */
package app.purchase.repository;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import app.model.QrModel;

public final class QRModelDaoImpl implements PurchaseRepository {
   /**
    * DELETE by id; addRecord is its only caller here.
    */
   public final QRModelDeleteAdapter __deleteAdapterOfQRModel;
   /**
    * INSERT OR REPLACE of all eight columns; used by updateRecord.
    */
   public final QRModelInsertionAdapter __insertionAdapterOfQRModel;
   /**
    * Also read directly by the query callables through their dao field.
    */
   public final RoomDatabase __db;
   /**
    * UPDATE of the row whose id equals the model's position; used by removeRecord.
    */
   public final QRModelUpdateAdapter __updateAdapterOfQRModel;
   /**
    * Shared DELETE-by-qrContent statement, acquired and released around each removePlansByType
    * call.
    */
   public final QRModelDeleteByContentAdapter __preparedStmtOfRemovePlansByType;

   public QRModelDaoImpl(RoomDatabase database) {
      this.__db = database;
      this.__insertionAdapterOfQRModel = new QRModelInsertionAdapter(database);
      this.__deleteAdapterOfQRModel = new QRModelDeleteAdapter(database);
      this.__updateAdapterOfQRModel = new QRModelUpdateAdapter(database);
      this.__preparedStmtOfRemovePlansByType = new QRModelDeleteByContentAdapter(database);
   }

   /**
    * Every row, oldest created_at first; the zero-argument query is handed to QRModelsAscQuery,
    * which keeps it for all re-runs instead of it being released here.
    */
   @Override
   public final LiveData getActivePlans() {
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM QRModel ORDER BY created_at asc", 0);
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"QRModel"}, new QRModelsAscQuery(this, statement));
   }

   /**
    * Only rows with isFavourite = 1, newest first, read by FavouriteQRModelsQuery.
    */
   @Override
   public final LiveData getPurchaseHistory() {
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM QRModel WHERE isFavourite = 1 ORDER BY created_at desc", 0);
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"QRModel"}, new FavouriteQRModelsQuery(this, statement));
   }

   /**
    * Every row, newest created_at first, read by QRModelsDescQuery.
    */
   @Override
   public final LiveData getPendingPurchases() {
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM QRModel ORDER BY created_at desc", 0);
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"QRModel"}, new QRModelsDescQuery(this, statement));
   }

   /**
    * Runs on the calling thread and returns every row whose qrContent equals type; the query has
    * no ORDER BY, so row order is whatever SQLite yields.
    */
   @Override
   public final ArrayList findPlansByType(String type) {
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM QRModel WHERE qrContent = ?", 1);
      // A null type binds NULL, and since qrContent = NULL is never true in SQL, the result is
      // then an empty list.
      if (type == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, type);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.__db, statement, false);

      ArrayList result;
      try {
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
         int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qrContent");
         int formatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qrFormat");
         int resultTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qrResultType");
         int resultTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qrResultText");
         int favouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
         int bitmapIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qrBitmap");
         // Sized to the row count, e.g. two matching rows give capacity two.
         result = new ArrayList(cursor.getCount());

         while (cursor.moveToNext()) {
            QrModel model = new QrModel();
            model.position = cursor.getInt(idIndex);
            model.timestamp = cursor.getLong(createdAtIndex);
            String value;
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

            model.title = value;
            if (cursor.isNull(resultTextIndex)) {
               value = null;
            } else {
               value = cursor.getString(resultTextIndex);
            }

            model.note = value;
            // Any nonzero isFavourite maps to true.
            model.favorite = cursor.getInt(favouriteIndex) != 0;
            if (cursor.isNull(bitmapIndex)) {
               value = null;
            } else {
               value = cursor.getString(bitmapIndex);
            }

            model.date = value;
            result.add(model);
         }
      } finally {
         // Both the cursor and the one-shot query are freed here even if a column lookup throws,
         // because nothing re-runs this statement later.
         cursor.close();
         statement.release();
      }

      return result;
   }

   /**
    * Deletes every row whose qrContent equals type; as with the lookup, a null type matches no
    * rows.
    */
   @Override
   public final void removePlansByType(String type) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.__preparedStmtOfRemovePlansByType.acquire();
      if (type == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, type);
      }

      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         // Without this call before endTransaction, the delete would be rolled back.
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         // Returned to the shared adapter only after the transaction ends, so the next call can
         // acquire it again.
         this.__preparedStmtOfRemovePlansByType.release(statement);
      }
   }

   /**
    * Deletes the row whose id equals model.position through the delete adapter; if no row has that
    * id, the table is left unchanged.
    */
   @Override
   public final void addRecord(QrModel model) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__deleteAdapterOfQRModel.handle(model);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   /**
    * Writes model with INSERT OR REPLACE, so a row with the same id is overwritten and a position
    * of 0 binds NULL for id.
    */
   @Override
   public final void updateRecord(QrModel model) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfQRModel.insert(model);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   /**
    * Overwrites all columns of the row whose id equals model.position with the model's values;
    * with no matching row nothing changes.
    */
   @Override
   public final void removeRecord(QrModel model) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__updateAdapterOfQRModel.handle(model);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }
}
