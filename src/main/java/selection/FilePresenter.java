package selection;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.newscan.ui.FileViewActivity;

import java.io.File;
import java.util.HashSet;

import app.files.FileViewPresenter;

/**
 * The pages selected on the document view. The selection title follows the count; the selection
 * ends once nothing is selected.
 */
public final class FilePresenter {
    public interface FileActionListener {
        void onActionResult(int actionType, boolean isCompleted);
    }

    public final HashSet<File> selectedFiles = new HashSet<>();
    /** The same selection, under the name the delete prompt reads. */
    public final HashSet<File> selectedItems = selectedFiles;

    public final void onFileSelected(FileViewPresenter caller, File file, boolean selected) {
        if (selected) selectedFiles.add(file);
        else selectedFiles.remove(file);
        FileViewActivity activity = (FileViewActivity) caller.view;
        if (activity.actionMode != null) {
            activity.actionMode.setTitle(activity.getString(R.string._d_selection, selectedFiles.size()));
            if (selectedFiles.isEmpty()) activity.actionMode.finish();
        }
    }
}
