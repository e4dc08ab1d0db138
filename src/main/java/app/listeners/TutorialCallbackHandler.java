/*
 * Handles two unrelated callbacks with one stored target. When consent is ready, it shows the
 * tutorial screen's bottom view and footer. On a Task failure, it logs the error and calls the
 * sign-in activity's failure handler. Each callback casts target to a different class, so an
 * instance works only for the callback that matches the activity it was given.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ar.galmetix.activity.TutorialActivity;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.sample.driveapimigration.GoogleSignInActivity;

import app.consent.ConsentListener;
import app.ui.binding.PagerScreenBinding;

public final class TutorialCallbackHandler implements ConsentListener, OnFailureListener {
    public final Object target;

    public TutorialCallbackHandler(Object target) {
        this.target = target;
    }
    @Override
    public final void onConsentReady() {
        TutorialActivity activity = (TutorialActivity) target;
        PagerScreenBinding binding = activity.binding;
        if (binding != null) {
            // The bottom view is looked up by id on the activity, not taken from the binding; the
            // binding only decides whether the lookup runs.
            View bottomLayout = activity.findViewById(R.id.ll_bottom_view);
            if (bottomLayout != null) {
                bottomLayout.setVisibility(View.VISIBLE);
            }
        }
        PagerScreenBinding currentBinding = activity.binding;
        if (currentBinding != null) {
            LinearLayoutCompat actionLayout = currentBinding.footer;
            if (actionLayout != null) {
                actionLayout.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public final void onFailure(Exception e) {
        GoogleSignInActivity activity = (GoogleSignInActivity) target;
        Log.e("GoogleSignInActivity", "Couldn't create file.", e);
        activity.handleFailure();
    }
}
