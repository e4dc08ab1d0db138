/*
 * Handles confirmation of a delete dialog in the file view. It deletes each selected file and
 * empties the selection, then toasts the count. It reloads the open directory if that directory
 * still exists, posts a sticky ActionEvent and ends the action mode.
 */
package app.fileops;

import android.content.DialogInterface;
import android.widget.Toast;

import com.tools.camscanner.newscan.ui.FileViewActivity;
import com.tools.camscanner.utils.AppUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import events.ActionEvent;
import app.files.FileViewPresenter;
import androidx.appcompat.view.ActionMode;
import selection.FilePresenter;

public final class FileDeleteListener implements DialogInterface.OnClickListener {
    public final FileViewActivity activity;

    public FileDeleteListener(FileViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FileViewPresenter presenter = this.activity.presenter;
        FilePresenter filePresenter = presenter.filePresenter;
        // The count is taken first because the loop below removes every entry; three selected
        // files produce "3 files deleted successfully".
        int fileCount = filePresenter.selectedFiles.size();
        Iterator<File> iterator = filePresenter.selectedFiles.iterator();
        new ArrayList<>(filePresenter.selectedFiles);
        while (iterator.hasNext()) {
            AppUtil.deleteFile(iterator.next());
            // For the standard collections, removing through the iterator rather than the set
            // avoids a ConcurrentModificationException while emptying the selection.
            iterator.remove();
        }
        FileViewActivity fileViewActivity = (FileViewActivity) presenter.view;
        Toast.makeText(fileViewActivity, fileCount + " files deleted successfully", Toast.LENGTH_SHORT).show();
        File file = fileViewActivity.selectedDir;
        // A null directory, or one that no longer exists, skips the reload.
        if (file != null && file.exists()) {
            FileViewPresenter fileViewPresenter = fileViewActivity.presenter;
            if (fileViewPresenter != null) {
                fileViewPresenter.loadFile(fileViewActivity.selectedDir);
            }
        }
        // Posted as sticky, so EventBus keeps it for subscribers that register later.
        EventBus.getDefault().postSticky(new ActionEvent(27));
        fileViewActivity.selectionCancelled = false;
        ActionMode fileChangeListener = fileViewActivity.actionMode;
        if (fileChangeListener != null) {
            fileChangeListener.finish();
        }
    }
}
