/*
 * Extends parameter binding with execution that returns one long value or an affected row count.
 */
package sqlite

interface SqliteStatement : SqliteProgram {
    fun simpleQueryForLong(): Long

    fun executeUpdateDelete(): Int
}
