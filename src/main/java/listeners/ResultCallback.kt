package listeners

import app.adapter.BatchListAdapter
import app.model.QrModel
import com.tools.qr.activities.BatchScanActivity

/**
 * Batch list observer: shows the newest pendingCount scans of the history list.
 */
class ResultCallback(private val activity: BatchScanActivity) : (List<QrModel?>?) -> Unit {
    override fun invoke(list: List<QrModel?>?) {
        activity.adapter = BatchListAdapter(activity, ArrayList(list.orEmpty().filterNotNull()), activity, activity.pendingCount)
        activity.binding?.mRecyclerView?.adapter = activity.adapter
    }
}
