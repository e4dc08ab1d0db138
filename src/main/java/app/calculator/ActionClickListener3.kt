/*
 * Handles clicks for several screens. The constructor's mode chooses the action and also the type
 * that target is cast to, so a mode paired with the wrong target throws ClassCastException. Mode 0
 * opens the history page through the dashboard fragment's MainActivity, and mode 1 closes the tag
 * screen. Mode 2 logs an event and saves the file to the gallery. Any other mode turns the scan
 * result's text into a QR code.
 */
package app.calculator

import android.view.View
import analytics.AnalyticsLogger
import app.qrcode.QrUtils
import com.ar.galmetix.activity.MainActivity
import com.ar.galmetix.fragment.UnityDashboardFragment
import com.google.zxing.BarcodeFormat
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.tools.camscanner.activity.AddTagActivity
import com.tools.camscanner.newscan.ui.FileViewActivity
import com.tools.qr.activities.ScanResultActivity

class ActionClickListener3(
    target: Any,
    mode: Int
) : View.OnClickListener {
    @JvmField val mId = mode
    @JvmField val target = target
    override fun onClick(v : View?) {
        when(mId) {
            0 -> {
                ((this.target as UnityDashboardFragment).activity as MainActivity).startHistoryPage()
            }
            1 -> {
                (target as AddTagActivity).finish()
            }
            2 -> {
                val activity = target as FileViewActivity
                AnalyticsLogger.logEvent(target as FileViewActivity, "PDF_SCANNER_FILEVIEW_SAVE_GALLERY")
                activity.presenter.saveToGallery()
            }
            else -> {
                val activity = target as ScanResultActivity
                // Only empty text is rejected here. Any other text is stored as both the display
                // text and the raw content, then encoded.
                if(!(activity.primaryEdit?.length() == 0)) {
                    activity.displayText = activity.primaryEdit?.text.toString()
                    activity.rawContent = activity.primaryEdit?.text.toString()
                    try {
                        val barcodeFormat = BarcodeFormat.QR_CODE
                        val bitmap = QrUtils
                        val string = bitmap.encodeQrBitmap(activity.rawContent, barcodeFormat)
                        // A null result from encodeQrBitmap and a thrown exception both end in the
                        // same "goes wrong" toast. Only a non-null result is saved, with the label
                        // "Text".
                        if(string != null) {
                            activity.saveQrCode(string, barcodeFormat.name, activity.displayText, "Text", activity.rawContent)
                        }
                        else {
                            activity.showToastMsg(activity.resources.getString(R.string.goes_wrong_try_again))
                        }
                    }
                    catch (e : Exception) {
                        e.printStackTrace()
                        activity.showToastMsg(activity.resources.getString(R.string.goes_wrong_try_again))
                    }
                }
                else {
                    activity.apply {
                        showEditTextError(primaryEdit, "Please Enter Text")
                    }
                }
            }
        }
    }
}
