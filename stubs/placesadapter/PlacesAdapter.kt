// Stand-in for the suggestion adapter of a places-autocomplete library (see placesapi.PlacesService):
// lists the service's suggestions for the text typed into an AutoCompleteTextView.
package placesadapter

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import placesapi.PlacesService

class PlacesAdapter(context: Context, private val placesApi: PlacesService) :
    ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line) {

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val list = constraint?.let { placesApi.autocomplete(it.toString()) }.orEmpty()
            return FilterResults().apply { values = list; count = list.size }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            clear()
            @Suppress("UNCHECKED_CAST")
            (results?.values as? List<String>)?.let { addAll(it) }
            notifyDataSetChanged()
        }
    }
}
