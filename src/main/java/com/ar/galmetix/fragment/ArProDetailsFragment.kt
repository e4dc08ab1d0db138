/*
 * Shows the pro plan screen. It reads free-use counts from AppSettings.ETC_5, saves them to
 * preferences and writes them onto three labels, then adds one row for each line of
 * AppSettings.PRO_PLAN_DETAILS. setHighlightedText makes the count after a label's hyphen stand
 * out from its caption. All of this happens in onViewCreated, and binding must be built first
 * because every later step reaches the views only through it.
 */
package com.ar.galmetix.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseCopyFragment
import bindings.ProDetailsBinding
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import config.AppSettings
import app.calculator.ToolbarClickListener
import app.listeners.FlowClickListener
import app.listeners.TermsClickListener
import app.ui.PrefsEditor

class ArProDetailsFragment : BaseCopyFragment(R.layout.fragment_ar_pro_plan), View.OnClickListener {
    /**
     * Stays null until onViewCreated builds it; most reads use safe calls, so they are skipped
     * while it is null.
     */
    private var binding: ProDetailsBinding? = null
    private var context: Context? = null
    /**
     * Created in onViewCreated; its editor receives the three server counts.
     */
    private var prefs: PrefsEditor? = null

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Styles the text from just after the first hyphen to the end. For "Free Measurements - 3"
         * the bold black span covers " 3"; with no hyphen, indexOf gives -1, the span starts at 0,
         * and the whole text is styled.
         */
        fun setHighlightedText(textView: TextView, text: String) {
            val spannable = SpannableString(text)

            // Apply bold style to the text after the hyphen
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                text.indexOf('-') + 1,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Apply black color to the text after the hyphen
            spannable.setSpan(
                ForegroundColorSpan(Color.BLACK),
                text.indexOf('-') + 1,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            textView.text = spannable
        }
    }

    override fun onAttach(context: Context) {
        // Keeps the first context ever attached; a later attach does not replace it.
        if (this.context == null) {
            this.context = context
        }
        super.onAttach(context)
    }

    override fun onClick(view: View?) {
        when (view?.id) {

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each lookup throws a NullPointerException naming the missing resource, so a layout
        // without one of these IDs fails here. The banner, bottom, divider and top views are only
        // checked for presence and are not kept.
        val actionGetPro = view.findViewById<AppCompatTextView>(R.id.actionGetPro)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.actionGetPro)}")
        val bannerAds = view.findViewById<LinearLayout>(R.id.banner_ads)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.banner_ads)}")
        val bottomView = view.findViewById<LinearLayout>(R.id.bottomView)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.bottomView)}")
        val detailsDescription = view.findViewById<LinearLayout>(R.id.detailsDescription)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.detailsDescription)}")
        val divOne = view.findViewById<TextView>(R.id.div_one)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.div_one)}")
        val ivBack = view.findViewById<AppCompatImageView>(R.id.iv_back)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_back)}")
        val topView = view.findViewById<RelativeLayout>(R.id.top_view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.top_view)}")
        val tvAutoDetectionMeasure = view.findViewById<TextView>(R.id.tv_auto_detection_measure)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_auto_detection_measure)}")
        val tvContinue = view.findViewById<TextView>(R.id.tv_continue)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_continue)}")
        val tvLineMeasure = view.findViewById<TextView>(R.id.tv_line_measure)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_line_measure)}")
        val tvMultilineMeasure = view.findViewById<TextView>(R.id.tv_multiline_measure)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_multiline_measure)}")

        binding = ProDetailsBinding(
            actionGetPro,
            detailsDescription,
            ivBack,
            tvAutoDetectionMeasure,
            tvContinue,
            tvLineMeasure,
            tvMultilineMeasure
        )
        prefs = PrefsEditor(requireContext())
        // ETC_5 is read as '#'-separated integers in the order line, multiline, auto detection;
        // the block is skipped when it is null or has no '#'.
        if ((AppSettings.ETC_5?.contains("#") == true)) {
            val specsmeter001 = AppSettings.ETC_5?.split("#")?.toTypedArray()
            println("ArProDetailsFragment.initView jshgjkah " + specsmeter001?.size)

            // At least three segments are needed and any extras are ignored; "3#2#1" stores 3, 2
            // and 1. A segment that is not an integer makes toInt throw NumberFormatException.
            if (specsmeter001!!.size > 2) {
                val setLineServerValue = specsmeter001[0]
                val setMultilineServerValue = specsmeter001[1]
                val setAutoServerValue = specsmeter001[2]
                // Each count is saved as an Int under its own key, with a separate apply per
                // write.
                prefs?.editor?.let { put -> put.putInt("setLineServerValue", setLineServerValue.toInt()).apply() }
                prefs?.editor?.let { put -> put.putInt("setMultilineServerValue", setMultilineServerValue.toInt()).apply() }
                prefs?.editor?.let { put -> put.putInt("setAutoServerValue", setAutoServerValue.toInt()).apply() }
                // A count of zero or above is appended after " - " and highlighted; -1 or lower
                // shows only the caption, so "-1" gives plain "Free Measurements".
                if (setLineServerValue.toInt() <= -1) {
                    binding?.tvLineMeasure?.text = "Free Measurements"
                } else {
                    setHighlightedText(
                        binding?.tvLineMeasure!!,
                        "Free Measurements - $setLineServerValue"
                    )
                }

                if (setMultilineServerValue.toInt() <= -1) {
                    binding?.tvMultilineMeasure?.text = "Multi Line Measure "
                } else {
                    setHighlightedText(
                        binding?.tvMultilineMeasure!!,
                        "Multi Line Measure  - $setMultilineServerValue"
                    )
                }

                if (setAutoServerValue.toInt() <= -1) {
                    binding?.tvAutoDetectionMeasure?.text = "Free Auto Detection"
                } else {
                    setHighlightedText(
                        binding?.tvAutoDetectionMeasure!!,
                        "Free Auto Detection  - $setAutoServerValue"
                    )
                }
            }
        }
        // PRO_PLAN_DETAILS is split on newlines and dropLastWhile removes trailing empty lines
        // only, so "A\nB\n\n" gives two rows while an empty line in the middle still becomes a
        // blank row.
        val telCameraPlanSpecs = AppSettings.PRO_PLAN_DETAILS
        println("BillingListActivityNew.onCreate ahfjkashd ${telCameraPlanSpecs}")
        for (i in telCameraPlanSpecs.split("\n").dropLastWhile {
            it.isEmpty()
        }) {

            // Each row is a 13sp text view with a 10px top padding, appended to detailsDescription
            // in order.
            val editText = TextView(getContext())
            editText.setTextColor(resources.getColor(R.color.txtx_color_2d2d2d))
            editText.setPadding(0, 10, 0, 0)
            editText.textSize = 13f
            editText.text = i
            binding?.detailsDescription?.addView(editText)
        }
        binding?.actionGetPro?.setOnClickListener(ToolbarClickListener(this, 0))
        binding?.ivBack?.setOnClickListener(FlowClickListener(this, 1))
        binding?.tvContinue?.setOnClickListener(TermsClickListener(this, 1))
        super.onViewCreated(view, savedInstanceState)
    }

}
