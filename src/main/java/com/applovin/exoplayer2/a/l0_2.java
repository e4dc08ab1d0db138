/*
 * Loads the image at a Uri's path, rotates it upright using its EXIF orientation, decodes it at
 * half resolution and shows it in the cropping activity. Any exception during decoding or rotation
 * is printed, and the image view is left unchanged.
 */
package com.applovin.exoplayer2.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import app.util.OnSuccessCallback;

import com.tools.camscanner.cropper.ui.CroppingActivityV3;

import java.io.IOException;

// Its other role, an event of AppLovin's bundled ExoPlayer (l.p$a), is left out: no jar holds those internals.
public final class l0_2 implements OnSuccessCallback {
    public final Object a;
    public final Object c;

    public l0_2(Object first, Object second) {
        this.a = first;
        this.c = second;
    }

    @Override
    public final void run() {
        CroppingActivityV3 activity = (CroppingActivityV3) this.a;
        Uri uri = (Uri) this.c;
        int defaultPosition = CroppingActivityV3.DEFAULT_POSITION;
        activity.getClass();
        String path = uri.getPath();
        try {
            ExifInterface exifInterface = null;
            try {
                exifInterface = new ExifInterface(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If the EXIF data cannot be read, attributeInt becomes 90, which matches none of 6, 3
            // or 8, so the rotation ends up 0. The value 1 is the fallback when the tag is absent.
            int attributeInt = exifInterface != null ? exifInterface.getAttributeInt("Orientation", 1) : 90;
            // Maps EXIF orientation 6 to 90 degrees, 3 to 180 and 8 to 270; every other value
            // gives 0.
            int rotation = attributeInt != 6 ? attributeInt != 3 ? attributeInt != 8 ? 0 : 270 : 180 : 90;
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inJustDecodeBounds = false;
            // A sample size of 2 halves each side, so a 4000x3000 photo decodes to 2000x1500.
            options.inSampleSize = 2;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            activity.setImageToImageView(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
