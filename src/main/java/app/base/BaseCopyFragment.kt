/*
 * Gives scan fragments shared helpers: copying text to the system clipboard with a confirmation
 * toast, hiding the soft keyboard, showing short toasts and opening this app's page in the system
 * settings. It extends ScanBaseFragment and passes its constructor argument straight through.
 */
package app.base

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.scan.ScanBaseFragment
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R

abstract class BaseCopyFragment(l: Int): ScanBaseFragment(l){

    /**
     * Needs a non-null context and clipboard service, because either being null throws at the !!
     * checks; the clip always carries the fixed label.
     */
    fun copyToClipboard(context: Context?, text: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("label", text)
        clipboard!!.setPrimaryClip(clip)
        showToast(context!!.resources?.getString(R.string.text_copied).toString())
    }

    companion object {

        @JvmStatic
        fun hideKeyboard(activity: FragmentActivity) {
            val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Returns without touching focus when the input method reports that it is not
            // accepting text.
            if (!imm.isAcceptingText) {
                return
            }
            // The token comes from whichever view currently has focus in the activity.
            val currentFocusedView = activity.currentFocus!!
            imm.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
        }
    }

    fun showToast(message: String){
        Toast.makeText(context ,message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Opens this app's page in the system settings, where a permission denied for good can be
     * granted; the launcher hears when the user comes back.
     */
    fun startInstalledAppDetailsActivity(launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>) {
        launcher.launch(android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            android.net.Uri.fromParts("package", requireContext().packageName, null)))
    }

}
