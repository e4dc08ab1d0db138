/*
 * Shows one captured page image chosen by a 1-based "object" argument, as ImageFragment does, but
 * reads from the store's imagePathList. It also logs the argument and the whole bundle before
 * loading.
 */
package app.capture

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.activity.BaseFragment
import store.CapturedImageStore
import app.layout.ImagesBinding
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R

class ImageLoggingFragment : BaseFragment(R.layout.images_fragment) {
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
        Log.d("checkSize", "loadImage: ${arguments?.getInt("object")}")
        arguments?.let { args ->
            val position = args.getInt("object").minus(1)
            Log.d("checkSize", "loadImage: $args / object")
            println("PathListSingleton.getImageUri ajgak $position ${CapturedImageStore.imagePathList}")
            // A null list falls back to an empty path, so the view is still cleared and given a
            // URI.
            val imageUrl = CapturedImageStore.imagePathList?.get(position) ?: ""
            println("ImageFragment.loadImage $imageUrl $position")
            // Setting null first forces ImageView to decode again when the same path is set, so
            // refresh shows a file's new content.
            binding?.imageView?.setImageURI(null) // Clear the current image
            binding?.imageView?.setImageURI(Uri.parse(imageUrl))
        }
    }

    companion object {
        const val defaultPosition = 0
    }
}
