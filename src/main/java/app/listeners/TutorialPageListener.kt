/*
 * Refreshes the tutorial header texts from tutorialItems whenever a ViewPager2 page is selected,
 * and shows the extra value line only on the first page.
 */
package app.listeners

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.ar.galmetix.activity.TutorialActivity
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R

/**
 * Updates the tutorial texts when a page is selected.
 */
class TutorialPageListener(private val activity: TutorialActivity)
    : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // The position indexes tutorialItems directly, so the list needs one entry per page. A
        // null binding skips every update.
        activity.binding?.titleView?.text = activity.tutorialItems[position].description
        activity.binding?.subtitleView?.text = activity.tutorialItems[position].title
        // Page 0 shows the value view with a fixed string. Any other page hides the view and
        // clears its text.
        if (position == 0) {
            activity.binding?.valueView?.visibility = View.VISIBLE
            activity.binding?.valueView?.text = activity.resources.getString(R.string.tut_1_sub_header)
        }
        else {
            activity.binding?.valueView?.visibility = View.GONE
            activity.binding?.valueView?.text = ""
        }
    }

}
