/*
 * Holds the already-found views of the tabbed documents layout so callers reach the tab strip and
 * its pager through fields; the constructor only stores the four views it is given.
 */
package banner;

import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The views of dashboard_mydocs: the tab strip and its pager.
 */
public final class BannerBinding {
    public final RelativeLayout root;
    public final RelativeLayout cvSlidingTabs;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public BannerBinding(RelativeLayout root, RelativeLayout cvSlidingTabs, TabLayout tabLayout, ViewPager viewPager) {
        this.root = root;
        this.cvSlidingTabs = cvSlidingTabs;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
