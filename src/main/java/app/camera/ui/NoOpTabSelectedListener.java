/*
 * Provides every TabLayout tab-selection callback with an empty body, for callers that need a
 * listener but act on no events.
 */
package app.camera.ui;

import com.google.android.material.tabs.TabLayout;

public final class NoOpTabSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override public void onTabSelected(TabLayout.Tab tab) {}
    @Override public void onTabUnselected(TabLayout.Tab tab) {}
    @Override public void onTabReselected(TabLayout.Tab tab) {}
}
