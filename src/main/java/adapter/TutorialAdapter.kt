/*
 * Shows tutorial images in a RecyclerView, one per TutorialModel. Each row is a
 * tutorial_item_layout wrapped in a SingleImageBinding, and binding loads that model's image
 * resource into it with Glide.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.SingleImageBinding
import com.ar.galmetix.model.TutorialModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R

class TutorialAdapter(tutorialList: ArrayList<TutorialModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps the caller's list object itself, so later changes to it show up the next time the
     * RecyclerView asks for the count or binds rows.
     */
    val tutorials: ArrayList<TutorialModel> = tutorialList

    inner class TutorialViewHolder(val binding: SingleImageBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflate =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.tutorial_item_layout, viewGroup, false)
        val image: AppCompatImageView? = ViewBindings.findChildViewById(inflate, R.id.iv_image)
        /**
         * iv_image is the only required child; without it the row cannot be built, and a
         * NullPointerException naming that id is thrown.
         */
        if (image == null) {
            val resourceName = inflate.resources.getResourceName(R.id.iv_image)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val singleImageBinding = SingleImageBinding(inflate as ConstraintLayout, image)
        return TutorialViewHolder(singleImageBinding)
    }

    override fun onBindViewHolder(b0: RecyclerView.ViewHolder, i: Int) {
        val viewHolder = b0 as TutorialViewHolder
        val imageResId: Int = tutorials.get(i).imageResId
        val context = viewHolder.binding.rootView.context
        // The crossfade runs for 300 ms as the loaded drawable replaces what the view showed
        // before.
        Glide.with(context).load(imageResId)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .into(viewHolder.binding.image)
    }

    override fun getItemCount(): Int = tutorials.size
}
