/*
 * Sets every row's selection and the adapter's allChecked flag to one value, then redraws the
 * whole list on the main thread.
 */
package app.filelist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DisplayAllCheckBox(private val adapter: FolderListAdapter, private val allChecked: Boolean) {
    suspend fun display() {

        val aa = adapter.items
        if (aa.isNullOrEmpty().not()) {
            adapter.allChecked = allChecked
            aa?.forEach {
                it.isSelected = allChecked
            }
        }
        // The redraw runs even when the list is null or empty.
        withContext(Dispatchers.Main) {
            adapter.notifyDataSetChanged()
        }

    }
}
