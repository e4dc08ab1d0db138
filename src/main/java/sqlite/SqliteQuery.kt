package sqlite

/**
 * A query with its SQL and the arguments it binds to a compiled program.
 */
interface SqliteQuery {
    val sql: String

    fun bindTo(program: SqliteProgram)
}
