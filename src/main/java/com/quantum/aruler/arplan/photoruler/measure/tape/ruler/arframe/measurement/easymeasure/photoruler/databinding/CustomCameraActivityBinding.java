/*
 * Inflates the custom camera layout and exposes the banner inside its included content as a nested
 * binding. The include is found by its id first and then searched for adsBanner, so the banner
 * lookup is limited to that include.
 */
package com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

/** View binding of custom_camera_activity and its included custom_camera_content. */
public final class CustomCameraActivityBinding {

    public final LinearLayout root;
    public final Content customContent;

    public static final class Content {
        public final LinearLayout adsBanner;

        /**
         * If the include is absent, root is null and this lookup throws NullPointerException.
         */
        Content(LinearLayout root) {
            this.adsBanner = root.findViewById(R.id.adsBanner);
        }
    }

    private CustomCameraActivityBinding(LinearLayout root) {
        this.root = root;
        // findViewById infers LinearLayout here, so an include of another type throws
        // ClassCastException.
        this.customContent = new Content(root.findViewById(R.id.customContent));
    }

    public static CustomCameraActivityBinding inflate(LayoutInflater inflater) {
        return new CustomCameraActivityBinding((LinearLayout) inflater.inflate(R.layout.custom_camera_activity, null, false));
    }
}
