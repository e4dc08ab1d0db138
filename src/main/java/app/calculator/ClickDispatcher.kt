/*
 * Routes a click to one of six actions chosen by the id given at construction, casting the stored
 * target to the type that branch needs. The branches open an external store page from a permission
 * dialog, hide a menu item, leave crop mode in the cropper screen, finish an activity, copy scan
 * text to the clipboard, or pass the click to the billing grid. A wrong pairing of id and target
 * fails only at click time, with a cast exception.
 */
package app.calculator

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import ads.loader.AdManager
import app.camera.CroppingTask
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.tools.camscanner.cropper.ui.CroppingActivityV3
import com.tools.qr.activities.ScanResultActivity
import engine.app.inapp.BillingListActivityGrid

/**
 * The id chooses the branch and fixes what target must be cast to; any id outside 0 to 4 expects
 * BillingListActivityGrid.
 */
class ClickDispatcher(private val target: Any?, private val id: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                val dialog = target as ARCorePermissionDialog
                // The flag is cleared before startActivity, so it is already off when the external
                // page takes the foreground.
                AdManager.showAdOnResume = false
                dialog.startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "https://play.google.com/store/apps/details?id=com.google.ar.core&hl=en&gl=US&pli=1"
                        )
                    )
                )
                // The dialog is dismissed only after the intent is sent, so if startActivity
                // throws, dismiss is never reached.
                dialog.dismiss()
            }

            1 -> {
                val itemVisible = target as Menu
                // This throws if the menu has no action_toggle item, because findItem then returns
                // null.
                itemVisible.findItem(R.id.action_toggle).isVisible = false
            }

            2 -> {
                val activity = target as CroppingActivityV3
                // These two flags are set before the cropPending check, so they change even when
                // only the toast is shown.
                activity.exporting=false
                activity.cropping=true
                // The toolbar is hidden on both the toast path and the apply path.
                activity.binding.cropToolbar.visibility = View.GONE
                if (activity.cropPending) {
                    Toast.makeText(
                        activity,
                        R.string.please_apply_image,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    activity.hideEditControls()
                    activity.binding.cropContainer.visibility = View.GONE
                    activity.binding.editContainer.visibility = View.VISIBLE
                    // The mode is compared case-insensitively with two string resources. A match
                    // with either reloads the pager's current page, and any other mode crops on a
                    // background thread.
                    if (activity.mode.equals(
                            activity.getString(R.string.multiple),
                            ignoreCase = true
                        ) || activity.mode.equals(
                            activity.getString(R.string.preview_page),
                            ignoreCase = true
                        )
                    ) {
                        Log.e("checkRotate", "ImageRotate: 1 ")
                        activity.applyPending = true
                        activity.filterPending = true
                        // Both menu calls come after applyPending and filterPending are set.
                        activity.invalidateOptionsMenu()
                        activity.refreshOptionsMenu()
                        activity.handleViewVisibility(activity.binding.viewPager, true)
                        activity.showProgress()
                        // This is set before loadPageImage, which receives the index of the page
                        // now shown in the pager.
                        activity.rotateFlag = true
                        activity.loadPageImage(activity.binding.viewPager.currentItem)
                    } else {
                        activity.showProgress()
                        activity.applyPending = true
                        activity.refreshOptionsMenu()
                        activity.filterPending = true

                        Log.e("checkRotate", "ImageRotate: 2 ")
                        // CroppingTask runs with the activity and the value 4 on a new plain
                        // thread, after the progress view has been shown.
                        Thread(
                            CroppingTask(
                                activity,
                                4
                            )
                        ).start()
                    }
                }
            }

            3 -> {
                val activity1 = target as AppCompatActivity
                // This finishes whatever activity was passed, and any AppCompatActivity works
                // here.
                activity1.finish()
            }

            // The bare cast smart-casts target to ScanResultActivity for the rest of this branch,
            // which works because target is a private val.
            4 -> {
                (target as ScanResultActivity)
                val clipboardManager =
                    target.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // This copies displayText under the label text, and the toast that follows uses a
                // fixed literal rather than a resource.
                val clipData =
                    ClipData.newPlainText("text", target.displayText)
                clipboardManager.setPrimaryClip(clipData)
                Toast.makeText(target, "Copy To Clipboard", Toast.LENGTH_SHORT).show()
            }

            else -> {
                (target as BillingListActivityGrid).onClick(v)
            }
        }
    }
}
