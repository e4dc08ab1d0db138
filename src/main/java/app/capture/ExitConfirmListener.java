/*
 * Handles the positive button of the leave-with-pages dialog built by NavigationClickListener. It
 * closes the dialog, empties the captured-image store when the fragment holds one, starts a
 * ToolBarTask for the fragment on the IO dispatcher, and then finishes the activity.
 */
package app.capture;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.camscanner.fragment.ViewCaptureDocument;

import store.CapturedImageStore;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final ViewCaptureDocument fragment;
    public final AppCompatActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ViewCaptureDocument fragment = this.fragment;
        Activity activity = this.activity;
        int DEFAULT_STATE = ViewCaptureDocument.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        // scanStatus serves only as a presence check, because the clearing itself goes through the
        // static CapturedImageStore.clearImages.
        if (fragment.scanStatus != null) {
            CapturedImageStore.clearImages();
        }

        // Runs in the fragment's lifecycle scope, so the task is cancelled if that lifecycle is
        // destroyed before the task completes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new ToolBarTask(fragment).run(continuation));
        activity.finish();
    }

    public ExitConfirmListener(ViewCaptureDocument fragment, AppCompatActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }
}
