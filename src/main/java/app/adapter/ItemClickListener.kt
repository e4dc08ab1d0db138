package app.adapter

import android.view.View

/**
 * Batch row tap: hands the position to the list's listener.
 */
class ItemClickListener(private val adapter: BatchListAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.itemListener.onItemClick(position, view)
    }
}
