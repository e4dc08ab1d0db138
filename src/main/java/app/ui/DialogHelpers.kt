/*
 * Context extensions for external app files and for the upgrade prompt.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.InAppBindingBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import java.io.File
import java.io.Serializable

fun Context.getExternalFile(imageName: String): File? {
    // The named file in the app's external files folder; null when shared external storage is
    // unavailable.
    val files = getExternalFilesDir(null) ?: return null
    return File(files, imageName)
}

fun Context.touchExternalDir() {
    val files = getExternalFilesDir("/")
    if (files != null) {
        files.absolutePath
    }
}

/**
 * Builds and shows a rounded, non-cancelable upgrade dialog; the two flags pick its texts, and
 * each button passes callBack and the dialog on.
 */
fun Context.showUpgradeDialog(
    showStarNote: Boolean,
    showPremiumNote: Boolean,
    callBack: (Int) -> Unit
) {
    val binding = InAppBindingBinding.inflate(LayoutInflater.from(this))
    val builder = MaterialAlertDialogBuilder(this)
    val drawable = ContextCompat.getDrawable(builder.context, R.drawable.round_corners)
    builder.apply {
        setBackground(drawable)
        // Back presses and outside taps cannot close it, so it closes only from the button
        // handlers.
        setCancelable(false)
        setView(binding.root)
    }
    val dialog = builder.create()


    // showStarNote picks the "access" texts and hides the limited-use button; showPremiumNote then
    // swaps in the premium texts. Without showStarNote, the "want access" texts show and
    // continueWithLimit is visible.
    if (showStarNote) {
        var title = getString(R.string.access_unlimited_features_title)
        var subTitle = getString(R.string.access_unlimited_features_sub_title)
        if (showPremiumNote) {
            title = getString(R.string.access_premium_features)
            subTitle = getString(R.string.access_premium_features_sub_title)
        }
        binding.apply {
            this.title.text = title
            this.subTitle.text = subTitle
            continueWithLimit.visibility = View.GONE
        }
    } else {
        binding.apply {
            this.title.text = getString(R.string.want_access_unlimited_features_title)
            this.subTitle.text = getString(R.string.want_access_unlimited_features_sub_title)
            continueWithLimit.visibility = View.VISIBLE
        }
    }

    // Each button's handler gets the same callBack and dialog and differs only by ordinal: 0 for
    // cancel and continue, 2 for explore.
    binding.cancelButton.setOnClickListener(ItemClickListener(0,callBack,dialog))
    // Through ClickHandler, this button calls callBack(1) and then dismisses the dialog.
    binding.continueWithLimit.setOnClickListener(
        ClickHandler(
            0,
            callBack as Serializable,
            dialog
        )
    )
    binding.explorePremiumButton.setOnClickListener(ItemClickListener(2, callBack, dialog))
    dialog.show()
}
