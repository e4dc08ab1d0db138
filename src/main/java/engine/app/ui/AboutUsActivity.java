/*
 * Fills the about layout: a version line formatted from engine_about_version with the version
 * name, and a privacy line whose taps PrivacyClickListener handles.
 */
package engine.app.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import ads.PrivacyClickListener;
import app.utils.AppVersionUtil;

/**
 * The about page: app name, version and the privacy policy link.
 */
public class AboutUsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, because the findViewById calls below look inside this layout.
        setContentView(R.layout.engine_about);
        ((TextView) findViewById(R.id.tv_about_version)).setText(getString(R.string.engine_about_version, AppVersionUtil.getVersionName(this)));
        findViewById(R.id.tv_about_privacy).setOnClickListener(new PrivacyClickListener(this));
    }
}
