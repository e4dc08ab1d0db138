/*
 * Holds one address component. The public constructor takes the type list first and forwards the
 * values to the private constructor in field order.
 */
package places

data class Address private constructor(
    val longName: String?,
    val shortName: String?,
    val type: ArrayList<String>?
) {
    constructor(type: ArrayList<String>?, longName: String?, shortName: String?) :
            this(longName, shortName, type)
}
