/*
 * Puts files on the shared clipboard in the mode that matches each operation.
 */
package fileops;

import android.content.Context;

import java.io.File;
import java.util.Collection;

import clipboard.AnalyticsTracker;

/**
 * The file clipboard (clipboard.AnalyticsTracker) under the name the zip share uses.
 */
public final class FileOperationManager {
    public enum Operation { Copy, Cut }

    public final AnalyticsTracker clipboard;

    FileOperationManager(AnalyticsTracker clipboard) {
        this.clipboard = clipboard;
    }

    /**
     * Builds a new wrapper on each call around the one AnalyticsTracker instance.
     */
    public static FileOperationManager getInstance(Context context) {
        return new FileOperationManager(AnalyticsTracker.getInstance(context));
    }

    public final void perform(Collection<File> files, Operation operation) {
        // The mode is looked up by name, so Copy and Cut need constants with the same names; a
        // missing one throws IllegalArgumentException.
        clipboard.setFiles(files, AnalyticsTracker.Mode.valueOf(operation.name()));
    }
}
