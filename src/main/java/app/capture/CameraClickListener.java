/*
 * Handles a click on one of two screens, chosen by kind when the listener is built. Kind 0 starts
 * the camera listeners coroutine for a CustomCameraFragment, and any other kind passes the click
 * to a LandingActivity's export handler.
 */
package app.capture;

import android.view.View;

import com.tools.camscanner.fragment.CustomCameraFragment;
import com.tools.camscanner.landing.ui.LandingActivity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CameraClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * onClick casts this by kind, so it must be a CustomCameraFragment when kind is 0 and a
     * LandingActivity otherwise, or a ClassCastException is thrown.
     */
    public final Object target;

    public CameraClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CustomCameraFragment fragment = (CustomCameraFragment) target;
                int ZERO = CustomCameraFragment.ZERO;
                // Runs on the IO dispatcher inside the fragment's lifecycle scope, so the
                // coroutine is cancelled once that lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        (scope, continuation) -> ListenersCoroutineKt.listenersCoroutine(scope, fragment, continuation));
                break;
            default:
                ((LandingActivity) target).onExportClicked(view);
                break;
        }
    }
}
