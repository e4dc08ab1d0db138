/*
 * Callbacks for a click on the item at a position and for a refresh.
 */
package app.callback

import android.view.View

interface ItemActionListener {
    fun onItemClick(position: Int, view: View)
    fun onRefresh()
}
