package runnables;

import android.graphics.Bitmap;

import com.tools.camscanner.cropper.ui.CroppingActivityV3;

/**
 * Case 2: shows a page bitmap in the crop screen: the crop view with its corner points, and the
 * original and working copies that filters, rotation and undo read.
 */
public final class IndexedRunnable implements Runnable {
    public final int index;
    public final Object target;
    public final Object arg;

    public IndexedRunnable(int index, Object target, Object arg) {
        this.index = index;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        CroppingActivityV3 activity = (CroppingActivityV3) target;
        Bitmap bitmap = (Bitmap) arg;
        activity.binding.cropImageView.setImageToCrop(bitmap);
        activity.binding.originalImage.setImageBitmap(bitmap);
        activity.binding.tempImage.setImageBitmap(bitmap);
    }
}
