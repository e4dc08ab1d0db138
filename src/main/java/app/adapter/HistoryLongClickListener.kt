package app.adapter

import android.view.View
import app.model.QrModel

/**
 * Long press: enters selection mode with this row ticked and shows the delete/share bar.
 */
class HistoryLongClickListener(
    private val adapter: HistoryAdapter,
    private val position: Int,
    private val item: QrModel
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        adapter.selectionMode = true
        adapter.checkedStates!![position] = true
        if (!adapter.selected.contains(item)) adapter.selected.add(item)
        adapter.listener.onRefresh()
        adapter.notifyDataSetChanged()
        return true
    }
}
