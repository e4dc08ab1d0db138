package app.measure.callback

import com.ar.galmetix.model.Index

interface IndexResultCallback {
    /**
     * Receives a status code, a message and the resulting Index.
     */
    fun onResult(status: Int, message: String?, index: Index?)

    /**
     * A picked row of a plain list: its index is the status, with no message or Index.
     */
    fun onSelectedIndex(index: Int) = onResult(index, null, null)
}
