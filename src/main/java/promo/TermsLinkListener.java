package promo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import config.AppSettings;

/**
 * Opens the terms link of the tutorial's consent line: the policy page the ads config names.
 */
public final class TermsLinkListener implements View.OnClickListener {
    public final Activity activity;

    public TermsLinkListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppSettings.privacyUrl)));
        } catch (ActivityNotFoundException e) {
            navigation.Logger.log("no browser for the terms");
        }
    }
}
