/*
 * Inflates the camera-preview layout and keeps its name and text labels, the preview image, the
 * action buttons, the card and the ad container, all found under the root LinearLayout. The
 * buttons are typed as plain View, so without a cast only View methods such as click listeners and
 * visibility are available. This binding has no getRoot, so callers read the root field directly.
 */
package com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

/** View binding of activity_cam_preview. */
public final class ActivityCamPreviewBinding {

    public final LinearLayout root;
    public final TextView imageName;
    public final TextView imageText;
    public final ImageView previewImage;
    public final View crossButton;
    public final View imageShare;
    public final View imageExport;
    public final View imagePreview;
    public final View imageCard;
    public final ViewGroup nativeAdView;

    /**
     * Every lookup runs once, here. A missing id leaves its field null for the life of the
     * binding.
     */
    private ActivityCamPreviewBinding(LinearLayout root) {
        this.root = root;
        this.imageName = root.findViewById(R.id.imageName);
        this.imageText = root.findViewById(R.id.imageText);
        this.previewImage = root.findViewById(R.id.previewImage);
        this.crossButton = root.findViewById(R.id.crossButton);
        this.imageShare = root.findViewById(R.id.imageShare);
        this.imageExport = root.findViewById(R.id.imageExport);
        this.imagePreview = root.findViewById(R.id.imagePreview);
        this.imageCard = root.findViewById(R.id.imageCard);
        this.nativeAdView = root.findViewById(R.id.nativeAdView);
    }

    public static ActivityCamPreviewBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root stays detached until the caller sets it as the
        // screen's content.
        return new ActivityCamPreviewBinding((LinearLayout) inflater.inflate(R.layout.activity_cam_preview, null, false));
    }
}
