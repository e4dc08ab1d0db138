/*
 * Holds the views of a tabbed cloud-retrieve screen: an app bar, three containers, a ViewPager,
 * and content and empty layouts. Several fields are aliases filled from the same constructor
 * arguments, so they point at the same view objects rather than separate ones.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCloudRetrieveBinding {

    public final RelativeLayout root;

    public final AppBarLayout appBar;

    public final LinearLayout containerOne;

    public final LinearLayout containerTwo;

    public final LinearLayout containerThree;

    public final ViewPager viewPager;

    public final RelativeLayout contentLayout;

    public final RelativeLayout emptyLayout;

    public final TabLayout tabLayout;

    /** The same views under the names the backup screens read them by. */
    public final TabLayout tabs;
    public final RelativeLayout optionsLayout;
    public final RelativeLayout bottomBar;
    public final LinearLayout bottomMenuContainer;

    public ActivityCloudRetrieveBinding(RelativeLayout root,
            AppBarLayout appBar,
            LinearLayout containerOne,
            LinearLayout containerTwo,
            LinearLayout containerThree,
            ViewPager viewPager,
            RelativeLayout contentLayout,
            RelativeLayout emptyLayout,
            TabLayout tabLayout) {
        this.root = root;
        this.appBar = appBar;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.containerThree = containerThree;
        this.viewPager = viewPager;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.tabLayout = tabLayout;
        this.tabs = tabLayout;
        // optionsLayout and bottomBar both refer to contentLayout, so hiding or changing it
        // through any of the three names affects all of them.
        this.optionsLayout = contentLayout;
        this.bottomBar = contentLayout;
        // bottomMenuContainer is the containerTwo view itself, not a separate container.
        this.bottomMenuContainer = containerTwo;
    }
}
