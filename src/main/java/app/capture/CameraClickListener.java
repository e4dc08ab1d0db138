package app.capture;

import android.view.View;

import com.tools.camscanner.fragment.CustomCameraFragment;
import com.tools.camscanner.landing.ui.LandingActivity;

import c.c_2;
import c.d_2;
import app.runtime.h_2;
import uc.g0_2;

/**
 * kind selects the action: 0 treats target as a CustomCameraFragment, and any other value treats
 * it as a LandingActivity.
 */
public final class CameraClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CameraClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The cast throws ClassCastException if target does not match kind.
                CustomCameraFragment fragment = (CustomCameraFragment) target;
                int ZERO = CustomCameraFragment.ZERO;
                h_2.f(fragment, "this$0");
                d_2.d(c_2.b(fragment), g0_2.b, new ListenersCoroutine(fragment, null), 2);
                break;
            default:
                ((LandingActivity) target).onExportClicked(view);
                break;
        }
    }
}
