/*
 * Handles clicks, with the mode choosing the action and the type that target is cast to. Mode 0
 * navigates up from the preview fragment and then tells MainActivity to show Unity again. Mode 1
 * checks the URL typed on the create screen, stores it and encodes it as a QR code. Any other mode
 * checks a product number on the scan result screen and encodes it as an EAN-13 barcode. Both
 * encoding paths save through the activity's saveQrCode with a type label, either "URL" or
 * "Product".
 */
package app.calculator

import android.view.View
import analytics.AnalyticsLogger
import navigation.NavHelper
import app.qrcode.QrUtils
import app.util.StringSplitter
import com.ar.galmetix.activity.MainActivity
import com.ar.galmetix.fragment.PreviewFragment
import com.google.zxing.BarcodeFormat
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.tools.qr.activities.CreateQRActivity
import com.tools.qr.activities.ScanResultActivity

class GenerateClickListener(
    target: Any,
    mode: Int
) : View.OnClickListener {
    @JvmField val mId = mode
    @JvmField val target = target
    override fun onClick(v : View?) {
        when(mId) {
            0 -> {
                val fragment = target as PreviewFragment
                // The back navigation is issued first. hideAndShowUnity(true) runs afterwards
                // through the fragment's activity, which must be a MainActivity.
                NavHelper.findNavController((target as PreviewFragment)).navigateUp()
                (fragment.activity as MainActivity).hideAndShowUnity(true)
            }
            1 -> {
                val activity = target as CreateQRActivity
                val context = activity
                // The event is logged on every click before any checks, so rejected input is
                // counted too.
                AnalyticsLogger.logEvent(context, "CREATE_QR_URL_GENERATE")
                if(!(activity.firstInput?.length() == 0)) {
                    // Only accept input that looks like a web address
                    if(!StringSplitter.contains(activity.firstInput?.text.toString(), "http://")) {
                        if(StringSplitter.contains(activity.firstInput?.text.toString(), "https://")) {
                        }
                        else {
                            if(StringSplitter.contains(activity.firstInput?.text.toString(), "www.")) {
                            }
                            else {
                                if(StringSplitter.contains(activity.firstInput?.text.toString(), "https://www")) {
                                }
                                else {
                                    if(StringSplitter.contains(activity.firstInput?.text.toString(), ".com")) {
                                    }
                                    else {
                                        activity.apply {
                                            showEditTextError(firstInput, "Enter Valid Url Address!")
                                        }
                                        return
                                    }
                                }
                            }
                        }
                    }
                    // The same input text is written to lastSubject and to lastTime. These are
                    // then passed to saveQrCode as its display text and its raw content.
                    val activity2 : CreateQRActivity = activity
                    val obj = activity2.firstInput?.text.toString()
                    activity2.lastSubject = obj
                    val text = activity.firstInput?.text.toString()
                    activity.lastTime = text

                    try {
                        val barcodeFormat = BarcodeFormat.QR_CODE
                        val bitmap = QrUtils
                        val string = bitmap.encodeQrBitmap(text, barcodeFormat)
                        if(string != null) {
                            activity.saveQrCode(string, barcodeFormat.name, activity.lastSubject, "URL", activity.lastTime)
                        }
                        else {
                            activity.showToastMsg(activity.resources.getString(R.string.goes_wrong_try_again))
                        }
                    }
                    catch (e : Exception) {
                        // Here the exception is only printed. Unlike the null result, it shows the
                        // user no toast.
                        e.printStackTrace()
                    }
                }
                else {
                    activity.apply {
                        showEditTextError(firstInput, "Enter Valid Url Address!")
                    }
                }
            }
            else -> {
                val activity = target as ScanResultActivity
                if(!(activity.primaryEdit?.length() == 0)) {
                    // An EAN-13 product number has exactly 13 digits
                    if(!(activity.primaryEdit?.length() == 13)) {
                        activity.apply {
                            showEditTextError(primaryEdit, "Enter Valid Product No")
                        }
                    }
                    else {
                        activity.displayText = activity.primaryEdit?.text.toString()
                        activity.rawContent = activity.primaryEdit?.text.toString()

                        try {
                            val bitmap = QrUtils
                            val different = BarcodeFormat.EAN_13
                            val bitmap2 = bitmap.encodeQrBitmap(activity.rawContent, different)
                            if (bitmap2 != null) {
                                activity.saveQrCode(bitmap2, different.name, activity.displayText, "Product", activity.rawContent)
                            } else {
                                activity.showToastMsg(activity.resources.getString(R.string.goes_wrong_try_again))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                else {
                    activity.apply {
                        showEditTextError(primaryEdit, "Enter Valid Product No")
                    }
                }
            }
        }
    }
}
