/*
 * Supplies one reusable DELETE that removes every ARModel row with a given created_at; the caller
 * binds that value at index 1 and releases the statement afterwards.
 */
package app.measurement.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ARModelDeleteByTimeStatement extends SharedSQLiteStatement {

    public ARModelDeleteByTimeStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM ARModel WHERE created_at = ?";
    }
}
