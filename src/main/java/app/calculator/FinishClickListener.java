/*
 * Closes something on click: actionId 0 dismisses the AlertDialog given as target, and any other
 * id finishes the ShareDetailsActivity given as target.
 */
package app.calculator;

import android.app.Activity;
import android.view.View;

import com.ar.galmetix.fragment.ArProDetailsMeasureFragment;
import com.tools.camscanner.landing.ui.ShareDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishClickListener implements View.OnClickListener {

    /**
     * Only 0 is special; every other value takes the finish branch, so for those ids the target
     * must be a ShareDetailsActivity.
     */
    public final int actionId;

    public final Object target;

    public FinishClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                androidx.appcompat.app.AppCompatDialog dialog = (androidx.appcompat.app.AlertDialog) this.target;
                int i = ArProDetailsMeasureFragment.defaultValue;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            default:
                Activity activity = (ShareDetailsActivity) this.target;
                String tag = ShareDetailsActivity.TAG;
                activity.finish();
                break;
        }
    }
}
