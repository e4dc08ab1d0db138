/*
 * Declares a closable database handle that queries, compiles statements, runs raw SQL and controls
 * transactions explicitly.
 */
package sqlite

import android.database.Cursor
import android.database.SQLException
import android.os.CancellationSignal
import java.io.Closeable

interface SqliteDatabase : Closeable {
    /**
     * Takes an SqliteQuery, which carries both the SQL text and its argument binding.
     */
    fun query(supportQuery: SqliteQuery): Cursor

    fun compileStatement(sql: String): SqliteStatement

    /**
     * This is the same as query, but it also takes a CancellationSignal.
     */
    fun queryWithSignal(supportQuery: SqliteQuery, cancellationSignal: CancellationSignal): Cursor

    fun rawQuery(query: String): Cursor

    fun beginTransaction()

    fun isOpen(): Boolean

    @Throws(SQLException::class)
    fun execSQL(query: String)

    fun inTransaction(): Boolean

    fun isDbLockedByCurrentThread(): Boolean

    fun endTransaction()

    fun setTransactionSuccessful()

    fun yieldIfContended()
}
