/*
 * Routes a click to one of several screens picked by an integer action code, casting the stored
 * target to the type that code expects. Codes 0 to 4 each do one step, such as dismissing, hiding,
 * going back, logging in or popping a fragment. Every other code runs SMS QR creation on a
 * CreateQRActivity. The target is held as Any, so pairing a code with the wrong target type fails
 * with ClassCastException at click time, not when the listener is built.
 */
package app.calculator

import analytics.AnalyticsLogger
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.search.SearchView
import com.google.zxing.BarcodeFormat
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.tools.camscanner.activity.CustomCameraActivity
import com.tools.camscanner.base.BaseActivity
import com.tools.camscanner.drive.ui.CloudRetrieveActivity
import com.tools.camscanner.fragment.ViewCaptureDocument
import com.tools.qr.activities.CreateQRActivity
import app.qrcode.QrUtils
import navigation.NavHelper

/**
 * Both the receiver and the code are fixed when the listener is built, so one class can serve many
 * views with different actions.
 */
class ActionClickListener2(private val target: Any, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 ->

                (target as androidx.appcompat.app.AppCompatDialog).dismiss()

            1 ->
                run { (target as SearchView).hide() }

            2 -> BaseActivity.navigateBackOnClick(target as BaseActivity, v)
            3-> (target as CloudRetrieveActivity).onLoginClicked(v)
            4 -> {
                val fragment: Fragment = target as ViewCaptureDocument
                val threadMap = Thread.getAllStackTraces()
                System.out.println("ViewCaptureDocument.listners dgskjdhfgk " + threadMap.keys.size + ' ' + threadMap.keys)
                // The fragment's destination is popped first, and then the host activity shows its
                // full-screen ad; that activity must be a CustomCameraActivity or the cast throws.
                NavHelper.findNavController(fragment)
                    .popBackStack()
                (fragment.getActivity() as CustomCameraActivity).showFullAds()
                return
            }
            else -> {
                (target as CreateQRActivity).apply {

                    AnalyticsLogger.logEvent(this, "CREATE_QR_SMS_GENERATE")
                    // The number needs at least 5 characters, so 1234 shows the number error and
                    // 12345 goes on.
                    if (firstInput?.length()!! >= 5) {
                        if (secondInput?.length() != 0) {
                            // The subject is the number and the message on two lines; trimIndent
                            // removes the shared leading indent of the raw string.
                            lastSubject = """
                            ${firstInput?.text}
                            ${secondInput?.text}
                            """.trimIndent()

                            // For number 12345 and text hi this gives smsto:12345:hi, the exact
                            // string that is encoded and kept in lastTime.
                            val content = "smsto:" + firstInput?.text + ":" + secondInput?.text
                            lastTime = content
                            try {
                                val format = BarcodeFormat.QR_CODE
                                // A null bitmap shows a retry toast instead of saving, and an
                                // exception from encoding or saving is only printed.
                                val bitmap = QrUtils.encodeQrBitmap(content, format)
                                bitmap?.let {
                                    // Saves with the format name QR_CODE and the type label SMS
                                    // along with the subject and the content.
                                    saveQrCode(
                                        it,
                                        format.name,
                                        lastSubject,
                                        "SMS",
                                        lastTime
                                    )
                                } ?: showToastMsg(
                                    resources.getString(R.string.goes_wrong_try_again)
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        } else {
                            showEditTextError(secondInput, "Please Enter Text")
                        }
                    } else {
                        showEditTextError(firstInput, "Please Enter Valid Number!")
                    }
                }
            }
        }
    }
}
