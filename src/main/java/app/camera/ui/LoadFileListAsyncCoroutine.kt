/*
 * Adds the paths of the files in the app folder under the document root to the shared
 * CapturedImageStore path list, creating the folder when it is absent. Existing entries are kept,
 * so each call appends after them. It does nothing when the activity has no path list singleton.
 */
package app.camera.ui

import android.util.Log
import com.tools.camscanner.activity.CamPreviewActivity
import common.AppDirectories
import store.CapturedImageStore
import java.io.File
import java.util.ArrayList

suspend fun CamPreviewActivity.loadFileListAsyncCoroutine() {
    if (this.pathListSingleton != null) {
        if (CapturedImageStore.pathList == null) {
            CapturedImageStore.pathList = ArrayList()
        }

        Log.d("Hello A11", "getDocumentRootDirectory: " + AppDirectories.documentRootDirectory)
        val appDirectoryPath =
            AppDirectories.documentRootDirectory + ".PDFScanner/" + AppDirectories.folderName
        val appDirectory = File(appDirectoryPath)
        if (!appDirectory.exists()) {
            appDirectory.mkdirs()
        }

        // listFiles gives null when the path is not a readable directory, and then nothing is
        // added.
        val files: Array<File>? = appDirectory.listFiles()
        if (files != null) {
            for (file in files) {
                val pathList = CapturedImageStore.pathList
                if (pathList != null) {
                    // Stops at the first entry without a path
                    val path = file.path ?: break
                    pathList.add(path)
                }

                println("PathListSingleton.loadSaveFile ${file.path}")
            }
        }
    }
}
