/*
 * Passes the tapped view and the exit entry's link to the holder's click listener, leaving all
 * handling of the link, including null or empty links, to that listener.
 */
package app.exit;

import android.view.View;

import app.data.ExitData;

public final class ExitOptionClickListener implements View.OnClickListener {
    public final ExitAdsHolder holder;
    public final ExitData exitData;

    public ExitOptionClickListener(ExitAdsHolder holder, ExitData exitData) {
        this.holder = holder;
        this.exitData = exitData;
    }

    @Override
    public final void onClick(View it) {
        holder.clickListener.onItemClick(it, exitData.link);
    }
}
