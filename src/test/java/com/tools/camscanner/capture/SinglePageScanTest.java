/*
 * Drives CroppingActivityV3 through a gallery scan. Started with selectContent 5 in gallery mode,
 * it asks for an ACTION_PICK result and receives page 0. The page is cropped to its upper half,
 * the crop is applied, and the page is saved. Saving starts ProcessingActivity for a result and
 * writes the cropped page into a New Scan_ folder under .PDFScanner in the files directory.
 * Answering the processing screen with OK must then open CamPreviewActivity on the saved file.
 */
package com.tools.camscanner.capture;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.activity.CamPreviewActivity;
import com.tools.camscanner.activity.ProcessingActivity;
import com.tools.camscanner.cropper.ui.CroppingActivityV3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import store.CapturedImageStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D2 with D11: a gallery page is cropped, saved as a new scan folder, processed and previewed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SinglePageScanTest {
    @Test
    public void galleryPageIsCroppedSavedAndPreviewed() throws Exception {
        Application app = ScanTestSupport.setUp();
        CapturedImageStore.selectionMode = app.getString(R.string.gallery);
        Intent start = new Intent(app, CroppingActivityV3.class).putExtra("selectContent", 5);
        CroppingActivityV3 editor = Robolectric.buildActivity(CroppingActivityV3.class, start).setup().get();
        ShadowActivity shadow = shadowOf(editor);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // ScanTestSupport.picked builds the result that a gallery app would return for page 0.
        shadow.receiveResult(pick, Activity.RESULT_OK, ScanTestSupport.picked(0));
        // Loading the picked page needs looper time before its bitmap can be read.
        ScanTestSupport.idle(2500);

        // Crop to the upper half of the page, then apply.
        Bitmap page = ((BitmapDrawable) editor.binding.cropImageView.getDrawable()).getBitmap();
        int w = page.getWidth(), h = page.getHeight();
        editor.onCropClick(null);
        // The points run clockwise from the top-left; for example, a 1000 by 1400 page gives
        // (0,0), (1000,0), (1000,700) and (0,700).
        editor.binding.cropImageView.setCropPoints(new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h / 2), new Point(0, h / 2)});
        shadow.clickMenuItem(R.id.action_apply);
        // Applying the crop needs looper time before the save.
        ScanTestSupport.idle(2500);

        editor.binding.saveButton.performClick();
        Intent processing = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ProcessingActivity.class.getName(), processing.getComponent().getClassName());
        // previewFolder holds the saved page's file path: its parent is the scan folder, and that
        // folder's parent is the app's .PDFScanner root.
        File saved = new File(editor.previewFolder);
        assertTrue(saved.getParentFile().getName().startsWith("New Scan_"));
        assertEquals(new File(app.getFilesDir(), ".PDFScanner"), saved.getParentFile().getParentFile());
        // The saved page must be half the page's height, which shows the crop was written rather
        // than the whole page.
        assertEquals(h / 2, BitmapFactory.decodeFile(saved.getPath()).getHeight());

        // OK from the processing screen must lead to a preview launch with the same file path.
        shadow.receiveResult(processing, Activity.RESULT_OK, null);
        Intent preview = shadow.getNextStartedActivity();
        assertEquals(CamPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(saved.getPath(), preview.getStringExtra("Previewfolder"));
    }
}
