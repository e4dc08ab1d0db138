/*
 * Logs an analytics event each time a ViewPager page of the length screen is selected, and ignores
 * scroll callbacks.
 */
package app.listeners

import androidx.viewpager.widget.ViewPager

import com.ar.galmetix.activity.LengthActivity
import analytics.AnalyticsLogger

/**
 * Listener for the page change event in the Length Activity.
 */
class LengthPageListener(
    private val activity: LengthActivity
) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
        // No-op
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // No-op
    }

    override fun onPageSelected(position: Int) {
        // Only page 1 logs the area event. Every other index, whether 0 or beyond 1, logs the
        // length event.
        if (position == 1) AnalyticsLogger.logEvent(activity, "AR_NEW_DASHBOARD_AREA")
        else AnalyticsLogger.logEvent(activity, "AR_NEW_DASHBOARD_LENGTH")
    }

}
