/*
 * Sends a button click to one of two static handlers, chosen by which constructor built the
 * listener. One is the rename-confirm handler of the galmetix BaseActivity and the other is the
 * watch-ads handler of the camscanner BaseActivity's remove-ads dialog. Each constructor fixes
 * kind and stores its arguments in the shared first, second, third, fourth and dialogBuilder
 * slots. onClick casts them back in the same order, so the type in each slot must match the kind
 * that stored it.
 */
package app.base;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.ar.galmetix.base.BaseActivity;
import com.ar.galmetix.model.Index;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import listener.LaunchArgs;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as KeyEvent.Callback so that one slot can hold either the rename edit text or the
     * camscanner activity.
     */
    public final KeyEvent.Callback first;
    public final Object second;
    public final Object third;
    public final AlertDialog dialogBuilder;
    public final Object fourth;

    public ButtonClickListener(com.tools.camscanner.base.BaseActivity activity, Activity activity1, LaunchArgs args, com.tools.camscanner.base.BaseActivity.RemoveAdsDialogListener listener, AlertDialog builder) {
        kind = 1;
        first = activity;
        second = activity1;
        third = args;
        fourth = listener;
        dialogBuilder = builder;
    }

    public ButtonClickListener(AppCompatEditText appCompatEditText, Index index, BaseActivity baseActivity, AlertDialog builder, MaterialAlertDialogBuilder materialAlertDialogBuilder) {
        kind = 0;
        this.first = appCompatEditText;
        this.second = index;
        this.third = baseActivity;
        this.dialogBuilder = builder;
        this.fourth = materialAlertDialogBuilder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                BaseActivity.onRenameConfirm((AppCompatEditText) this.first, (Index) this.second, (BaseActivity) this.third, this.dialogBuilder, (MaterialAlertDialogBuilder) this.fourth, v);
                return;
            }
            default: {
                // Kind 1, set only by the remove-ads constructor, reads first as the activity,
                // second as the launching Activity, third as the LaunchArgs and fourth as the
                // dialog listener.
                com.tools.camscanner.base.BaseActivity.onRemoveAdsWatchAdsClick((com.tools.camscanner.base.BaseActivity) this.first, (Activity) this.second, (LaunchArgs) this.third, (com.tools.camscanner.base.BaseActivity.RemoveAdsDialogListener) this.fourth, this.dialogBuilder, v);
                return;
            }
        }
    }
}
