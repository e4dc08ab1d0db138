/*
 * Contract for a query that returns an SQLiteCursor from four untyped arguments.
 */
package app.db

import android.database.sqlite.SQLiteCursor

interface CursorQuery<P1, P2, P3, P4, R> {
    fun query(db: Any?, table: Any?, where: Any?, args: Any?): SQLiteCursor
}
