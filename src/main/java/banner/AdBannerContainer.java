package banner;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * The frame a screen puts its banner slot in, centred across the width.
 */
public final class AdBannerContainer extends LinearLayout {
    public AdBannerContainer(Context context, Activity activity) {
        super(context);
        setGravity(Gravity.CENTER);
    }
}
