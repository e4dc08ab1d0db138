/*
 * Reacts to page changes in a ViewPager whose FragmentHost keeps its fragments in a list with a
 * LocalBackupFragment at index 1. Selecting page 1 reloads that fragment's files. Selecting any
 * other page clears its selection, so a selection made there is dropped when the user moves away.
 */
package app.drive;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.drive.backup.LocalBackupFragment;
import app.ui.adapters.FragmentHost;

public final class PagerSelectionListener implements ViewPager.OnPageChangeListener {

    /**
     * Kept as Object and cast back to FragmentHost on each use.
     */
    public final Object adapter;

    public PagerSelectionListener(FragmentHost fragmentHost) {
        this.adapter = fragmentHost;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Page 1 is cast to LocalBackupFragment without a check, so the host must place that type
        // at index 1.
        if (position == 1) {
            ((LocalBackupFragment) ((FragmentHost) this.adapter).fragments.get(position)).reloadFiles();
            return;
        }
        // Other pages check the type first, so a different fragment at index 1 is left alone.
        Fragment fragment = (Fragment) ((FragmentHost) this.adapter).fragments.get(1);
        if (fragment instanceof LocalBackupFragment) {
            ((LocalBackupFragment) fragment).resetSelection();
        }
    }
}
