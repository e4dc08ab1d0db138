/*
 * Handles a page URI delivered to the capture review screen. It shows the busy overlay and
 * animation, starts cropping the file at the URI's path on a background thread, and wires the
 * keep-scanning and close buttons.
 */
package app.capture

import android.net.Uri
import android.view.View
import app.activity.ActionClickListener
import app.calculator.ActionClickListener2
import com.tools.camscanner.fragment.ViewCaptureDocument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PathReceiver(private val document: ViewCaptureDocument) : Function1<Uri, Unit> {
    override fun invoke(uri: Uri) {
        val fragment = document
        fragment.binding?.let {
            it.transparentView.visibility = View.VISIBLE
            it.lottie.visibility = View.VISIBLE
        }
        uri.path?.let { path ->
            GlobalScope.launch(Dispatchers.Default) {
                CropBitmapTask(path, fragment).run()
            }
        }
        
        val docFragment = document
        docFragment.binding?.let {
            // The buttons are wired whether or not a crop was started.
            it.keepScanning.setOnClickListener(ActionClickListener(1, docFragment, it))
            it.closeButton.setOnClickListener(ActionClickListener2(docFragment, 4))
        }
    }
}
