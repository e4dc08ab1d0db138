/*
 * Loads the saved file paths into the shared store on the given scope and waits for that to
 * finish, then logs the resulting list on the main dispatcher.
 */
package app.camera.ui

import com.tools.camscanner.activity.CamPreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun CamPreviewActivity.loadFilesCoroutine(lifecycleScope: CoroutineScope) {
    this.let {
        lifecycleScope.async {
            // Load the saved file list first and wait for it
            loadFileListAsyncCoroutine()
        }.await()

        withContext(Dispatchers.Main) {
            this@loadFilesCoroutine.logFileListCoroutine()
        }

    }
}
