/*
 * Decodes an image file at reduced resolution, turns it upright by its EXIF orientation, then
 * shows it in the document's crop view. It also hides the loading overlay and reveals the bars and
 * result view. Decoding runs on the caller's dispatcher; only the UI step switches to the main
 * thread.
 */
package app.capture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.view.View
import com.tools.camscanner.fragment.ViewCaptureDocument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.yield
import kotlinx.coroutines.withContext

class CropBitmapTask(
    private val filePath: String,
    private val document: ViewCaptureDocument
) {
    suspend fun run() {
        val options = BitmapFactory.Options()
        options.apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(filePath, options)
        options.apply {
            inJustDecodeBounds = false
            // A sample size of 2 halves each side, so a 4000x3000 photo decodes to 2000x1500, a
            // quarter of the pixels.
            inSampleSize = 2
        }
        var image = BitmapFactory.decodeFile(filePath, options)
        val exif = ExifInterface(filePath)
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        var rotate = 0
        // Normal, mirrored and unknown orientations leave rotate at 0, so the image keeps its
        // decoded layout.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
            ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
            ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
        }
        val matrix = Matrix()
        matrix.postRotate(rotate.toFloat())
        // For 90 or 270 degrees width and height swap, so 2000x1500 becomes 1500x2000.
        image = Bitmap.createBitmap(image, 0, 0, image.width, image.height, matrix, true)
        val bitmap = image
        // Views may only be touched on the main thread, and run returns after the UI step
        // finishes.
        withContext(Dispatchers.Main) { CropBitmapUiTask(document, bitmap).run() }
    }

    class CropBitmapUiTask(private val document: ViewCaptureDocument, private val bitmap: Bitmap?) {
        suspend fun run() {
            document.binding?.cropImage?.setImageToCrop(bitmap)
            // Suspends on the context's delay before the loading overlay is hidden
            yield()
            document.binding?.apply {
                transparentView.visibility = View.GONE
                lottie.visibility = View.GONE
            }
            document.binding?.bottomBar?.visibility = View.VISIBLE
            document.binding?.resultView?.visibility = View.VISIBLE
            document.binding?.topBar?.visibility = View.VISIBLE
        }
    }
}
