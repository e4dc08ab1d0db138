/*
 * Receives the result of an activity launched for the measure fragment. When that activity
 * returned RESULT_OK and the camera permission is now granted, it starts the pending measurement.
 */
package app.calculator;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ar.galmetix.fragment.ArProDetailsMeasureFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultListener implements ActivityResultCallback<ActivityResult> {
    public final ArProDetailsMeasureFragment fragment;

    public PermissionResultListener(ArProDetailsMeasureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult it) {
        ArProDetailsMeasureFragment this$0 = this.fragment;
        int defaultValue = ArProDetailsMeasureFragment.defaultValue;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // -1 is Activity.RESULT_OK; any other code, such as a cancel, does nothing.
        if (it.getResultCode() == -1) {
            Context context = this$0.getContext();
            // Falls back to requireContext when getContext is null; requireContext throws if the
            // fragment is detached.
            if (androidx.core.content.ContextCompat.checkSelfPermission(context == null ? this$0.requireContext() : context, "android.permission.CAMERA") == 0) {
                String str = this$0.measureType;
                // No measurement starts if measureType was never set.
                if (str != null) {
                    this$0.startMeasure(str);
                }
            }
        }
    }
}
