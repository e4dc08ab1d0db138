package app.files;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import java.io.File;
import java.util.HashSet;

import app.drive.backup.LocalBackupFragment;
import app.presenter.LocalBackupPresenter;

/**
 * The backups selected on the local tab. The selection title follows the count; the selection
 * ends once nothing is selected.
 */
public final class FileSelection {
    public final HashSet<File> selectedFiles = new HashSet<>();

    public final void setSelected(LocalBackupPresenter presenter, File file, boolean selected) {
        if (selected) selectedFiles.add(file);
        else selectedFiles.remove(file);
        LocalBackupFragment fragment = (LocalBackupFragment) presenter.view;
        if (fragment.actionMode != null) {
            fragment.actionMode.setTitle(fragment.getString(R.string._d_selection, selectedFiles.size()));
            if (selectedFiles.isEmpty()) fragment.actionMode.finish();
        }
    }
}
