// Stand-in for ARCore's Session (com.google.ar:core; the real one loads ARCore's native library, see
// ArCoreApk). Depth is supported on an AR-capable device (system feature "android.hardware.camera.ar").
package com.google.ar.core;

import android.content.Context;

public class Session {
    private final boolean arCapable;

    public Session(Context context) {
        arCapable = context.getPackageManager().hasSystemFeature(ArCoreApk.FEATURE_CAMERA_AR);
    }

    public boolean isDepthModeSupported(Config.DepthMode mode) {
        return arCapable && mode != Config.DepthMode.DISABLED;
    }
}
