/*
 * Inflates the QR preview layout and keeps its banner, the toolbar (field mToolbar) and the
 * ImageView that shows the code, each found once under the root.
 */
package com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

/**
 * View binding of layout/activity_qr_preview.xml, as the Android build would generate it.
 */
public final class ActivityQrPreviewBinding {
    public final LinearLayout root;
    public final LinearLayout adsBanner;
    public final MaterialToolbar mToolbar;
    public final ImageView imageView;

    /**
     * Every field is resolved here from the root's subtree. An id missing from the layout yields
     * null.
     */
    private ActivityQrPreviewBinding(LinearLayout root) {
        this.root = root;
        this.adsBanner = root.findViewById(R.id.adsBanner);
        this.mToolbar = root.findViewById(R.id.mToolbar);
        this.imageView = root.findViewById(R.id.imageView);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityQrPreviewBinding inflate(LayoutInflater inflater) {
        // Uses a null parent with attachToRoot false, so the returned root is the layout's own
        // LinearLayout. Any other root type throws ClassCastException.
        return new ActivityQrPreviewBinding((LinearLayout) inflater.inflate(R.layout.activity_qr_preview, null, false));
    }
}
