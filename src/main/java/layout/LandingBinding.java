/*
 * Holds the page screen's views in final fields that the constructor sets once. A screen can then
 * reach its action buttons, the page image and the banner slot directly, without looking them up
 * again each time.
 */
package layout;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The views of activity_landing that the page screen uses.
 */
public final class LandingBinding {
    public final RelativeLayout root;
    public final LinearLayout adsBanner;
    public final ShapeableImageView contentImage;
    public final LinearLayout layoutBack;
    public final LinearLayout layoutDelete;
    public final LinearLayout layoutExport;
    public final LinearLayout retakeLayout;
    public final LinearLayout rotateLayout;
    public final LinearLayout shareLayout;

    /**
     * Each argument is stored as given, in field order, and no view is checked for null.
     */
    public LandingBinding(RelativeLayout root, LinearLayout adsBanner, ShapeableImageView contentImage, LinearLayout layoutBack,
                          LinearLayout layoutDelete, LinearLayout layoutExport, LinearLayout retakeLayout, LinearLayout rotateLayout,
                          LinearLayout shareLayout) {
        this.root = root;
        this.adsBanner = adsBanner;
        this.contentImage = contentImage;
        this.layoutBack = layoutBack;
        this.layoutDelete = layoutDelete;
        this.layoutExport = layoutExport;
        this.retakeLayout = retakeLayout;
        this.rotateLayout = rotateLayout;
        this.shareLayout = shareLayout;
    }
}
