/*
 * Opens this app's system details settings screen through the fragment's result launcher, then
 * dismisses the dialog that the button belongs to.
 */
package app.calculator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ar.galmetix.fragment.MoreFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final MoreFragment fragment;

    public SettingsClickListener(MoreFragment moreFragment, androidx.appcompat.app.AlertDialog dialog) {
        this.fragment = moreFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MoreFragment this$0 = this.fragment;
        androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
        int noAction = MoreFragment.NO_ACTION;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Context context;
        // The screen is launched through resultLauncher, so the launcher's registered callback
        // runs when the user comes back. With no context, the package part of the Uri is null.
        this$0.resultLauncher.launch(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.fromParts("package", (context = this$0.getContext()) != null ? context.getPackageName() : null, null)));
        dialog.dismiss();
    }
}
