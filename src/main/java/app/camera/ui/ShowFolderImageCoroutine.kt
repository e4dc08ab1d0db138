/*
 * Loads the previewFolder file into the preview image through Picasso with a placeholder and skips
 * the load when no file is set. It then writes imageTitle into the image name view whenever a
 * binding exists.
 */
package app.camera.ui

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.squareup.picasso.Picasso
import com.tools.camscanner.activity.CamPreviewActivity

suspend fun CamPreviewActivity.showFolderImageCoroutine() {
    println("PreviewActivity.fetchImageFromFolder ${this.previewFolder}")
    val folder = this.previewFolder
    if (folder != null) {
        Picasso.get()
            .load(folder)
            .placeholder(R.drawable.placeholder)
            .into(this?.binding?.previewImage)
    }


    this?.binding?.imageName?.text = this.imageTitle

}
