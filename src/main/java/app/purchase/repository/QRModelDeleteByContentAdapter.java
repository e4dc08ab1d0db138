/*
 * Supplies the DELETE-by-qrContent SQL for a Room shared statement that
 * QRModelDaoImpl.removePlansByType binds, runs and releases.
 */
package app.purchase.repository;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class QRModelDeleteByContentAdapter extends SharedSQLiteStatement {
   public QRModelDeleteByContentAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM QRModel WHERE qrContent = ?";
   }
}
