/*
 * Handles clicks in one of two ways, chosen by kind. Kind 0 switches a CustomCameraFragment into
 * single-capture mode, using a CameraLayoutBinding as payload. Any other kind sends an SMS share
 * intent from a ScanResultActivity, using a string array of address and body. The types of target
 * and payload must match kind, or the casts throw ClassCastException.
 */
package app.capture

import android.content.Intent
import android.provider.Telephony
import android.view.View
import ads.loader.AdManager
import app.layout.CameraLayoutBinding
import store.CapturedImageStore
import common.AppDirectories
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.tools.camscanner.activity.CustomCameraActivity
import com.tools.camscanner.fragment.CustomCameraFragment
import com.tools.qr.activities.ScanResultActivity

class MultiActionClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as CustomCameraFragment
                val binding = payload as CameraLayoutBinding
                fragment.activity?.invalidateOptionsMenu()
                // Only the single option is styled as selected, and the multiple and QR options
                // are styled as unselected.
                CustomCameraFragment.styleOption(binding.singleLayout, true, binding.singleDot, binding.singleText)
                CustomCameraFragment.styleOption(binding.multipleLayout, false, binding.multipleDot, binding.multipleText)
                CustomCameraFragment.styleOption(binding.qrcodeLayout, false, binding.qrcodeDot, binding.qrcodeText)
                binding.mulitImagesLayout.visibility = View.GONE
                fragment.isMultiMode = false
                // The current image and its URI are cleared right away, but the store's clear call
                // runs later as a coroutine on the main thread.
                CapturedImageStore.capturedImage = null
                CapturedImageStore.photoUri = null
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    CapturedImageStore.clear()
                }
                fragment.viewModel.setMode(fragment.resources.getString(R.string.single))
                AppDirectories.previewMode = false
                // This cast throws if the host activity is not a CustomCameraActivity. The title
                // is updated only when pathListSingleton is set.
                if ((fragment.activity as CustomCameraActivity).pathListSingleton != null) {
                    CapturedImageStore.updateTitle(fragment.resources.getString(R.string.single))
                }
            }
            else -> {
                val context = target as ScanResultActivity
                val values = payload as Array<String>
                val address: String
                val body: String
                // With a one-element array, values[1] throws and the catch sends the address
                // alone. With an empty array, values[0] in the catch throws again, and that
                // exception leaves onClick.
                try {
                    address = values[0]
                    body = values[1]
                    // showAdOnResume is set to false on both paths before any intent is started.
                    AdManager.showAdOnResume = false
                } catch (_: ArrayIndexOutOfBoundsException) {
                    // Without a message body only the address is sent.
                    val fallbackAddress = values[0]
                    AdManager.showAdOnResume = false
                    try {
                        // If there is no default SMS app, this is null, the intent is left without
                        // a package, and any handler of text/plain ACTION_SEND may receive it.
                        val smsPackage = Telephony.Sms.getDefaultSmsPackage(context)
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        intent.putExtra("address", fallbackAddress)
                        intent.putExtra(Intent.EXTRA_TEXT, null as String?)
                        smsPackage?.let { intent.setPackage(it) }
                        context.startActivity(intent)
                    } catch (_: Exception) {
                        // Failures to open the SMS app are ignored.
                    }
                    // Returning here keeps the second send below from running with unassigned
                    // values.
                    return
                }
                try {
                    // Both values were read, so the address and the body go into a single intent.
                    val smsPackage = Telephony.Sms.getDefaultSmsPackage(context)
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra("address", address)
                    intent.putExtra(Intent.EXTRA_TEXT, body)
                    smsPackage?.let { intent.setPackage(it) }
                    context.startActivity(intent)
                } catch (_: Exception) {
                    // Failures to open the SMS app are ignored.
                }
            }
        }
    }
}
