package app.adapter

import android.view.View

/**
 * Row tap: in selection mode it ticks or unticks the row, otherwise it opens the item.
 */
class HistoryClickListener(
    private val adapter: HistoryAdapter,
    private val holder: HistoryAdapter.HistoryViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (adapter.selectionMode) {
            holder.checkBox.isChecked = !holder.checkBox.isChecked
            CheckedToggleListener(adapter, position, adapter.getItem(position)).onClick(holder.checkBox)
        } else {
            adapter.listener.onItemClick(position, view)
        }
    }
}
