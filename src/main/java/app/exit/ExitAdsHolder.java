package app.exit;

import android.view.View;

/**
 * A row of the exit prompt's list of promoted apps; its clicks go to the list's listener with the
 * app's link.
 */
public final class ExitAdsHolder {
    public final OnItemClickListener clickListener;

    public ExitAdsHolder(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String link);
    }
}
