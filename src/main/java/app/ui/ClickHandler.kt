/*
 * Click listener whose two casts depend on ordinal; a wrong pairing fails with ClassCastException
 * at click time.
 */
package app.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.adapter.HistoryAdapter
import app.database.tasks.DeleteItemTask
import app.model.QrModel
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.tools.qr.activities.HistoryActivity
import java.io.Serializable

class ClickHandler(val ordinal: Int, val first: Serializable, val second: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0: dialog button that reports 1 to the callback; otherwise toggles a history item's favourite flag
        when (ordinal) {
            0 -> {
                // Example: the upgrade dialog's continueWithLimit button gets ordinal 0, so
                // tapping it reports 1 and then closes the dialog.
                val callBack = first as Function1<Int, Unit>
                val dialog = second as AlertDialog
                callBack.invoke(1)
                dialog.dismiss()
            }
            else -> {
                val qrModel = first as QrModel
                val historyAdapter = second as HistoryAdapter
                // The flag is flipped on the shared model object before the task runs, so
                // DeleteItemTask receives the updated value; the toast wording follows the new
                // state.
                if (qrModel.favorite) {
                    qrModel.favorite = false
                    (historyAdapter.context as HistoryActivity).showToastMsg(historyAdapter.context.getString(R.string.remove_to_fav))
                } else {
                    qrModel.favorite = true
                    (historyAdapter.context as HistoryActivity).showToastMsg(historyAdapter.context.getString(R.string.add_to_fav))
                }
                DeleteItemTask(historyAdapter.database, qrModel).execute()
                // Redraws the list so the item's favourite state shows the change at once.
                historyAdapter.notifyDataSetChanged()
            }
        }
    }
}
