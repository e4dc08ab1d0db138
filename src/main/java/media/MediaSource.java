package media;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Tab set-up for a pager's dots: the tabs stay plain, so each page shows as one dot.
 */
public final class MediaSource implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public MediaSource(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
    }
}
