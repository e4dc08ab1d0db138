package com.tools.qr.activities

import places.PlaceDetails

/**
 * Answer of a place-details lookup.
 */
interface PlaceDetailsListener {
    fun onPlaceDetailsFetched(placeDetails: PlaceDetails)
    fun onError(errorMessage: String)
}
