package app.preview

import app.base.FileClickListener
import app.base.PreviewClickListener
import app.calculator.GenerateClickListener
import app.ui.binding.PreviewCallback
import app.ui.getExternalFile
import com.ar.galmetix.fragment.PreviewFragment
import com.ar.galmetix.model.Index
import com.squareup.picasso.Picasso

/**
 * Fills the capture preview on the main thread: the captured image of the index entry, and its
 * measure-more, preview and share buttons. Nothing is filled while the fragment has no context.
 */
class PreviewRunnable(
    private val fragment: PreviewFragment,
    private val kind: Int,
    private val binding: PreviewCallback,
    private val index: Index
) : Runnable {
    override fun run() {
        val file = fragment.context?.getExternalFile(index.imgpath) ?: return
        Picasso.get().load(file).into(binding.imageContainer)
        binding.measureMore.setOnClickListener(GenerateClickListener(fragment, 0))
        binding.preview.setOnClickListener(PreviewClickListener(fragment, file, index))
        binding.share.setOnClickListener(FileClickListener(kind, fragment, file))
    }
}
