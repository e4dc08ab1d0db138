package app.model

import java.io.Serializable

/**
 * Serializable, so instances can go through Java serialization. Unset fields stay null, 0 or
 * false.
 */
class QrModel : Serializable {

    var date: String? = null
    var timestamp: Long = 0
    var format: String? = null
    var content: String? = null
    var title: String? = null
    var note: String? = null
    var favorite: Boolean = false
    var position: Int = 0
}
