/*
 * Puts a given bitmap into all three image views of the cropping activity (crop, filter and
 * original) after logging a marker; because it sets views directly, run must execute on the main
 * thread.
 */
package cropping;

import android.graphics.Bitmap;
import android.util.Log;

import com.tools.camscanner.cropper.ui.CroppingActivityV3;

public final class ShowRotatedBitmapTask implements Runnable {
    public final CroppingActivityV3 activity;
    public final Bitmap bitmap;

    public ShowRotatedBitmapTask(CroppingActivityV3 croppingActivityV3, Bitmap bitmap) {
        this.activity = croppingActivityV3;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        Log.d("checkRotate", "checkRotate - 6 ");
        this.activity.binding.cropImageView.setImageBitmap(this.bitmap);
        this.activity.binding.filterImageView.setImageBitmap(this.bitmap);
        this.activity.binding.originalImage.setImageBitmap(this.bitmap);
    }
}
