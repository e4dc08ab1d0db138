/*
 * Opens CroppingActivityV3 in single mode with the first gallery page's file URI as image_uri. It
 * waits until the original-image view holds a bitmap, polling with real sleeps and looper time
 * because the decode runs off the main thread. It then reads the file's stored size without
 * decoding pixels and expects the shown bitmap to be half as wide and half as high.
 */
package com.tools.camscanner.capture;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.cropper.ui.CroppingActivityV3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import store.CapturedImageStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** D2's capture path: in single mode the cropper decodes the photo off the main thread and shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SingleCaptureCropTest {
    @Test
    public void capturedPhotoIsShownInTheCropper() throws Exception {
        Application app = ScanTestSupport.setUp();
        CapturedImageStore.selectionMode = app.getString(R.string.single);
        // page1.jpg is one of the files setUp copied into the cache directory.
        File photo = new File(app.getCacheDir(), "page1.jpg");
        Intent start = new Intent(app, CroppingActivityV3.class).putExtra("image_uri", Uri.fromFile(photo).toString());
        CroppingActivityV3 editor = Robolectric.buildActivity(CroppingActivityV3.class, start).setup().get();
        Drawable shown = editor.binding.originalImage.getDrawable();
        // Runs up to 100 rounds of a 50 ms sleep plus 100 ms of looper time. The drawable is read
        // afresh each round because the view receives a new one when the decode ends.
        for (int i = 0; i < 100 && !(shown instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            ScanTestSupport.idle(100);
            shown = editor.binding.originalImage.getDrawable();
        }
        assertTrue(shown instanceof BitmapDrawable);
        // Decoded at half size (inSampleSize 2); the page carries no rotation.
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getPath(), size);
        Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
        // For example, a 1200 by 1600 page must be shown as 600 by 800.
        assertEquals(size.outWidth / 2, bitmap.getWidth());
        assertEquals(size.outHeight / 2, bitmap.getHeight());
    }
}
