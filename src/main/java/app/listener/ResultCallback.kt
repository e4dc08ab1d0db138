package app.listener

import places.PlaceDetails

/**
 * Callback that receives either a result or an error message.
 */
interface ResultCallback {
    fun onSuccess(details: PlaceDetails)
    fun onError(message: String)
}
