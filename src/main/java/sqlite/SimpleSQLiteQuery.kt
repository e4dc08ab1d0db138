/*
 * Carries SQL text plus optional arguments and writes those arguments into a program's parameter
 * slots when bindTo is called. Arguments are bound in array order to 1-based positions, and each
 * Kotlin type maps to one of the program's five bind calls.
 */
package sqlite

class SimpleSQLiteQuery(
    override val sql: String,
    private val bindArgs: Array<Any?>?
) : SqliteQuery {
    /**
     * With no arguments, bindTo binds nothing.
     */
    constructor(query: String) : this(query, null)

    override fun bindTo(program: SqliteProgram) {
        // For example, arrayOf("a", 5, null) gives bindString(1, "a"), bindLong(2, 5L) and
        // bindNull(3).
        bindArgs?.forEachIndexed { index, arg ->
            val position = index + 1
            when {
                arg == null -> program.bindNull(position)

                arg is ByteArray -> {
                    program.bindBlob(position, arg)
                }

                arg is Float -> {
                    // Floats are widened to double, and bindDouble takes the value before the
                    // position.
                    program.bindDouble(arg.toDouble(), position)
                }

                arg is Double -> {
                    program.bindDouble(arg, position)
                }

                arg is Long -> {
                    program.bindLong(position, arg)
                }

                arg is Int -> {
                    // Int, Short and Byte all widen to long.
                    program.bindLong(position, arg.toLong())
                }

                arg is Short -> {
                    program.bindLong(position, arg.toLong())
                }

                arg is Byte -> {
                    program.bindLong(position, arg.toLong())
                }

                arg is String -> {
                    program.bindString(position, arg)
                }

                arg is Boolean -> {
                    // Booleans are stored as 1 or 0.
                    program.bindLong(position, if (arg) 1 else 0)
                }

                else -> {
                    // This is thrown partway through binding, after the earlier arguments have
                    // already been bound.
                    throw IllegalArgumentException(
                        "Cannot bind $arg at index $position Supported types: Null, ByteArray," +
                                " Float, Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }
    }
}
