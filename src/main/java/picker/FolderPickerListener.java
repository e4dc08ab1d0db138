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
 * Copies the pages of the first selected document into the folder chosen in the chooser.
 */
public final class FolderPickerListener implements DriveApiHelper.FolderSelectionListener {
    public final HomeFragment fragment;

    public FolderPickerListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFolderSelected(String folder) {
        HomePresenter presenter = fragment.presenter;
        FileSelectionManager selection = presenter.repository;
        File file = new ArrayList<>(selection.selectedFiles).get(0);
        if (file.isDirectory()) {
            AnalyticsTracker.getInstance(MainApplication.context).setFiles(Arrays.asList(file.listFiles()), AnalyticsTracker.Mode.Copy);
            new AsyncTaskRunner(new SelectionChangeListener(selection, presenter), 2, folder).start();
        }
    }
}
