/*
 * Holds a cropping activity and a bitmap as a filter-selection listener, and declares no methods
 * of its own, so it only carries those two references.
 */
package cropping;

import android.graphics.Bitmap;

import com.tools.camscanner.cropper.ui.CroppingActivityV3;

import filter.FilterAdapter;

public final class BitmapReadyListener implements FilterAdapter.OnFilterSelectedListener {
    public final CroppingActivityV3 activity;
    public final Bitmap bitmap;

    public BitmapReadyListener(CroppingActivityV3 croppingActivityV3, Bitmap bitmap) {
        this.activity = croppingActivityV3;
        this.bitmap = bitmap;
    }
}
