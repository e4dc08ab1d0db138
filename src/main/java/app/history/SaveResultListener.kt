/*
 * Records one live camera scan once its duplicate lookup has answered. A duplicate only shows a
 * message. A new code makes it beep, show the decoded text in the status line and draw the result
 * points onto a copy of the captured frame. That frame is saved through QrUtils and described in a
 * QrModel, which is stored when history is on. It reads and changes the fragment's public fields,
 * so the fragment's views, beep manager and context must be set up before a result arrives.
 */
package app.history

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.Log
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.google.zxing.client.result.ResultParser
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.tools.qr.activities.QRMainActivity
import app.callback.DuplicateCheckListener
import com.journeyapps.barcodescanner.BarcodeResult
import app.database.tasks.UpdateItemTask
import app.model.QrModel
import app.qrcode.QrUtils

/**
 * Built by the fragment's barcode callback for each decoded frame, holding that frame's result and
 * its parsed text in str, and passed as the listener to QrLookupTask.
 */
class SaveResultListener(
    private val fragment: ScanFragment,
    private val result: BarcodeResult,
    private val str: String
) : DuplicateCheckListener {

    override fun onCheckResult(isPresent: Boolean) {
        Log.d("ScanFragment", "isQRContentPresent: $isPresent")
        if (isPresent) {
            val str = fragment.resources.getString(R.string.duplicate_prevent_text)
            fragment.showMessage(str)
        } else {
            fragment.beepManager!!.playBeepSoundAndVibrate()
            fragment.barcodeView!!.setStatusText(result.result.text)
            val qrModel = QrModel()
            var bitmap = result.bitmap
            // With no result points the list stays empty, which skips the drawing below, and the
            // frame is saved unmarked.
            var points = if (result.result.resultPoints == null) {
                mutableListOf<ResultPoint?>()
            } else {
                // Each coordinate is divided by bitmapScaleFactor to fit the captured bitmap, so
                // with a factor of 2 a point at (800, 1200) becomes (400, 600).
                val scaleFactor = result.bitmapScaleFactor
                val originalPoints = listOf(*result.result.resultPoints)
                scalePoints(
                    originalPoints as List<ResultPoint?>,
                    scaleFactor
                )
            }
            if (points.isNotEmpty() && bitmap != null) {
                // The overlay has the frame's size and starts as a copy of it, so the marks go
                // onto the copy and the frame bitmap itself is not drawn on.
                val overlay = Bitmap.createBitmap(
                    bitmap.width,
                    bitmap.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(overlay)
                canvas.drawBitmap(bitmap, 0f, 0f, null)
                val paint = Paint()
                paint.color = -256
                if (points.size == 2) {
                    paint.strokeWidth = 4.0f
                    drawLine(canvas, paint, points[0], points[1])
                } else if (points.size == 4 &&
                    (result.result.barcodeFormat == BarcodeFormat.UPC_A || result.result.barcodeFormat == BarcodeFormat.EAN_13)
                ) {
                    // Special case: draw two lines
                    drawLine(canvas, paint, points[0], points[1])
                    drawLine(canvas, paint, points[2], points[3])
                } else {
                    // Any other point set is drawn as dots at its coordinates. For example, a
                    // point at (400, 600) is drawn at (400, 600).
                    paint.strokeWidth = 10.0f
                    for (point in points) {
                        if (point != null) {
                            canvas.drawPoint(
                                point.x,
                                point.y,
                                paint
                            )
                        }
                    }
                }

                // From here on, bitmap is the marked copy, so the gallery receives the frame with
                // its marks.
                bitmap = overlay
            }
            // The value returned by saveImageToGallery becomes the model's date, and bitmap must
            // be non-null at this point.
            val date = QrUtils.saveImageToGallery(
                fragment.fragmentContext!!,
                bitmap!!
            )
            qrModel.content = str
            qrModel.format = result.result.barcodeFormat.toString()
            qrModel.timestamp = System.currentTimeMillis()
            qrModel.title = fragment.getResultText(
                result.result
            )
            qrModel.note = result.result.toString()
            qrModel.date = date
            qrModel.favorite = false
            // saveHistory is reloaded from preferences in the fragment's onResume, so turning
            // history off skips both the database write and the refresh broadcast.
            if (fragment.saveHistory) {
                fragment.historyDatabase?.let { UpdateItemTask(it, qrModel).execute() }
                QrUtils.sendRefreshBroadcast(fragment.fragmentContext!!)
            }
            // Bulk mode keeps the camera screen open and counts codes in toastCount, which onPause
            // resets to 0, so the toast shows how many new codes were taken since the last pause.
            if (fragment.bulkScanOn) {
                fragment.toastCount++
                (fragment.fragmentContext as QRMainActivity).showCustomToast(
                    fragment.toastCount,
                    ResultParser.parseResult(result.result).toString()
                )
            } else {
                (fragment.fragmentContext as QRMainActivity).showScanResultPage(
                    qrModel,
                    true
                )
                val str2 = fragment.resources.getString(R.string.qr_created_successfully)
                fragment.showMessage(str2)
            }
        }
    }

    /**
     * Null entries stay null and keep their place, so the indexes used by the drawing code still
     * match the decoder's point order.
     */
    private fun scalePoints(points: List<ResultPoint?>, scale: Int): List<ResultPoint?> =
        points.map { it?.let { p -> ResultPoint(p.x / scale, p.y / scale) } }

    /**
     * A null end point makes the line be skipped instead of failing.
     */
    private fun drawLine(canvas: Canvas, paint: Paint, a: ResultPoint?, b: ResultPoint?) {
        if (a != null && b != null) {
            canvas.drawLine(a.x, a.y, b.x, b.y, paint)
        }
    }
}
