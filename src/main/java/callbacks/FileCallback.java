/*
 * Receives a document's loaded pages and updates the view held by the presenter. It builds a grid
 * adapter over the pages, shows the page count, and stops both the loading indicator and the
 * pull-to-refresh spinner.
 */
package callbacks;

import android.view.View;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.newscan.ui.FileViewActivity;

import java.util.List;

import app.filegrid.FileGridAdapter;
import app.filegrid.FileModel;
import app.files.FileViewPresenter;

/**
 * Puts a loaded document's pages on the document view.
 */
public final class FileCallback {
    public final FileViewPresenter presenter;

    public FileCallback(FileViewPresenter presenter) {
        this.presenter = presenter;
    }

    public final void onFilesLoaded(List<FileModel> pages) {
        FileViewActivity activity = (FileViewActivity) presenter.view;
        // With no view attached, the pages are dropped and no screen state changes.
        if (activity == null) return;
        activity.loading = false;
        activity.scanTaskRunner = new FileGridAdapter(pages, activity);
        activity.binding.recyclerView.setAdapter(activity.scanTaskRunner);
        // For three pages the text is the total_file string, a space, then 3.
        activity.binding.emptyText.setText(activity.getString(R.string.total_file) + " " + pages.size());
        activity.binding.loadingIndicator.setVisibility(View.GONE);
        activity.binding.swipeRefresh.setRefreshing(false);
    }
}
