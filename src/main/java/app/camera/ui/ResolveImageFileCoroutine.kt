/*
 * Copies the first preview folder path into newPath and sets previewFolder to a File for it, or to
 * null when there is no path list. An empty list throws instead.
 */
package app.camera.ui

import com.tools.camscanner.activity.CamPreviewActivity
import kotlin.jvm.internal.Ref
import java.io.File

suspend fun CamPreviewActivity.resolveImageFileCoroutine(newPath: Ref.ObjectRef<String?>) {
    newPath.element = this.previewFolderPaths?.get(0)

    this.previewFolder = if (newPath.element != null) {
        File(newPath.element!!)
    } else {
        null
    }
}
