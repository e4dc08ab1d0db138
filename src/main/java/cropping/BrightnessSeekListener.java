/*
 * Turns seek-bar progress into a tint on the activity's filter preview. Values above the midpoint
 * lighten the image with a translucent light-gray overlay, and values below darken it with a
 * dark-gray one. The touch start and stop callbacks do nothing.
 */
package cropping;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.Log;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.tools.camscanner.cropper.ui.CroppingActivityV3;

public final class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CroppingActivityV3 activity;

    public BrightnessSeekListener(CroppingActivityV3 croppingActivityV3) {
        this.activity = croppingActivityV3;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.d("bvbv", "onProgressChanged: " + progress);
        ImageView imageView = this.activity.binding.filterImageView;
        PorterDuffColorFilter porterDuffColorFilter;
        // Progress 50 is neutral (alpha 0), and alpha grows with the distance from 50 using
        // integer division, so 75 gives 25*160/50 = 80 and 100 gives 160.
        if (progress >= 50) {
            int alpha = (progress - 50) * 160 / 50;
            Log.d("bvbv", "setBrightness: if" + alpha);
            porterDuffColorFilter = new PorterDuffColorFilter(Color.argb(alpha, 160, 160, 160), PorterDuff.Mode.SRC_OVER);
        } else {
            int alpha = (50 - progress) * 160 / 50;
            Log.d("bvbv", "setBrightness: else" + alpha);
            // SRC_ATOP paints the dark tint only over the image's opaque pixels, while SRC_OVER
            // above also covers transparent areas.
            porterDuffColorFilter = new PorterDuffColorFilter(Color.argb(alpha, 50, 50, 50), PorterDuff.Mode.SRC_ATOP);
        }
        imageView.setColorFilter(porterDuffColorFilter);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
