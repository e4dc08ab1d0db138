// Stand-in for ARCore's ArCoreApk (com.google.ar:core). The served 1.56.0 has these members, but its
// Session loads ARCore's native library, which can't load on the JVM that runs this app, so the
// supported branch could never run. This plain replacement answers from the device itself: a device
// with the system feature "android.hardware.camera.ar" is AR-capable, and the ARCore service counts as
// installed when the package com.google.ar.core is installed; otherwise the install is "requested".
package com.google.ar.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class ArCoreApk {
    static final String FEATURE_CAMERA_AR = "android.hardware.camera.ar";
    static final String ARCORE_PACKAGE = "com.google.ar.core";
    private static final ArCoreApk INSTANCE = new ArCoreApk();

    public enum Availability {
        SUPPORTED_INSTALLED, SUPPORTED_NOT_INSTALLED, UNSUPPORTED_DEVICE_NOT_CAPABLE;

        public boolean isSupported() {
            return this != UNSUPPORTED_DEVICE_NOT_CAPABLE;
        }
    }

    public enum InstallStatus {
        INSTALLED, INSTALL_REQUESTED
    }

    public static ArCoreApk getInstance() {
        return INSTANCE;
    }

    public Availability checkAvailability(Context context) {
        if (!context.getPackageManager().hasSystemFeature(FEATURE_CAMERA_AR)) {
            return Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE;
        }
        return isInstalled(context) ? Availability.SUPPORTED_INSTALLED : Availability.SUPPORTED_NOT_INSTALLED;
    }

    public InstallStatus requestInstall(Activity activity, boolean userRequestedInstall) {
        return isInstalled(activity) ? InstallStatus.INSTALLED : InstallStatus.INSTALL_REQUESTED;
    }

    static boolean isInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(ARCORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
