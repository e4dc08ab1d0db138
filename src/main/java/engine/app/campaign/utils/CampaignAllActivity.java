/*
 * Lists promoted apps under a toolbar with an up button. The shared AdManager's large native view
 * fills campaignContainer, and the Singleton instance is kept in campaignManager. The intent's
 * "_header", "_footer" and "_is_icon" extras set the title, subtitle and icon. Selecting the menu
 * item matched in onOptionsItemSelected finishes the screen, and onDestroy calls the static
 * AdManager.destroy().
 */
package engine.app.campaign.utils;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import ads.loader.AdManager;
import app.holder.AppContextHelper;
import app.holder.Singleton;

public class CampaignAllActivity extends AppCompatActivity {

    public Singleton campaignManager;

    public TextView subTitleView, titleView;
    public ImageView iconView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.campaign_all_activity);

        Toolbar _toolbar = findViewById(R.id.campaignToolbar);
        // The toolbar must be installed first, because getSupportActionBar() below returns the bar
        // backed by it and the two display flags apply to that bar.
        setSupportActionBar(_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getWindowManager().getDefaultDisplay().getSize(new Point());
        AdManager.getInstance();
        new AppContextHelper(this);
        LayoutInflater.from(this);
        LinearLayout layout = findViewById(R.id.campaignContainer);
        // The promoted apps: the cross promotion campaign's native slot.
        layout.addView(AdManager.getInstance().getNativeLarge(this));

        // waits on the holder's class lock before its instance is read
        synchronized (Singleton.class) {
        }
        // This keeps whatever Singleton.INSTANCE holds at this moment; a later reassignment of the
        // static field is not seen here.
        this.campaignManager = Singleton.INSTANCE;

        Intent intent = getIntent();
        // If the intent or its extras are missing, the three view fields stay null, since they are
        // only looked up inside this branch.
        if (!(intent == null || intent.getExtras() == null)) {
            String string = intent.getExtras().getString("_header");
            String string2 = intent.getExtras().getString("_footer");
            boolean z = intent.getExtras().getBoolean("_is_icon");
            this.subTitleView = findViewById(R.id.tv_subTitle);
            this.titleView = findViewById(R.id.tv_title);
            this.iconView = findViewById(R.id.iv_icon);
            // Unlike the ad prompt screen, the header and footer are set exactly as given; empty
            // or "na" values are not hidden.
            this.titleView.setText(string);
            this.subTitleView.setText(string2);
            // INVISIBLE rather than GONE keeps the icon's room in the layout, so the texts stay in
            // place either way.
            if (z) {
                this.iconView.setVisibility(View.VISIBLE);
            } else {
                this.iconView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only an item with exactly this id closes the screen, and every selection, matched or
        // not, still goes on to the superclass.
        if (item.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        // The instance returned here is unused, because destroy is a static call.
        AdManager.getInstance();
        AdManager.destroy();
        super.onDestroy();
    }
}
