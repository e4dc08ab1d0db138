/*
 * Renders MeasurementShapeData items as tappable tiles with a background, an icon and a name. As a
 * ListAdapter it keeps the current list and diffs updates with MeasurementDiffCallback. Each
 * holder reads its own item from that list by adapter position and forwards taps to the optional
 * onItemClick function held here.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ImageTextBinding
import com.ar.galmetix.model.MeasurementShapeData
import com.google.android.material.imageview.ShapeableImageView
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R

class MeasurementShapeAdapter(val onItemClick: ((MeasurementShapeData) -> Unit)?) :
    ListAdapter<MeasurementShapeData, RecyclerView.ViewHolder>(MeasurementDiffCallback()) {

    /**
     * Each required child is looked up in turn with missingId set first, so the
     * NullPointerException names the first view absent from measure_item_layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.measure_item_layout, parent, false)
        // Tracks the id of the child view that is looked up, for the error message
        var missingId = R.id.icon_container
        val contentLayout: LinearLayout? = ViewBindings.findChildViewById(view, R.id.icon_container)
        if (contentLayout != null) {
            missingId = R.id.shape_icon
            val image: ShapeableImageView? = ViewBindings.findChildViewById(view, R.id.shape_icon)
            if (image != null) {
                missingId = R.id.shape_name
                val text: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.shape_name)
                if (text != null) {
                    val binding = ImageTextBinding(view as ConstraintLayout, contentLayout, image, text)
                    return MeasurementShapeViewHolder(binding, this@MeasurementShapeAdapter)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left untouched; the item is fetched through the holder at
        // its adapter position rather than from the position argument.
        if (holder is MeasurementShapeViewHolder) {
            val binding: ImageTextBinding = holder.binding
            // Premium items get ic_measure_item_premium_bg on the icon container and all others
            // get ic_measure_item_bg; both branches set it, so a reused view never keeps the other
            // state.
            if (holder.getItem().isPremium) {
                binding.contentLayout.background = holder.binding.rootView.context.resources.getDrawable(R.drawable.ic_measure_item_premium_bg)
            } else {
                binding.contentLayout.background = holder.binding.rootView.context.resources.getDrawable(R.drawable.ic_measure_item_bg)
            }
            binding.text.text = holder.getItem().measurementTypeName
            val imageView = binding.image
            val context = holder.binding.rootView.context
            val measurementIcon = holder.getItem().measurementIcon
            // A null icon leaves the image view's current drawable in place.
            if (measurementIcon != null) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, measurementIcon))
            }
        }
    }
}
