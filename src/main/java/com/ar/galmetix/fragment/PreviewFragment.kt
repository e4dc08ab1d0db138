/*
 * Binds the preview screen's views by hand the first time its view is created, then wires the
 * toolbar's navigation click and loads the last saved item from ARRepository. The binding and the
 * repository are each created only while still null, so later onViewCreated calls reuse them.
 * PreviewIndexAction receives both this fragment and the binding to act on the loaded data. An
 * activity-result launcher with j0_2 as its callback is registered when the fragment is
 * constructed.
 */
package com.ar.galmetix.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.base.ActionClickListener
import app.base.BaseCopyFragment
import app.calculator.PreviewIndexAction
import app.ui.binding.PreviewCallback
import com.applovin.exoplayer2.h.j0_2
import com.ar.galmetix.repository.ARRepository
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R

class PreviewFragment : BaseCopyFragment(R.layout.fragment_preview) {

    /**
     * Holds the six views that are kept, in PreviewCallback's own type.
     */
    private var binding: PreviewCallback? = null
    private var repository: ARRepository? = null
    /**
     * Registered in a field initializer so it exists before the fragment starts, as the Activity
     * Result API requires.
     */
    @JvmField
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), j0_2(this)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Unlike MoreFragment, super runs first, before any lookup.
        super.onViewCreated(view, savedInstanceState)
        if (binding == null) {
            // Views are looked up one by one; the first missing one is reported by its id
            var missingId = R.id.button_container
            // button_container and card_view are only checked for presence; neither is passed into
            // the binding.
            if ((ViewBindings.findChildViewById(view, R.id.button_container) as LinearLayoutCompat?) != null) {
                missingId = R.id.card_view
                if ((ViewBindings.findChildViewById(view, R.id.card_view) as MaterialCardView?) != null) {
                    missingId = R.id.divider_top
                    val dividerTop = ViewBindings.findChildViewById(view, R.id.divider_top) as View?
                    if (dividerTop != null) {
                        missingId = R.id.image_container
                        val imageContainer = ViewBindings.findChildViewById(view, R.id.image_container) as AppCompatImageView?
                        if (imageContainer != null) {
                            missingId = R.id.measure_more
                            val measureMore = ViewBindings.findChildViewById(view, R.id.measure_more) as MaterialButton?
                            if (measureMore != null) {
                                missingId = R.id.preview
                                val preview = ViewBindings.findChildViewById(view, R.id.preview) as MaterialButton?
                                if (preview != null) {
                                    missingId = R.id.share
                                    val share = ViewBindings.findChildViewById(view, R.id.share) as MaterialButton?
                                    if (share != null) {
                                        missingId = R.id.toolbar
                                        val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as MaterialToolbar?
                                        if (toolbar != null) {
                                            // The layout root has to be a ConstraintLayout
                                            view as ConstraintLayout
                                            binding = PreviewCallback(dividerTop, imageContainer, measureMore, preview, share, toolbar)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A still-null binding means a lookup failed, and missingId names the first view that
            // was not found.
            if (binding == null) {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }

        if (repository == null) {
            // Created once with the context available at this point and reused afterwards.
            repository = ARRepository(context)
        }
        // Navigation taps go to ActionClickListener, built with this fragment and 1.
        binding?.toolbar?.setNavigationOnClickListener(
            ActionClickListener(this, 1)
        )
        if (binding != null) {
            // Asks the repository for the last stored item and hands the result to
            // PreviewIndexAction; the elvis return stops here if binding has become null.
            repository?.readDataFromFileLastItem(
                context,
                PreviewIndexAction(this, binding ?: return)
            )
        }
    }
}
