package app.share;

import android.app.Activity;

import java.io.File;

import app.home.HomePresenter;

/**
 * Renames one document folder within its parent and reports the outcome to the presenter.
 */
public final class RenameHandler {
    public final File file;
    public final Activity activity;
    public final HomePresenter presenter;

    public RenameHandler(File file, Activity activity, HomePresenter presenter) {
        this.file = file;
        this.activity = activity;
        this.presenter = presenter;
    }

    public final void rename(String name) {
        File target = new File(file.getParentFile(), name);
        boolean renamed = !name.isEmpty() && !target.exists() && file.renameTo(target);
        presenter.showRenameResult(renamed);
    }
}
