/*
 * Resolves the first preview folder path on the given scope and waits for it, then shows that
 * image on the main dispatcher. The order matters because the display step reads the previewFolder
 * that the resolve step sets.
 */
package app.camera.ui

import com.tools.camscanner.activity.CamPreviewActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun CamPreviewActivity.fetchImageFromFolderCoroutine(
    lifecycleScope: CoroutineScope,
    newPath: Ref.ObjectRef<String?>
) {

    lifecycleScope.async {
        // Resolve the preview file first and wait for it
        this@fetchImageFromFolderCoroutine.resolveImageFileCoroutine(newPath)
    }.await()

    withContext(Dispatchers.Main) {

        this@fetchImageFromFolderCoroutine.showFolderImageCoroutine()

    }
}
