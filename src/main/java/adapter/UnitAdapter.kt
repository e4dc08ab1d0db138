/*
 * Lists length units as tappable rows and reports the chosen one. Row labels come from the
 * length_with_unit string array, read once at construction, and the row count is that array's
 * size. A tap on a row's rl container sends its index and label to the IndexResultCallback.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.measure.callback.IndexResultCallback
import app.ui.PrefsEditor
import app.ui.item.UnitItemBinding
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R

class UnitAdapter (private val context : Context,
                   recyclerViewClickListener: IndexResultCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced by every onCreateViewHolder call, so it holds only the latest row's binding.
     */
    var binding: UnitItemBinding? = null
    private val listener: IndexResultCallback = recyclerViewClickListener
    private val lengthsWithUnit: Array<String> = context.resources.getStringArray(R.array.length_with_unit)
    private val units: Array<String> = context.resources.getStringArray(R.array.length_unit)
    private var unitManager = PrefsEditor(context)

    class UnitViewHolder(val binding: UnitItemBinding) :
        RecyclerView.ViewHolder(binding.rootView as LinearLayout)

    /**
     * missingId is set before each lookup, so if cb is found but name is not, the exception names
     * R.id.name.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflate =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.adapter_select_unit, viewGroup, false)
        // Tracks the id of the child view that is looked up, for the error message
        var missingId = R.id.cb
        val cb: AppCompatImageView? = ViewBindings.findChildViewById(inflate, R.id.cb)
        if (cb != null) {
            missingId = R.id.name
            val name: TextView? = ViewBindings.findChildViewById(inflate, R.id.name)
            if (name != null) {
                missingId = R.id.rl
                val rl: RelativeLayout? = ViewBindings.findChildViewById(inflate, R.id.rl)
                if (rl != null) {
                    this.binding = UnitItemBinding(inflate as LinearLayout, cb, name, rl)
                    return UnitViewHolder(this.binding!!)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
    }

    /**
     * Each bind sets the label for this position and installs a fresh click listener holding that
     * position, replacing the one from the holder's previous row.
     */
    override fun onBindViewHolder(b0: RecyclerView.ViewHolder, position: Int) {
        val unitViewHolder = b0 as UnitViewHolder
        val title = lengthsWithUnit[position]
        (unitViewHolder.binding.name as TextView).text = title
        val relativeLayout = unitViewHolder.binding.rl as RelativeLayout?
        relativeLayout?.setOnClickListener(UnitClickListener(this, position))
    }

    override fun getItemCount(): Int = lengthsWithUnit.size

    private class UnitClickListener(private val adapter: UnitAdapter, private val userIndex: Int) : View.OnClickListener {
        override fun onClick(view: View?) {
            if (adapter.listener != null) {
                // The label is read again from lengthsWithUnit by the held index, so index 0 sends
                // the first entry of length_with_unit; the third argument is always null here.
                adapter.listener.onResult(userIndex, adapter.lengthsWithUnit[userIndex], null)
            }
        }
    }
}
