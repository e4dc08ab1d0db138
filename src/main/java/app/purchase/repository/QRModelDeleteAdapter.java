/*
 * Binds a QrModel's position as the only parameter of a single-row DELETE by id, which
 * QRModelDaoImpl.addRecord runs through handle() inside its own transaction.
 */
package app.purchase.repository;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.QrModel;

public final class QRModelDeleteAdapter extends EntityDeletionOrUpdateAdapter {
   public QRModelDeleteAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      statement.bindLong(1, ((QrModel)entity).position);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `QRModel` WHERE `id` = ?";
   }
}
