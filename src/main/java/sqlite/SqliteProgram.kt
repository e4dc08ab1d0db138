/*
 * Declares binding of parameters by index for a compiled program.
 */
package sqlite

import java.io.Closeable

interface SqliteProgram : Closeable {
    fun bindString(index: Int, value: String)

    fun bindLong(index: Int, value: Long)

    fun bindBlob(index: Int, blob: ByteArray)

    /**
     * Unlike the other bind calls, this one takes the value before the index.
     */
    fun bindDouble(value: Double, index: Int)

    fun bindNull(index: Int)
}
