/*
 * Wraps the shared file clipboard for the document view. Each getInstance call builds a new
 * wrapper around clipboard.AnalyticsTracker.getInstance.
 */
package tracking;

import android.content.Context;

import java.io.File;
import java.util.Collection;

/**
 * The file clipboard (clipboard.AnalyticsTracker) under the name the document view uses.
 */
public final class AnalyticsTracker {
    public enum Operation { Copy, Cut }

    public final clipboard.AnalyticsTracker store;

    AnalyticsTracker(clipboard.AnalyticsTracker store) {
        this.store = store;
    }

    public static AnalyticsTracker getInstance(Context context) {
        return new AnalyticsTracker(clipboard.AnalyticsTracker.getInstance(context));
    }

    public final void track(Collection<File> files, Operation operation) {
        // The mode is looked up by name, so Copy and Cut must match the clipboard's Mode constants
        // exactly, or valueOf throws.
        store.setFiles(files, clipboard.AnalyticsTracker.Mode.valueOf(operation.name()));
    }
}
