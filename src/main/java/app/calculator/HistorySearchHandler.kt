package app.calculator

import com.ar.galmetix.fragment.HistoryFragment

/**
 * Filters the history by the typed text, or shows the whole history again when the text is empty.
 */
class HistorySearchHandler(private val fragment: HistoryFragment): (String) -> Unit{
    override fun invoke(query: String) {
        if (query.length > 0) {
            fragment.adapter?.let { it.filter.filter(query) }
        } else {
            // indexList must be non-null here. An empty query restores a copy of it, so later
            // filtering leaves indexList unchanged.
            if (fragment.indexList?.size!! > 0) {
                fragment.updateEmptyState(true)
                fragment.adapter?.let { adapter ->
                    fragment.indexList?.let { it1 ->
                        adapter.displayedItems = ArrayList(it1)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
