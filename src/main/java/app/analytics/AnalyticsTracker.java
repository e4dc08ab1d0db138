package app.analytics;

import android.content.Context;

import java.io.File;
import java.util.Collection;

/**
 * The file clipboard (clipboard.AnalyticsTracker) under the name the local backup tab uses.
 */
public final class AnalyticsTracker {
    public enum AnalyticsAction { Copy, Cut }

    public final clipboard.AnalyticsTracker store;

    AnalyticsTracker(clipboard.AnalyticsTracker store) {
        this.store = store;
    }

    public static AnalyticsTracker getInstance(Context context) {
        return new AnalyticsTracker(clipboard.AnalyticsTracker.getInstance(context));
    }

    public final void setOperation(Collection<File> files, AnalyticsAction action) {
        store.setFiles(files, clipboard.AnalyticsTracker.Mode.valueOf(action.name()));
    }
}
