/*
 * Shows one RecyclerView row per string in values, each pairing the same featureName title with
 * that value as its subtitle. onCreateViewHolder builds a binding from the inflated layout and
 * wraps it in a holder. onBindViewHolder fills that holder and attaches a copy-to-clipboard
 * listener, action 0 of ActionClickListener, to the subtitle.
 */
package adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TitleSubtitleBinding
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R

class DimensionInfoAdapter(
    private val featureName: String,
    private val values: List<String>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The binding of the last row created; each row binds its own views through its holder.
     */
    var binding: TitleSubtitleBinding? = null

    override fun getItemCount(): Int {
        return values.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Inside this block, binding resolves to the holder's own non-null binding, not the
        // adapter's field. Each row therefore writes to the views it was created with.
        with(holder as DimensionViewHolder) {
            Log.e("DimensionInfoAdapter", "onBindViewHolder`12345678 A14 : ${values[position]}")
            binding.subtitle.text =
                values[position]
            binding.title.text =
                featureName
            binding.subtitle.setOnClickListener(
                ActionClickListener(
                    this@DimensionInfoAdapter,
                    0
                )
            )
        }
    }

    /**
     * Both tvName and tvValue must exist in the layout, or a NullPointerException naming the
     * missing ID is thrown. The layout root must be a RelativeLayout for the cast to succeed. The
     * view type i is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val viewInflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_dimension_info, parent, false)
        val nameView = viewInflate.findViewById<AppCompatTextView>(R.id.tvName)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    viewInflate.resources.getResourceName(
                        R.id.tvName
                    )
                )
            )

        this@DimensionInfoAdapter.binding = TitleSubtitleBinding(
            viewInflate as RelativeLayout,
            nameView,
            viewInflate.findViewById<AppCompatTextView>(R.id.tvValue) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(viewInflate.resources.getResourceName(
                    R.id.tvValue
                ))
            )
        )

        val binding = this@DimensionInfoAdapter.binding

        return DimensionViewHolder(binding!!)
    }


    class DimensionViewHolder(val binding: TitleSubtitleBinding) :
        RecyclerView.ViewHolder(binding.root)
}
