/*
 * Saves the bitmap held in the capture binding's live data to a file through the document
 * fragment, then pops the navigation back stack on the main thread. captureDocument suspends until
 * the save finishes, so the screen closes only after saving. When the live data holds no bitmap,
 * nothing is saved but the screen still closes.
 */
package app.capture

import androidx.navigation.fragment.findNavController
import app.layout.ViewCaptureBinding
import com.tools.camscanner.fragment.ViewCaptureDocument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class DocumentCaptureCoroutine(
    private val scope: CoroutineScope,
    private val binding: ViewCaptureBinding,
    private val document: ViewCaptureDocument
) {

    suspend fun captureDocument() {
        scope.async {
            BitmapLoadCoroutine(binding, document).loadBitmap()
        }.await()
        
        withContext(Dispatchers.Main) {
            ViewCloseCoroutine(document).close()
        }
    }

    class ViewCloseCoroutine(private val document: ViewCaptureDocument) {
        fun close() {
            try {
                // Any exception from finding the controller or popping is printed and swallowed,
                // so closing never propagates an error to captureDocument.
                document.findNavController().popBackStack()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    class BitmapLoadCoroutine(
        private val binding: ViewCaptureBinding,
        private val document: ViewCaptureDocument
    ) {
        fun loadBitmap() {
            val bitmap = binding.bitmapLiveData.value
            if (bitmap != null) {
                document.saveBitmapToFile(bitmap)
            }
        }
    }
}
