/*
 * Holds one place's details, where the coordinates and UTC offset are non-null primitives and
 * every other field may be null.
 */
package places

data class PlaceDetails(
    val name: String?,
    val address: ArrayList<Address>?,
    val lat: Double,
    val lng: Double,
    val placeId: String?,
    val url: String?,
    val utcOffset: Int,
    val vicinity: String?,
    val compoundPlusCode: String?,
    val globalPlusCode: String?
)
