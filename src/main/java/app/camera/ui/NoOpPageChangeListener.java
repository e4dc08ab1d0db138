/*
 * Provides every ViewPager page-change callback with an empty body, for callers that need a
 * listener but act on no events.
 */
package app.camera.ui;

import androidx.viewpager.widget.ViewPager;

public final class NoOpPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override public void onPageScrolled(int position, float offset, int offsetPixels) {}
    @Override public void onPageSelected(int position) {}
    @Override public void onPageScrollStateChanged(int state) {}
}
