/*
 * A headless fragment that asks for the permissions named in its "PermissionNames" argument as
 * soon as it is created, then reports the results to the callbacks given at construction.
 * ModalWaitForPermissionResponse callbacks are called directly on the result thread. All other
 * callbacks get runnables posted to the Looper of the thread that built the fragment. Whatever the
 * outcome, once a result with the matching request code arrives, the fragment removes itself from
 * its activity.
 */
package com.unity3d.player.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.player.IPermissionRequestCallbacks;
import com.unity3d.player.UnityPermissions;

public class PermissionRequestFragment extends Fragment {
    private final Activity activity;
    private final IPermissionRequestCallbacks callbacks;
    private final Looper looper;

    public PermissionRequestFragment(Activity activity, IPermissionRequestCallbacks iPermissionRequestCallbacks) {
        this.callbacks = iPermissionRequestCallbacks;
        this.activity = activity;
        // Captures the constructing thread's Looper, which is null if that thread has none; while
        // it is null, no results are reported.
        this.looper = Looper.myLooper();
    }

    /**
     * Exposes a given fragment's callbacks to code that holds only the fragment reference.
     */
    public static IPermissionRequestCallbacks getCallbacks(PermissionRequestFragment permissionRequestFragment) {
        return permissionRequestFragment.callbacks;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 96489 is the request code checked in onRequestPermissionsResult; results with any other
        // code are ignored and leave the fragment attached.
        requestPermissions(getArguments().getStringArray("PermissionNames"), 96489);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        if (i != 96489) {
            return;
        }
        // An empty result array is treated as a denial of every name originally requested in the
        // arguments.
        if (strArr.length != 0) {
            // Stops at the shorter of the two arrays, so a length mismatch cannot index past
            // either one.
            for (int i2 = 0; i2 < strArr.length && i2 < iArr.length; i2++) {
                IPermissionRequestCallbacks iPermissionRequestCallbacks = this.callbacks;
                if (iPermissionRequestCallbacks != null && this.activity != null && this.looper != null) {
                    if (iPermissionRequestCallbacks instanceof UnityPermissions.ModalWaitForPermissionResponse) {
                        iPermissionRequestCallbacks.onPermissionGranted(strArr[i2]);
                    } else {
                        Handler handler = new Handler(this.looper);
                        IPermissionRequestCallbacks iPermissionRequestCallbacks2 = this.callbacks;
                        String str = strArr[i2];
                        if (str == null) {
                            // A null name is replaced with a placeholder before the rationale
                            // lookup and the callback.
                            str = "<null>";
                        }
                        // Each result is posted as its own runnable, carrying the grant code and
                        // whether the activity would show a rationale, which is computed now on
                        // this thread.
                        handler.post(new PermissionResultRunnable(this, iPermissionRequestCallbacks2, str, iArr[i2], this.activity.shouldShowRequestPermissionRationale(str)));
                    }
                }
            }
        } else {
            IPermissionRequestCallbacks iPermissionRequestCallbacks3 = this.callbacks;
            if (iPermissionRequestCallbacks3 != null && this.activity != null && this.looper != null) {
                String[] stringArray = getArguments().getStringArray("PermissionNames");
                if (iPermissionRequestCallbacks3 instanceof UnityPermissions.ModalWaitForPermissionResponse) {
                    for (String str2 : stringArray) {
                        this.callbacks.onPermissionDenied(str2);
                    }
                } else {
                    new Handler(this.looper).post(new DeniedPermissionsRunnable(this, stringArray));
                }
            }
        }
        // Reached on every path past the request-code check, so the fragment is detached even when
        // nothing was reported.
        FragmentManager fragmentManager = getActivity().getFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.remove(this);
        beginTransaction.commit();
    }
}
