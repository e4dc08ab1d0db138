/*
 * Inflates the batch-scan layout with no parent and keeps its banner, toolbar and list views.
 * Because the constructor is private, inflate is the only way to build one.
 */
package com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

/**
 * View binding of layout/activity_batch_scan.xml, as the Android build would generate it.
 */
public final class ActivityBatchScanBinding {
    public final LinearLayout root;
    public final LinearLayout adsBanner;
    public final MaterialToolbar toolbar;
    public final RecyclerView mRecyclerView;

    /**
     * A lookup returns null when the layout has no view with that id, so the caller gets a null
     * field instead of an error.
     */
    private ActivityBatchScanBinding(LinearLayout root) {
        this.root = root;
        this.adsBanner = root.findViewById(R.id.adsBanner);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.mRecyclerView = root.findViewById(R.id.mRecyclerView);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityBatchScanBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own root is returned. The cast
        // requires that root to be a LinearLayout.
        return new ActivityBatchScanBinding((LinearLayout) inflater.inflate(R.layout.activity_batch_scan, null, false));
    }
}
