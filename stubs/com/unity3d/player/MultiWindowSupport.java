// Stand-in for Unity's MultiWindowSupport (unity-classes.jar, not served): remembers whether the
// activity was last seen in multi-window mode; the stand-in player never asks for a resizable window.
package com.unity3d.player;

import android.app.Activity;

public final class MultiWindowSupport {
    private static boolean lastMultiWindowMode;

    private MultiWindowSupport() {
    }

    public static boolean getAllowResizableWindow(Activity activity) {
        return false;
    }

    public static void saveMultiWindowMode(Activity activity) {
        lastMultiWindowMode = activity.isInMultiWindowMode();
    }

    public static boolean isMultiWindowModeChangedToTrue(Activity activity) {
        return !lastMultiWindowMode && activity.isInMultiWindowMode();
    }
}
