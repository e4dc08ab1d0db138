/*
 * Maps a QrModel onto the eight parameters of an INSERT OR REPLACE into QRModel, in the same
 * column order createQuery lists them. QRModelDaoImpl.updateRecord runs it inside a transaction.
 */
package app.purchase.repository;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.QrModel;

public final class QRModelInsertionAdapter extends EntityInsertionAdapter {
   public QRModelInsertionAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      QrModel model = (QrModel)entity;
      statement.bindLong(1, model.position);
      statement.bindLong(2, model.timestamp);
      // Each nullable string is bound as SQL NULL when absent, so the column reads back as null.
      if (model.content == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, model.content);
      }

      if (model.format == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, model.format);
      }

      if (model.title == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, model.title);
      }

      if (model.note == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, model.note);
      }

      // true is stored as 1 and false as 0.
      statement.bindLong(7, (long)(model.favorite ? 1 : 0));
      if (model.date == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, model.date);
      }
   }

   @Override
   public final String createQuery() {
      // nullif(?, 0) turns a position of 0 into NULL for id, while OR REPLACE overwrites any row
      // already holding the bound id, e.g. position 5 replaces row 5.
      return "INSERT OR REPLACE INTO `QRModel` (`id`,`created_at`,`qrContent`,`qrFormat`,`qrResultType`,`qrResultText`,`isFavourite`,`qrBitmap`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
   }
}
