/*
 * Handles back or up clicks on the ViewCaptureDocument screen. If the fragment holds a store and
 * CapturedImageStore reports at least one image, it asks for confirmation in an AlertDialog whose
 * OK button runs ExitConfirmListener. Otherwise it navigates up at once through the fragment's
 * NavController. Cancel is given a null listener, so it only dismisses the dialog.
 */
package app.capture;

import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.ironsource.sdk.mediation.R;
import com.tools.camscanner.fragment.ViewCaptureDocument;

import store.CapturedImageStore;
import androidx.navigation.fragment.NavHostFragment;

import java.util.List;

public final class NavigationClickListener implements View.OnClickListener {
    public final ViewCaptureDocument fragment;
    public final AppCompatActivity activity;

    @Override
    public final void onClick(View view) {
        ViewCaptureDocument fragment = this.fragment;
        AppCompatActivity activity = this.activity;
        int DEFAULT_STATE = ViewCaptureDocument.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        CapturedImageStore store = fragment.scanStatus;
        boolean show = true;
        List list;
        // show stays true only when scanStatus is non-null and the static image list is non-null
        // and non-empty. For example, a store with zero images sets show to false and leads to a
        // plain navigateUp.
        if (store == null || (list = CapturedImageStore.getImages()) == null || !(!list.isEmpty())) {
            show = false;
        }

        // Ask for confirmation before leaving while captured pages exist
        if (show) {
            Log.d("checkNav", "setUpToolBar2: if");
            String string = fragment.getResources().getString(R.string.app_name);
            String string1 = fragment.getResources().getString(com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R.string.supported_text);
            ExitConfirmListener listener = new ExitConfirmListener(fragment, activity);
            FragmentActivity hostActivity = fragment.getActivity();
            // With no host activity, as happens when the fragment is not attached, no dialog is
            // built and the click does nothing.
            if (hostActivity != null) {
                new AlertDialog.Builder(hostActivity)
                        .setTitle(string)
                        .setMessage(string1)
                        .setPositiveButton("OK", listener)
                        .setNegativeButton("Cancel", null)
                        .create()
                        .show();
            }
        } else {
            Log.d("checkNav", "setUpToolBar2: else");
            NavHostFragment.findNavController(fragment).navigateUp();
        }
    }

    public NavigationClickListener(ViewCaptureDocument fragment, AppCompatActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }
}
