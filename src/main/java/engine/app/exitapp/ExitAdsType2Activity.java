/*
 * Shows the exit prompt as a dialog over this activity as soon as it is created, with a native ad
 * from AdManager as its content. "Yes" closes the whole task, "no" only closes the dialog, and the
 * neutral button opens CampaignAllActivity with header and footer text from AppSettings.
 * ExitDialogDismissListener handles whatever follows any dismissal.
 */
package engine.app.exitapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import ads.loader.AdManager;
import app.exit.ExitDialogDismissListener;
import config.AppSettings;
import engine.app.campaign.utils.CampaignAllActivity;

/**
 * The exit prompt: asks before leaving the app and shows a native ad while it asks; "more apps"
 * opens the cross promotion page.
 */
public class ExitAdsType2Activity extends AppCompatActivity {
    public static int defaultIndex;
    public AlertDialog exitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finishAffinity ends this activity and every activity below it in the same task.
        exitDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.engine_exit_title)
                .setView(AdManager.getInstance().getNativeRectangle(this))
                .setPositiveButton(R.string.engine_exit_yes, (dialog, which) -> finishAffinity())
                .setNegativeButton(R.string.engine_exit_no, null)
                .setNeutralButton(R.string.engine_more_apps, (dialog, which) -> startActivity(new Intent(this, CampaignAllActivity.class)
                        .putExtra("_header", AppSettings.headerText)
                        .putExtra("_footer", AppSettings.subtitleText)
                        .putExtra("_is_icon", true)))
                .setOnDismissListener(new ExitDialogDismissListener(this))
                .create();
        // Shown at once, because the activity sets no content view of its own.
        exitDialog.show();
    }
}
