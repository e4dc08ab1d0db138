/*
 * Runs an area unit screen with two value fields and two unit spinners, both filled from the same
 * area array, plus clear and calculate buttons. The fragment registers itself as the listener of a
 * shared ActionState singleton. When onDone is called through that singleton, it copies a labelled
 * summary of both values to the clipboard, but only if the pending flag is set and both fields
 * hold text; otherwise it shows a toast. onDestroy clears the singleton's listener only while it
 * still points at this fragment, so a screen that registered later keeps its registration. Every
 * ActionState access first creates the instance if it is null.
 */
package app.calculator

import analytics.AnalyticsLogger
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import app.base.BaseCopyFragment
import app.ui.ActionState
import app.ui.binding.AreaBinding
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import presenter.CalculatorPresenter

class AreaFragment : BaseCopyFragment(R.layout.fragment_area), ActionState.Listener {

    @JvmField
    var presenter: CalculatorPresenter? = null
    /**
     * Set in onViewCreated; onDone reads the fields and spinners through it.
     */
    @JvmField
    var binding: AreaBinding? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fails with the resource name of the first required child view that is absent
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws before any binding is built, so a layout that lacks one of these IDs
        // fails here with the missing resource name.
        val adsFrameLayout = ViewBindings.findChildViewById(view, R.id.adsNative) as LinearLayout? ?: throw missingView(R.id.adsNative)

        val item1 = ViewBindings.findChildViewById(view, R.id.item1) as AppCompatEditText? ?: throw missingView(R.id.item1)
        val item2 = ViewBindings.findChildViewById(view, R.id.item2) as AppCompatEditText? ?: throw missingView(R.id.item2)
        val spinner1 = ViewBindings.findChildViewById(view, R.id.spinner1) as AppCompatSpinner? ?: throw missingView(R.id.spinner1)
        val spinner2 = ViewBindings.findChildViewById(view, R.id.spinner2) as AppCompatSpinner? ?: throw missingView(R.id.spinner2)
        val textViewCalculate =
            ViewBindings.findChildViewById(view, R.id.textViewCalculate) as RelativeLayout? ?: throw missingView(R.id.textViewCalculate)
        val textViewClear =
            ViewBindings.findChildViewById(view, R.id.textViewClear) as RelativeLayout? ?: throw missingView(R.id.textViewClear)
        val tvDes = ViewBindings.findChildViewById(view, R.id.tvDes) as AppCompatTextView? ?: throw missingView(R.id.tvDes)
        // The root view itself must be a ScrollView, or this cast throws ClassCastException.
        val nestedScrollView = view as ScrollView

        binding = AreaBinding(item1, item2, spinner1, spinner2, textViewCalculate, textViewClear)

        presenter = CalculatorPresenter()

        val type = resources.getStringArray(R.array.area)
        // One adapter serves both spinners, so in onDone either spinner's position indexes the
        // same area array.
        val adapter = ArrayAdapter(requireContext(), R.layout.spinner, type)
        binding?.spinner1?.adapter = adapter
        binding?.spinner2?.adapter = adapter

        // Both listeners get this fragment as their target and code 0.
        binding?.textViewClear?.setOnClickListener(ResetClickListener(this, 0))
        binding?.textViewCalculate?.setOnClickListener(CalculateClickListener(this, 0))
        if (ActionState.instance == null) {
            ActionState.instance = ActionState()
        }
        // Registering replaces any earlier listener, so only the most recently created screen
        // receives onDone.
        ActionState.instance!!.listener = this
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDone() {
        if (ActionState.instance == null) {
            ActionState.instance = ActionState()
        }
        // Copying needs all three checks: with pending set, item1 10 and item2 empty, the else
        // branch shows the enter-value toast.
        if (ActionState.instance!!.pending && !TextUtils.isEmpty(
                binding?.item1?.text
            ) && !TextUtils.isEmpty(binding?.item2?.text)
        ) {
            // For item1 10 and item2 1000, the text is the title line, then the first spinner's
            // unit label with ": 10", then the second unit label with ": 1000", each ending in a
            // newline.
            val s = StringBuilder()
            s.append(context?.resources?.getString(R.string.ai_area_calculator))
            s.append('\n')
            // The area array is loaded from resources again here, and the spinner's position picks
            // the matching unit label.
            s.append(resources.getStringArray(R.array.area)[binding?.spinner1!!.selectedItemPosition])
                .append(": ")
            s.append(binding?.item1?.text).append('\n')
            s.append(resources.getStringArray(R.array.area)[binding?.spinner2!!.selectedItemPosition])
                .append(": ")
            s.append(binding?.item2?.text).append('\n')

            // The analytics event is logged only after the clipboard copy, and only on this
            // success path.
            copyToClipboard(context, s.toString())
            AnalyticsLogger.logEvent(requireContext(), "BTN_COPY_AREA")
        } else {
            showToast(context?.resources?.getString(R.string.enter_value).toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Makes sure the shared action state exists
        if (ActionState.instance == null) {
            ActionState.instance = ActionState()
        }
        // The identity check stops this fragment from clearing a listener that a newer screen has
        // since registered.
        if (ActionState.instance!!.listener === this) {
            ActionState.instance!!.listener = null
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
