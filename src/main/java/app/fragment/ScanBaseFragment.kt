/*
 * Gives QR fragments shared helpers: a short toast, an image tint from a colour resource, and a
 * one-word label for a scan result's content type. Every helper except the label needs the
 * fragment to be attached, because it reads the fragment's context.
 */
package app.fragment

import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.google.zxing.Result
import com.google.zxing.client.result.ParsedResultType
import com.google.zxing.client.result.ResultParser

/**
 * Base of the QR fragments: a toast, an icon tint and the type label that the result page and
 * the history icons switch on.
 */
abstract class ScanBaseFragment(layoutId: Int) : Fragment(layoutId) {

    @JvmField val pickRequestCode = 1001

    /**
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun tintIcon(view: ImageView, colorRes: Int) {
        ImageViewCompat.setImageTintList(view, ContextCompat.getColorStateList(requireContext(), colorRes))
    }

    fun getResultText(result: Result): String {
        // ZXing's ResultParser classifies the raw text, so a result whose text parses as a URI
        // gives "URL". Any type not listed here, such as plain TEXT, falls through to "Text".
        return when (ResultParser.parseResult(result).type) {
            ParsedResultType.ADDRESSBOOK -> "Address"
            ParsedResultType.EMAIL_ADDRESS -> "Email"
            ParsedResultType.PRODUCT -> "Product"
            ParsedResultType.URI -> "URL"
            ParsedResultType.GEO -> "GEO"
            ParsedResultType.TEL -> "Contact"
            ParsedResultType.SMS -> "SMS"
            ParsedResultType.CALENDAR -> "Calendar"
            ParsedResultType.WIFI -> "WIFI"
            ParsedResultType.ISBN -> "ISBN"
            ParsedResultType.VIN -> "VIN"
            else -> "Text"
        }
    }
}
