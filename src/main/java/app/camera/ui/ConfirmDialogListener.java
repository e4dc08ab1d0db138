/*
 * Confirmation handler for the custom camera activity. It dismisses the dialog, empties the static
 * CapturedImageStore, starts a background coroutine that clears stored paths, and then finishes
 * the activity.
 */
package app.camera.ui;

import android.content.DialogInterface;

import com.tools.camscanner.activity.CustomCameraActivity;

import common.CoroutineLauncher;
import common.CoroutineScopeFactory;
import coroutines.CoroutineDispatchers;
import kotlin.jvm.internal.Intrinsics;
import store.CapturedImageStore;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final CustomCameraActivity activity;

    public ConfirmDialogListener(CustomCameraActivity customCameraActivity) {
        this.activity = customCameraActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogInterface dialog = dialogInterface;
        CustomCameraActivity customCameraActivity = this.activity;
        int DEFAULT_FLAG = CustomCameraActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(customCameraActivity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        customCameraActivity.getPathListSingleton().getClass();
        // The store is static, so every screen that reads CapturedImageStore sees it empty at
        // once, before the background job runs.
        CapturedImageStore.clear();
        CoroutineLauncher.launch(CoroutineScopeFactory.lifecycleScope(customCameraActivity), CoroutineDispatchers.background, new CustomCameraActivity.ClearPathsContinuation(customCameraActivity, null), 2);
        // finish is called right after the job is launched, without waiting for it to complete.
        customCameraActivity.finish();
    }
}
