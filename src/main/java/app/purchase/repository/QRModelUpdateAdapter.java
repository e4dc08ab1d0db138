/*
 * Binds a QrModel into an UPDATE that rewrites all eight QRModel columns of the row matched by id,
 * which QRModelDaoImpl.removeRecord runs through handle() in a transaction.
 */
package app.purchase.repository;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.QrModel;

public final class QRModelUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   public QRModelUpdateAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      QrModel model = (QrModel)entity;
      // Parameter 1 sets id to the same position that parameter 9 matches, so id keeps its value,
      // e.g. position 7 updates row 7 and leaves it as 7.
      statement.bindLong(1, model.position);
      statement.bindLong(2, model.timestamp);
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

      // Stored as 1 for true and 0 for false, matching how the readers decode it.
      statement.bindLong(7, (long)(model.favorite ? 1 : 0));
      if (model.date == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, model.date);
      }

      // WHERE `id` = ?
      statement.bindLong(9, model.position);
   }

   @Override
   public final String createQuery() {
      // OR ABORT makes a constraint failure stop this statement with an error rather than
      // replacing or skipping rows.
      return "UPDATE OR ABORT `QRModel` SET `id` = ?,`created_at` = ?,`qrContent` = ?,`qrFormat` = ?,`qrResultType` = ?,`qrResultText` = ?,`isFavourite` = ?,`qrBitmap` = ? WHERE `id` = ?";
   }
}
