/*
 * Opens the exit entry's link in the exit-ads activity when the entry is tapped.
 */
package app.exit;

import android.view.View;

import app.data.ExitData;

import engine.app.exitapp.ExitAdsActivity;

public final class ExitAppClickListener implements View.OnClickListener {

    public final ExitAdsActivity activity;
    public final ExitData exitData;

    public ExitAppClickListener(ExitAdsActivity activity, ExitData exitData) {
        this.activity = activity;
        this.exitData = exitData;
    }

    @Override
    public final void onClick(View it) {
        final String link = exitData.link;
        // Null or empty links are ignored, so tapping an entry without a link does nothing.
        if (link != null && !link.isEmpty()) {
            activity.openLink(link);
        }
    }
}
