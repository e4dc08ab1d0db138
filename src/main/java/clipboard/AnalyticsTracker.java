/*
 * Keeps one shared list of files together with a copy or cut mode; setFiles replaces the whole
 * selection and the mode under the instance lock.
 */
package clipboard;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The file clipboard: the files a copy or cut took, until AsyncTaskRunner pastes them.
 */
public final class AnalyticsTracker {
    public enum Mode { Copy, Cut }

    private static AnalyticsTracker instance;
    public final List<File> files = new ArrayList<>();
    public Mode mode = Mode.Copy;

    public static synchronized AnalyticsTracker getInstance(Context context) {
        // Creation is guarded by the static synchronized method, so concurrent first calls share
        // one instance; the context is not read.
        if (instance == null) instance = new AnalyticsTracker();
        return instance;
    }

    public final synchronized void setFiles(Collection<File> selected, Mode mode) {
        files.clear();
        files.addAll(selected);
        this.mode = mode;
    }
}
