package camera

import android.net.Uri
import store.CapturedImageStore

/** Adds the cropped pages' files to the captured-image store (kind 4: from the review page). */
class SaveUrisTask(
    private val kind: Int,
    private val uris: List<Uri?>,
    private val store: CapturedImageStore,
) : Runnable {
    override fun run() {
        uris.forEach { uri -> uri?.path?.let { store.addImage(it) } }
    }
}
