/*
 * Keeps a history row's checkbox, the adapter's checkedStates flag for that position and its
 * selected model list in step whenever the box is clicked.
 */
package app.adapter

import android.view.View
import android.widget.CheckBox
import app.model.QrModel

class CheckedToggleListener(private val adapter: HistoryAdapter, private val position: Int, private val model: QrModel) : View.OnClickListener {

    override fun onClick(view: View) {
        val checkBox = view as CheckBox
        adapter.checkedStates!![position] = checkBox.isChecked
        if (checkBox.isChecked){
            adapter.selected.add(model)
        }else{
            adapter.selected.remove(model)
        }
    }
}
