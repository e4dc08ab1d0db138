package app.calculator

import androidx.lifecycle.Observer

/**
 * R8 lambda class of a LiveData observer: hands each value to the lambda (id is the lambda's case).
 */
class LiveDataObserver<T>(private val id: Int, private val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = block(value)
}
