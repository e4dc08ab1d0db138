/*
 * Serializable record of one AR measurement: image, result, length, name, time, favourite flag and
 * id.
 */
package com.ar.galmetix.model

import java.io.Serializable

class ARModel : Serializable{
    var arBitmap: String? = null
    var arMeasureResult : String? = null
    var arMeasureLength: Float? = null
    var arName: String?= null
    var arTime: Long = 0
    var isFavourite = false
    var id:Int = 0
}
