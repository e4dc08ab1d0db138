package engine.app.exitapp;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import ads.loader.AdManager;

/**
 * The list form of the exit prompt (its promoted apps open their links); the app starts the
 * dialog form, ExitAdsType2Activity.
 */
public class ExitAdsActivity extends AppCompatActivity {
    public void openLink(String link) {
        AdManager.showAdOnResume = false;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
