/*
 * Inflates the history screen layout and keeps its banner, its toolbar and the FrameLayout that
 * hosts the content, each found once under the root.
 */
package com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

/**
 * View binding of layout/activity_history.xml, as the Android build would generate it.
 */
public final class ActivityHistoryBinding {
    public final LinearLayout root;
    public final LinearLayout adsBanner;
    public final MaterialToolbar toolbar;
    public final FrameLayout container;

    /**
     * findViewById searches only the root's subtree. An id that is not there leaves its field
     * null.
     */
    private ActivityHistoryBinding(LinearLayout root) {
        this.root = root;
        this.adsBanner = root.findViewById(R.id.adsBanner);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.container = root.findViewById(R.id.container);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityHistoryBinding inflate(LayoutInflater inflater) {
        // The layout's root must be a LinearLayout; otherwise the cast throws ClassCastException
        // before any lookup runs.
        return new ActivityHistoryBinding((LinearLayout) inflater.inflate(R.layout.activity_history, null, false));
    }
}
