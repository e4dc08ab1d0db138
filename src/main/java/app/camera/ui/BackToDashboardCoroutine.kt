/*
 * Resets and then clears the activity's path list singleton, throwing if it is null.
 */
package app.camera.ui

import com.tools.camscanner.activity.CamPreviewActivity

suspend fun CamPreviewActivity.backToDashboardCoroutine() {
    this.pathListSingleton!!.reset()
    this.pathListSingleton!!.clear()
}
