package engine.app.adshandler;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * Holds the rectangle banner so it can be moved between screens.
 */
public final class BannerRactangleCaching extends LinearLayout {
    public BannerRactangleCaching(Activity activity) {
        super(activity);
        setGravity(Gravity.CENTER);
    }
}
