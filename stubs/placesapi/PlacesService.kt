// Stand-in for the Google Places web client (PlaceAPI of a places-autocomplete library), a server
// that can't be had here. It answers from the platform Geocoder instead: suggestions are the
// address lines of the places found for the typed text, details are a found place's coordinates.
package placesapi

import android.content.Context
import android.location.Geocoder
import android.os.Handler
import android.os.Looper
import com.tools.qr.activities.PlaceDetailsListener
import places.PlaceDetails

class PlacesService(private val apiKey: String, private val sessionToken: String?, context: Context) {
    private val geocoder = Geocoder(context)

    /** Blocking; called from the adapter's filter thread. */
    fun autocomplete(input: String): List<String> = try {
        geocoder.getFromLocationName(input, 5).orEmpty().map { it.getAddressLine(0) ?: input }
    } catch (e: Exception) {
        emptyList()
    }

    fun fetchPlaceDetails(place: String, listener: PlaceDetailsListener) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            val found = try { geocoder.getFromLocationName(place, 1).orEmpty().firstOrNull() } catch (e: Exception) { null }
            main.post {
                if (found == null) listener.onError("No place found for $place")
                else listener.onPlaceDetailsFetched(PlaceDetails(place, null, found.latitude, found.longitude, null, null, 0, null, null, null))
            }
        }.start()
    }
}
