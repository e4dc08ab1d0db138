package app.adapter

import android.view.View

/**
 * Batch row long press: consumed, so it does not also count as a tap.
 */
class ItemLongClickListener(private val adapter: BatchListAdapter, private val position: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean = true
}
