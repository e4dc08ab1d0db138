package app.click

import android.view.View
import android.widget.AdapterView
import com.tools.qr.activities.CreateQRActivity
import placesapi.PlacesService

/**
 * A picked place suggestion: its details (coordinates) are fetched and handed to the form.
 */
class PlaceSelectListener(private val activity: CreateQRActivity, private val placesApi: PlacesService) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val place = parent?.getItemAtPosition(position) as? String ?: return
        placesApi.fetchPlaceDetails(place, CreateQRActivity.PlaceDetailsCallback(activity))
    }
}
