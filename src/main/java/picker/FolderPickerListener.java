/*
 * Handles the folder chooser's result for the home screen. It takes the first entry of the current
 * selection and records its pages for analytics as a cut or a copy. It then starts a background
 * task that moves or copies them into the chosen folder, reporting back through a selection
 * listener built on the presenter's repository.
 */
package picker;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.home.HomePresenter;
import app.share.FileSelectionManager;
import app.share.SelectionChangeListener;
import app.ui.fragments.HomeFragment;
import async.AsyncTaskRunner;
import clipboard.AnalyticsTracker;
import com.tools.camscanner.application.MainApplication;
import dialogs.DriveApiHelper;

/**
 * Moves (cut, task code 1) or copies (task code 2) the pages of the first selected document into
 * the folder chosen in the chooser.
 */
public final class FolderPickerListener implements DriveApiHelper.FolderSelectionListener {
    public final HomeFragment fragment;
    public final boolean move;

    public FolderPickerListener(HomeFragment fragment, boolean move) {
        this.fragment = fragment;
        this.move = move;
    }

    @Override
    public final void onFolderSelected(String folder) {
        HomePresenter presenter = fragment.presenter;
        FileSelectionManager selection = presenter.repository;
        // The selection is copied into a list so its first entry in iteration order can be taken;
        // an empty selection throws here.
        File file = new ArrayList<>(selection.selectedFiles).get(0);
        // A selected plain file leads to nothing: no analytics and no task, since only folders are
        // moved or copied.
        if (file.isDirectory()) {
            AnalyticsTracker.getInstance(MainApplication.context).setFiles(Arrays.asList(file.listFiles()), move ? AnalyticsTracker.Mode.Cut : AnalyticsTracker.Mode.Copy);
            new AsyncTaskRunner(new SelectionChangeListener(selection, presenter), move ? 1 : 2, folder).start();
        }
    }
}
