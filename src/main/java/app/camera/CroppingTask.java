package app.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;

import com.tools.camscanner.cropper.ui.CroppingActivityV3;

import cropping.ShowRotatedBitmapTask;

/**
 * Rotate for a single page (kind 4): turns the page shown in the working view by 90 degrees off
 * the main thread, then shows the result in the crop, working and original views.
 */
public final class CroppingTask implements Runnable {
    public final CroppingActivityV3 activity;
    public final int kind;

    public CroppingTask(CroppingActivityV3 activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        Bitmap page = ((BitmapDrawable) activity.binding.tempImage.getDrawable()).getBitmap();
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        Bitmap rotated = Bitmap.createBitmap(page, 0, 0, page.getWidth(), page.getHeight(), matrix, false);
        activity.runOnUiThread(new ShowRotatedBitmapTask(activity, rotated));
        activity.runOnUiThread(() -> activity.handleViewVisibility(activity.binding.progressBar, true));
    }
}
