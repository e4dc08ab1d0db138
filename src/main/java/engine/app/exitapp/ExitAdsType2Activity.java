package engine.app.exitapp;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import ads.loader.AdManager;
import app.exit.ExitDialogDismissListener;

/**
 * The exit prompt: asks before leaving the app and shows a native ad while it asks.
 */
public class ExitAdsType2Activity extends AppCompatActivity {
    public static int defaultIndex;
    public AlertDialog exitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exitDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.engine_exit_title)
                .setView(AdManager.getInstance().getNativeRectangle(this))
                .setPositiveButton(R.string.engine_exit_yes, (dialog, which) -> finishAffinity())
                .setNegativeButton(R.string.engine_exit_no, null)
                .setOnDismissListener(new ExitDialogDismissListener(this))
                .create();
        exitDialog.show();
    }
}
