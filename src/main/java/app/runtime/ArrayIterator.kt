/*
 * Walks an array from index 0 to the end in order; removal is not supported.
 */
package app.runtime

import java.util.NoSuchElementException

class ArrayIterator<T>(val array: Array<T>) : MutableIterator<T> {
    var index: Int = 0
    override fun hasNext() = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Steps the index back so it stays at array.size after an overrun, and rethrows as
            // NoSuchElementException, as the iterator contract requires.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun remove() =
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
}
