package app.callback;

import com.tools.camscanner.application.MainApplication;

import app.drive.backup.LocalBackupFragment;
import app.files.CopyFilesTask;
import async.AsyncTaskRunner;
import clipboard.AnalyticsTracker;
import dialogs.DriveApiHelper;

/**
 * The folder chosen for the local backups selected on the local tab: kind 6 moves them there
 * (task code 1), any other kind copies them (task code 2).
 */
public final class ActivityFunction implements DriveApiHelper.FolderSelectionListener {
    public final Object target;
    public final int kind;

    public ActivityFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onFolderSelected(String folder) {
        LocalBackupFragment fragment = (LocalBackupFragment) target;
        boolean move = kind == 6;
        AnalyticsTracker.getInstance(MainApplication.context).setFiles(fragment.presenter.selection.selectedFiles,
                move ? AnalyticsTracker.Mode.Cut : AnalyticsTracker.Mode.Copy);
        new AsyncTaskRunner(new CopyFilesTask(fragment.presenter), move ? 1 : 2, folder).start();
        fragment.resetSelection();
    }
}
