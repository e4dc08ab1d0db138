/*
 * Navigation callback for the custom camera activity. When navigation reaches the document-capture
 * view or the custom camera fragment, it calls f() on the activity's support action bar. Any other
 * destination leaves the bar untouched.
 */
package app.camera.ui;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.activity.CustomCameraActivity;

import navigation.Destination;
import navigation.NavigationTarget;
import kotlin.jvm.internal.Intrinsics;

public final class ActionBarDestinationListener implements NavigationTarget.DestinationListener {
    public final CustomCameraActivity activity;

    public ActionBarDestinationListener(CustomCameraActivity customCameraActivity) {
        this.activity = customCameraActivity;
    }

    @Override
    public final void onDestinationChanged(NavigationTarget navigationTarget, Destination destination, Bundle bundle) {
        CustomCameraActivity customCameraActivity = this.activity;
        int DEFAULT_FLAG = CustomCameraActivity.DEFAULT_FLAG;
        // Kotlin intrinsic checks that throw if the activity, the navigation target or the
        // destination is null, before destination.id is read.
        Intrinsics.checkNotNullParameter(customCameraActivity, "this$0");
        Intrinsics.checkNotNullParameter(navigationTarget, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        int destinationId = destination.id;
        ActionBar supportActionBar;
        // Both branches do the same thing. getSupportActionBar returns null when the activity has
        // no action bar, so each call is guarded.
        if (destinationId == R.id.viewCaptureDocument) {
            supportActionBar = customCameraActivity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.f();
            }
        } else if (destinationId == R.id.customCameraFragment) {
            supportActionBar = customCameraActivity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.f();
            }
        }
    }
}
