/*
 * Handles the positive button of the delete-confirmation dialog by deleting every file in the
 * presenter's current selection. It then reports the count in a toast, reloads the list and ends
 * selection mode. It reaches the selection through the fragment's presenter, so that presenter
 * must exist before the dialog is shown.
 */
package app.drive.backup;

import android.content.DialogInterface;
import android.widget.Toast;

import com.tools.camscanner.utils.AppUtil;

import app.files.FileSelection;
import app.presenter.LocalBackupPresenter;

import androidx.appcompat.view.ActionMode;

import java.io.File;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final LocalBackupFragment fragment;

    public DeleteConfirmListener(LocalBackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        LocalBackupFragment fragment2 = this.fragment;
        LocalBackupPresenter presenter = fragment2.presenter;
        FileSelection selection = presenter.selection;
        selection.getClass();
        // Counts selected entries, not what AppUtil.deleteRecursive removes: selecting 3 entries
        // always shows "3 files deleted successfully".
        int size = selection.selectedFiles.size();
        for (File file : selection.selectedFiles) {
            AppUtil.deleteRecursive(file);
        }
        LocalBackupFragment fragment3 = (LocalBackupFragment) presenter.view;
        Toast.makeText(fragment3.getActivity(), size + " files deleted successfully", Toast.LENGTH_SHORT).show();
        fragment3.presenter.loadFiles();
        // Cleared before finishing the action mode so that onDestroyActionMode clears the
        // selection; left true, the deleted files would stay selected.
        fragment3.refreshPending = false;
        ActionMode mode = fragment3.actionMode;
        if (mode != null) {
            mode.finish();
        }
    }
}
