/*
 * Presenter for the file view screen. It loads a directory on a background executor and starts the
 * copy task. It reacts to move, copy and gallery-save results with a toast, a reload and an
 * ActionEvent(27) broadcast. One FilePresenter is kept under three field names, and the view is
 * cast to FileViewActivity throughout, so the view must be that activity. Construction already
 * triggers the first load.
 */
package app.files;

import android.os.AsyncTask;
import android.widget.Toast;

import com.applovin.exoplayer2.h.j0_2;
import androidx.appcompat.view.ActionMode;
import com.tools.camscanner.application.MainApplication;
import com.tools.camscanner.newscan.ui.FileViewActivity;

import org.greenrobot.eventbus.EventBus;

import callbacks.FileCallback;

import events.ActionEvent;

import selection.FilePresenter;


import tasks.AsyncTaskRunner;
import tasks.FileLoadTask;

import tracking.AnalyticsTracker;

import fileview.FileView;

import java.io.File;

public final class FileViewPresenter implements FilePresenter.FileActionListener {
    public FileView view;
    public FilePresenter presenter;
    /** The same selection under the name the document view reads it by. */
    public FilePresenter filePresenter;
    /** The same selection under the name the share button reads it by. */
    public FilePresenter model;

    public FileViewPresenter(FileView view, FilePresenter presenter, File selectedDir) {
        // instanceof against the declared type is true for every non-null view, so only a null
        // view reaches the exception.
        if (view instanceof FileView) this.view = view;
        else throw new IllegalStateException("View must implement FileActivityView interface");

        this.presenter = presenter;
        this.filePresenter = presenter;
        this.model = presenter;

        loadFile(selectedDir);
    }

    public final void loadFile(File file) {
        ((FileViewActivity)this.view).showLoading();
        // The load runs on the shared thread pool, and FileCallback gets the result with a
        // reference back to this presenter.
        new FileLoadTask(new FileCallback(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new File[]{file});
        FileViewActivity activity = (FileViewActivity) this.view;
        activity.loading = true;
        ActionMode selectionMode = activity.actionMode;
        // Any open contextual action mode is finished on every load; if none is open, this step is
        // skipped.
        if (selectionMode != null) {
            selectionMode.finish();
        }
    }

    // actionType: 1 = move, 2 = copy, 3 = save to gallery
    public final void onActionResult(int actionType, boolean isCompleted) {
        FileViewActivity activity = (FileViewActivity) view;
        System.out.println("actiontype is the  " + actionType);
        activity.showLoading();
        // Codes other than 1, 2 or 3 only print and show loading, with no toast, reload or event.
        // For example, code 2 with isCompleted false shows "File already exists", reloads
        // activity.selectedDir, and posts ActionEvent(27).
        if (actionType != 1) {
            if (actionType != 2) {
                if (actionType == 3) {
                    if (isCompleted) {
                        Toast.makeText(activity, "Saved to Gallery successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "File already exists", Toast.LENGTH_SHORT).show();
                    }
                    // Reloading from the activity's current directory refreshes the list; event 27
                    // then tells EventBus subscribers that files changed.
                    loadFile(activity.selectedDir);
                    EventBus.getDefault().post(new ActionEvent(27));
                }
            } else {
                if (isCompleted) {
                    Toast.makeText(activity, "Files copied successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "File already exists", Toast.LENGTH_SHORT).show();
                }
                loadFile(activity.selectedDir);
                EventBus.getDefault().post(new ActionEvent(27));
            }
        } else {
            if (isCompleted) {
                Toast.makeText(activity, "Files Moved sccessfully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "File already exists", Toast.LENGTH_SHORT).show();
            }
            loadFile(activity.selectedDir);
            EventBus.getDefault().post(new ActionEvent(27));
        }
    }

    public final void startCopy() {
        // The selected files are recorded as a Copy operation before the task starts.
        AnalyticsTracker.getInstance(MainApplication.context).track(presenter.selectedFiles, AnalyticsTracker.Operation.Copy);
        // Code 3 passed here is the same value onActionResult treats as save to gallery.
        new AsyncTaskRunner(new j0_2(this), 3, AsyncTaskRunner.defaultExecutor).start();
    }

    /** The document view's "save to gallery": startCopy pastes into the gallery (code 3). */
    public final void saveToGallery() {
        startCopy();
    }

}
