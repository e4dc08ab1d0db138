package app.ui.fragments;

/**
 * Runs shortly after a folder fetch and hides the loading view once the list is drawn.
 */
public final class HomeDelayedRunnable implements Runnable {
    public final HomeFragment fragment;

    public HomeDelayedRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.binding != null) fragment.binding.progressBar.hide();
    }
}
