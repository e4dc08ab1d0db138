package dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The local folder chooser: a dialog that lists the folders under startDir ("..", the parent,
 * first), opens the one tapped, and hands the folder shown to listener on "Select".
 * directoryMode lists folders only; otherwise files show too but can't be opened. selectable
 * offers "Select".
 */
public final class DriveApiHelper {
    public interface FolderSelectionListener {
        void onFolderSelected(String folder);
    }

    public Activity activity;
    public File startDir;
    public boolean directoryMode;
    public boolean selectable;
    public FolderSelectionListener listener;
    public AlertDialog dialog;
    public File currentDir;

    /** Starts from the app's own files folder until startDir is set. */
    public final void init() {
        startDir = activity.getFilesDir();
    }

    /** Folders only. */
    public final void prepare() {
        directoryMode = true;
    }

    /** The folder shown can be chosen. */
    public final void configure() {
        selectable = true;
    }

    public final void build() {
        open(startDir);
    }

    public final void show() {
        if (dialog == null) build();
        dialog.show();
    }

    public final void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public final List<File> entries(File dir) {
        List<File> entries = new ArrayList<>();
        if (dir.getParentFile() != null) entries.add(dir.getParentFile());
        File[] children = dir.listFiles();
        if (children != null) {
            Arrays.sort(children);
            for (File child : children) {
                if (child.isDirectory() || !directoryMode) entries.add(child);
            }
        }
        return entries;
    }

    private void open(File dir) {
        boolean showing = dialog != null && dialog.isShowing();
        dismiss();
        dir.mkdirs();
        currentDir = dir;
        List<File> entries = entries(dir);
        String[] names = new String[entries.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = entries.get(i).equals(dir.getParentFile()) ? ".." : entries.get(i).getName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(dir.getPath())
                .setItems(names, (d, which) -> {
                    if (entries.get(which).isDirectory()) open(entries.get(which));
                })
                .setNegativeButton(android.R.string.cancel, null);
        if (selectable) {
            builder.setPositiveButton("Select", (d, which) -> listener.onFolderSelected(currentDir.getPath()));
        }
        dialog = builder.create();
        if (showing) dialog.show();
    }
}
