/*
 * Handles a view click by running one of six actions, chosen by the kind fixed at construction,
 * and casts the single owner object to the type that kind expects. Kinds 0 and 2 hand off to
 * static handlers on two BaseActivity classes. Kind 1 navigates the preview fragment up, 3
 * dismisses a dialog fragment, and 4 opens a date picker on the QR creation screen. Any other
 * value runs the history delete flow. That flow either shows a Material confirmation dialog whose
 * Yes button goes to DeleteSelectedListener, or shows a please-select prompt.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.adapter.HistoryAdapter;
import analytics.AnalyticsLogger;
import dialog.DialogFragmentBase;
import app.history.CancelDialogListener;
import app.history.DeleteSelectedListener;
import app.model.QrModel;
import navigation.NavHelper;

import com.ar.galmetix.base.BaseActivity;
import com.ar.galmetix.fragment.PreviewFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.qr.activities.CreateQRActivity;
import com.tools.qr.fragment.HistoryFragment;

import java.util.ArrayList;
import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. If the owner's runtime type does not match the cast for this
     * kind, the click throws ClassCastException.
     */
    public final int kind;
    public final Object owner;

    public ActionClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                BaseActivity.onRenameCancelClick((AlertDialog) this.owner, v);
                return;
            }
            case 1: {
                PreviewFragment fragment = (PreviewFragment) this.owner;
                NavHelper.findNavController(fragment).navigateUp();
                return;
            }
            case 2: {
                com.tools.camscanner.base.BaseActivity.finishOnToolbar2Click((com.tools.camscanner.base.BaseActivity) this.owner, v);
                return;
            }
            case 3: {
                DialogFragmentBase dialogFragment = (DialogFragmentBase) this.owner;
                dialogFragment.dismiss();
                return;
            }
            case 4: {
                CreateQRActivity activity = (CreateQRActivity) this.owner;
                activity.showDatePicker(1);
                return;
            }
            default: {
                HistoryFragment fragment = (HistoryFragment) this.owner;
                Context context = fragment.mContext;
                // Throws NullPointerException when the fragment holds no stored context, before
                // any analytics event is logged.
                Objects.requireNonNull(context);
                AnalyticsLogger.logEvent(context, "QR_HISTORY_DELETE");
                HistoryAdapter historyAdapter = fragment.adapter;
                // With no adapter, or outside selection mode, the click skips the dialog and goes
                // to the please-select prompt at the end.
                if (historyAdapter == null ? false : historyAdapter.selectionMode) {
                    if ((historyAdapter == null ? null : historyAdapter.selected) != null) {
                        ArrayList<QrModel> selectedItems = historyAdapter == null ? null : historyAdapter.selected;
                        Objects.requireNonNull(selectedItems);
                        // An empty selection also falls through to the prompt, so the confirmation
                        // dialog needs at least one selected item.
                        if (selectedItems.size() > 0) {
                            Context dialogContext = fragment.getContext();
                            // getContext returns null once the fragment is detached. The click is
                            // then dropped silently, with neither a dialog nor a prompt.
                            if (dialogContext == null) {
                                return;
                            }
                            MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(dialogContext, R.style.Theme_MyApp_Dialog);
                            Context ctx = fragment.getContext();
                            if (ctx == null) {
                                return;
                            }
                            alertDialog.setBackground(ContextCompat.getDrawable(ctx, R.drawable.round_corners));
                            alertDialog.setTitle(fragment.getResources().getString(R.string.delete_image));
                            // Yes passes the fragment to DeleteSelectedListener, which carries out
                            // the removal. No is handled by CancelDialogListener.
                            alertDialog.setMessage(fragment.getResources().getString(R.string.photo_delete_msg)).setPositiveButton(fragment.getResources().getString(R.string.yes), new DeleteSelectedListener(fragment)).setNegativeButton(fragment.getResources().getString(R.string.no), new CancelDialogListener());
                            Dialog dialog = alertDialog.create();
                            dialog.show();
                            return;
                        }
                    }
                    // Reached when selection mode is on but the selected list is null or empty.
                    String message = fragment.getResources().getString(R.string.please_select_image);
                    fragment.showMessage(message);
                    return;
                }
                String message = fragment.getResources().getString(R.string.please_select_image);
                fragment.showMessage(message);
                return;
            }
        }
    }
}
