/*
 * A Runnable whose only work is to read a static field of CustomCameraFragment and discard the
 * value.
 */
package app.capture;

import com.tools.camscanner.fragment.CustomCameraFragment;

public final class CameraFragmentWarmup implements Runnable {
    @Override
    public final void run() {
        int ZERO = CustomCameraFragment.ZERO;
    }
}
