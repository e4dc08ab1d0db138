/*
 * Shows one captured page image, chosen from the shared list of image paths by a 1-based position
 * passed in the arguments under "object". The image is loaded once the view exists and can be
 * reloaded with refresh.
 */
package app.capture

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.activity.BaseFragment
import store.CapturedImageStore
import app.layout.ImagesBinding
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R

class ImageFragment : BaseFragment(R.layout.images_fragment) {
    private var binding: ImagesBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImagesBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadImage()
    }

    /** Shows the page again after its file was rewritten. */
    fun refresh() = loadImage()

    fun loadImage() {
        arguments?.let { args ->
            val position = args.getInt("object") - 1
            println("PathListSingleton.getImageUri ajgak $position ${CapturedImageStore.imagePaths}")
            // A null path list falls back to an empty path rather than skipping the load.
            val imageUrl = CapturedImageStore.imagePaths?.get(position) ?: ""
            println("ImageFragment.loadImage $imageUrl $position")
            // Clearing first makes ImageView decode again even when the new URI equals the old
            // one, which is what lets refresh show a file rewritten in place.
            binding?.imageView?.setImageURI(null) // Clear the current image
            binding?.imageView?.setImageURI(Uri.parse(imageUrl))
        }
    }

    companion object {
        const val defaultPosition = 0
    }
}
