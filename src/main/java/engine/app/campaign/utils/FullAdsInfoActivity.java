/*
 * Shows the intent's "_header" and "_footer" strings in two text views and closes when the
 * complete button is tapped.
 */
package engine.app.campaign.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

public class FullAdsInfoActivity extends Activity {

    public TextView headerView, footerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adinfocampaign);
        // tv1 receives the header and tv2 the footer.
        this.headerView = findViewById(R.id.tv1);
        this.footerView = findViewById(R.id.tv2);
        Intent intent = getIntent();
        String header = intent.getStringExtra("_header");
        String footer = intent.getStringExtra("_footer");
        this.headerView.setText(header);
        this.footerView.setText(footer);
        // Tapping complete finishes the activity without setting a result first, so the caller
        // gets only the default result.
        findViewById(R.id.complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FullAdsInfoActivity.this.finish();
            }
        });
    }

}
