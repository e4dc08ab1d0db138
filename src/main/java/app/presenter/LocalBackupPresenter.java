/*
 * Lists the local backup folder into the fragment's grid and keeps a set of selected files beside
 * it. loadFiles builds a new adapter on every call and toggles the empty-state text and refresh
 * spinner.
 */
package app.presenter;

import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.View;

import com.tools.camscanner.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.contract.LocalBackupView;
import app.drive.backup.LocalBackupFragment;
import app.filegrid.FileGridAdapter;
import app.filegrid.FileModel;
import app.files.FileSelection;

/**
 * The local tab: the backups downloaded from Drive (CAM_SCANNER_CLOUD), newest first, and the
 * selection over them.
 */
public final class LocalBackupPresenter {
    public LocalBackupView view;
    public final FileSelection selection;

    public LocalBackupPresenter(LocalBackupView view, FileSelection selection) {
        this.view = view;
        this.selection = selection;
    }

    public final void loadFiles() {
        LocalBackupFragment fragment = (LocalBackupFragment) view;
        List<FileModel> files = new ArrayList<>();
        // The isFile filter skips subfolders. listFiles returns null when the folder is missing or
        // unreadable, which leaves the list empty.
        File[] children = new File(BaseActivity.CAM_SCANNER_CLOUD).listFiles(File::isFile);
        if (children != null) {
            // Comparing b before a sorts later-modified files first.
            Arrays.sort(children, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : children) {
                // Each model starts unselected, with its date formatted as "dd MMM yyyy, hh:mm a"
                // and its size as a short readable string.
                files.add(new FileModel(file, false, DateFormat.format("dd MMM yyyy, hh:mm a", new Date(file.lastModified())).toString(),
                        Formatter.formatShortFileSize(fragment.getContext(), file.length())));
            }
        }
        // A new adapter replaces the old one on each load, so the grid's marks start cleared, but
        // the presenter's selection set is not emptied here.
        fragment.syncManager = new FileGridAdapter(files, fragment);
        fragment.binding.gridView.setAdapter(fragment.syncManager);
        fragment.binding.noBackupText.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        // The refresh spinner is stopped whether or not any file was found.
        fragment.binding.swipeRefresh.setRefreshing(false);
    }

    public final void clearSelection() {
        // Only empties the set; the action-mode title is not touched.
        selection.selectedFiles.clear();
    }
}
