package app.files;

import android.widget.Toast;

import app.drive.backup.LocalBackupFragment;
import app.presenter.LocalBackupPresenter;
import async.AsyncTaskRunner;

/**
 * The end of a paste of local backups (1 move, 2 copy, 3 save to gallery): a toast, then the tab
 * is listed again.
 */
public final class CopyFilesTask implements AsyncTaskRunner.AsyncTaskListener {
    public final LocalBackupPresenter presenter;

    public CopyFilesTask(LocalBackupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onTaskResult(int code, boolean success) {
        LocalBackupFragment fragment = (LocalBackupFragment) presenter.view;
        String done = code == 1 ? "Files Moved successfully" : code == 2 ? "Files copied successfully" : "Saved to Gallery successfully";
        Toast.makeText(fragment.getActivity(), success ? done : "File already exists", Toast.LENGTH_SHORT).show();
        presenter.loadFiles();
    }
}
