/*
 * Shows a loading animation for a delay taken from the launch intent, then returns RESULT_OK and
 * closes itself. bindView must find the progress indicator before initialize starts the timer, and
 * the empty back handler leaves that timed finish as the only way out.
 */
package com.tools.camscanner.activity;

import androidx.viewbinding.ViewBindings;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.base.BaseActivity;
import com.wang.avi.AVLoadingIndicatorView;

import loading.ProcessingBinding;

public class ProcessingActivity extends BaseActivity {
    public static final int DEFAULT_LOAD_DELAY = 0;
    public ProcessingBinding binding;


    @Override
    public final void onBackPressed() {

    }

    /**
     * The Handler is bound to the current thread's looper, so even a delay of 0 finishes after the
     * current message rather than inline.
     */
    public final void showLoadingThenFinish(long delay) {
        ((AVLoadingIndicatorView) binding.progressBar).animate();
        new Handler().postDelayed(() -> {
            setResult(RESULT_OK);
            finish();
        }, delay);

    }

    @Override
    public final void bindView() {
        final View view = getLayoutInflater().inflate(R.layout.activity_processing, null, false);
        // bindView requires a progressBar id in activity_processing and otherwise throws with that
        // id's resource name.
        final AVLoadingIndicatorView progressBar = ViewBindings.findChildViewById(view, com.applovin.mediation.adapters.facebook.R.id.progressBar);
        if (progressBar == null) {
            String resourceName = view.getResources()
                    .getResourceName(com.applovin.mediation.adapters.facebook.R.id.progressBar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = new ProcessingBinding((LinearLayout) view, progressBar);
    }


    @Override
    public final View getView() {
        return (LinearLayout) binding.root;
    }

    @Override
    public final void initialize() {
        final Intent intent = getIntent();
        try {
            if (intent != null) {
                // A missing "_loading_time" extra makes getLong return 0, so the screen finishes
                // almost at once. A null extras bundle throws instead, and the catch falls back to
                // 5000 ms.
                long delay = intent.getExtras().getLong("_loading_time");
                showLoadingThenFinish(delay);
            } else {
                showLoadingThenFinish(5000L);
            }

        } catch (Exception e) {
            showLoadingThenFinish(5000L);
        }

    }
}
