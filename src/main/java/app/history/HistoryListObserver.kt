package app.history

import android.view.View
import app.adapter.HistoryAdapter
import com.tools.qr.fragment.HistoryFragment
import app.model.QrModel

class HistoryListObserver(private val fragment: HistoryFragment): (List<QrModel>?) -> Unit {

    override operator fun invoke(list: List<QrModel>?) {
        println("ScanFragment.setUpViewData ${list?.size}")
        // A null list throws here; a non-empty one shows the list, an empty one the text.
        if (list?.size!! > 0) {
            fragment.apply {
                binding?.textView?.visibility = View.GONE
                binding?.recyclerView?.visibility = View.VISIBLE
                // The list must be an ArrayList and mContext non-null, or this throws.
                adapter = HistoryAdapter(mContext!!, list as ArrayList<QrModel>,fragment)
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
            binding?.label1?.isSelected = true
            binding?.label3?.isSelected = false
            binding?.label2?.isSelected = false
        }
    }
}
