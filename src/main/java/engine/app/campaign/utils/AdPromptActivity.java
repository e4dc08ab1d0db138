/*
 * Shows an ad prompt screen with no title bar. A banner from the shared AdManager goes into the
 * bottom layout. The launching intent's "_header", "_footer" and "_is_icon" extras fill the title,
 * subtitle and icon. When the screen is destroyed it calls the static AdManager.destroy().
 */
package engine.app.campaign.utils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import ads.loader.AdManager;
import app.holder.Singleton;

public class AdPromptActivity extends AppCompatActivity {

    public AdManager adHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView on the next line, so this
        // call must stay first.
        requestWindowFeature(1);
        setContentView(R.layout.adprompt);
        // waits on the holder's class lock before the ad manager is fetched
        synchronized (Singleton.class) {
        }
        adHelper = AdManager.getInstance();
        ((LinearLayout) findViewById(R.id.layoutBottom)).addView(this.adHelper.getBannerView(this));
        Intent intent = getIntent();
        TextView subTitleView;
        TextView titleView;
        ImageView iconView;
        // With no intent or no extras, the views keep their layout defaults while the banner is
        // still shown.
        if (!(intent == null || intent.getExtras() == null)) {
            String string = intent.getExtras().getString("_header");
            String string2 = intent.getExtras().getString("_footer");
            boolean z = intent.getExtras().getBoolean("_is_icon");
            subTitleView = findViewById(R.id.tv_subTitle);
            titleView = findViewById(R.id.tv_title);
            iconView = findViewById(R.id.iv_icon);
            // An empty value, or "na" in any case such as "NA", hides the title with GONE so it
            // takes no space; any other value becomes the title text.
            if (string.equalsIgnoreCase("") || string.equalsIgnoreCase("na")) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(string);
            }
            if (string2.equalsIgnoreCase("") || string2.equalsIgnoreCase("na")) {
                subTitleView.setVisibility(View.GONE);
            } else {
                subTitleView.setText(string2);
            }
            // INVISIBLE, unlike the GONE used for the texts, keeps the icon's space, so the layout
            // does not shift when no icon is asked for.
            if (z) {
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The returned instance is discarded, because destroy is called on the class itself.
        AdManager.getInstance();
        AdManager.destroy();
        super.onDestroy();
    }
}
