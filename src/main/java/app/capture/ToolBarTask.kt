/*
 * Clears the shared CapturedImageStore only when the document has a non-null scanStatus.
 */
package app.capture

import store.CapturedImageStore
import com.tools.camscanner.fragment.ViewCaptureDocument

class ToolBarTask(private val document: ViewCaptureDocument) {

    suspend fun run(){
        if (document.scanStatus != null){
            CapturedImageStore.clear()
        }
    }
}
