/*
 * Click handler that opens the configured privacy policy URL in whatever app can view it.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import config.AppSettings;

/**
 * Opens the privacy policy named by the ads config.
 */
public final class PrivacyClickListener implements View.OnClickListener {
    public final Activity activity;

    public PrivacyClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // If no app can view the URL, the click is logged instead of crashing the activity.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppSettings.privacyUrl)));
        } catch (android.content.ActivityNotFoundException e) {
            navigation.Logger.log("no browser for the privacy policy");
        }
    }
}
