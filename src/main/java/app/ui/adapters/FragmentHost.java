/*
 * Serves a view pager from two lists that the caller fills in matching order after construction.
 * The adapter only reads them by position and never adds to them.
 */
package app.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over parallel lists of fragments and their tab titles.
 */
public final class FragmentHost extends FragmentPagerAdapter {
    /**
     * getCount follows this list's size, so titles must hold at least as many entries, or
     * getPageTitle throws for the missing index.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public FragmentHost(FragmentManager fragmentManager) {
        // With this behavior only the page on screen is resumed, and the other pages stop at
        // STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
