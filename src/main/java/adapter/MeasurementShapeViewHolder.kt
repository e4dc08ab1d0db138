/*
 * Ties one shape tile to its adapter: the holder registers itself once as the root view's click
 * listener, resolves its item from the adapter's current list by adapter position, and hands it to
 * onItemClick.
 */
package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextBinding
import com.ar.galmetix.model.MeasurementShapeData

class MeasurementShapeViewHolder(val binding: ImageTextBinding, val adapter: MeasurementShapeAdapter) :
    RecyclerView.ViewHolder(binding.rootView), View.OnClickListener {

    init {
        binding.rootView.setOnClickListener(this)
    }

    fun getItem(): MeasurementShapeData {
        val currentList: List<MeasurementShapeData> =
            adapter.currentList
        val adapterPosition: Int = adapterPosition
        return currentList.get(adapterPosition)
    }

    override fun onClick(view: View?) {
        // NO_POSITION means the holder is no longer tied to an item, so getItem would index the
        // list with -1.
        if (adapterPosition == RecyclerView.NO_POSITION) return
        adapter.onItemClick?.invoke(getItem())
    }
}
