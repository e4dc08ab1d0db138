package app.history

import android.view.View
import app.adapter.HistoryAdapter
import com.tools.qr.fragment.HistoryFragment
import com.tools.qr.model.QRModel
import layout.labelOne
import layout.labelThree
import layout.labelTwo

class HistoryListObserver(private val fragment: HistoryFragment): (List<QRModel>?) -> Unit {

    override operator fun invoke(list: List<QRModel>?) {
        println("ScanFragment.setUpViewData ${list?.size}")
        // A null list throws here; a non-empty one shows the list, an empty one the text.
        if (list?.size!! > 0) {
            fragment.apply {
                binding?.textView?.visibility = View.GONE
                binding?.recyclerView?.visibility = View.VISIBLE
                // mContext must be non-null, or this throws. The adapter keeps its own copy of the
                // list, which updateHistoryList empties and refills when a tab delivers data again.
                adapter = HistoryAdapter(mContext!!, ArrayList(list),fragment)
                binding?.recyclerView?.adapter = adapter
            }
        } else {
            fragment.apply {
                binding?.textView?.visibility = View.VISIBLE
                binding?.recyclerView?.visibility = View.GONE
            }
        }
        // These label states are set whether or not the list is empty.
        fragment.apply {
            binding?.labelOne?.isSelected = true
            binding?.labelThree?.isSelected = false
            binding?.labelTwo?.isSelected = false
        }
    }
}
