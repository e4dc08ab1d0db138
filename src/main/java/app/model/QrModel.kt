/*
 * A serializable record of one saved code: its content and format, date and timestamp, title,
 * note, favourite flag and list position.
 */
package app.model

import java.io.Serializable

class QrModel : Serializable {

    @JvmField
    var date: String? = null
    @JvmField
    var timestamp: Long = 0
    @JvmField
    var format: String? = null
    @JvmField
    var content: String? = null
    @JvmField
    var title: String? = null
    @JvmField
    var note: String? = null
    @JvmField
    var favorite: Boolean = false
    @JvmField
    var position: Int = 0
}
