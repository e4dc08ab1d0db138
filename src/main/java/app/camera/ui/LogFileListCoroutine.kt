/*
 * Logs the shared captured path list, or null when the activity has no path list singleton.
 */
package app.camera.ui

import android.util.Log
import com.tools.camscanner.activity.CamPreviewActivity
import store.CapturedImageStore

suspend fun CamPreviewActivity.logFileListCoroutine() {
    this?.let {
        val list = if (this.pathListSingleton != null) {
            CapturedImageStore.pathList
        } else null

        Log.d("checkFilelist", "loadFiles: $list")
    }
}
