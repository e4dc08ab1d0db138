/*
 * Sets checkAll and every folder's selection to the flag, changing nothing for a null or empty
 * list, then redraws the whole grid on the main dispatcher.
 */
package app.gallery2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FolderGridAdapter.displayAllCheckBox(displayAll: Boolean) {
    if(folders != null && folders?.size != 0) {
        checkAll = displayAll
        folders?.iterator()?.forEach{ obj ->
            obj?.isSelected = displayAll
        }
    }

    withContext(Dispatchers.Main) {
        this@displayAllCheckBox.notifyDataSetChanged()
    }
}
