/*
 * Builds a one-page document through DocsTestSupport and opens it in LandingActivity on that page.
 * It then rotates the page and saves it. Finally it checks that the old page file is gone, that
 * the folder still holds exactly one file, and that this file's stored size matches the activity's
 * rotated bitmap.
 */
package com.tools.camscanner;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.landing.ui.LandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** D7: a page turned a quarter and saved replaces the page in its document. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PageEditTest {
    @Test
    public void rotatedPageIsSavedInPlaceOfTheOriginal() throws Exception {
        File folder = DocsTestSupport.document("Rotate Me", 1);
        // The page is looked up as 1000.jpg, the name DocsTestSupport gives a document's first
        // page (the ZIP test expects Letters/1000.jpg too).
        File page = new File(folder, "1000.jpg");
        Intent intent = new Intent().putExtra("_seclected_dir", page.getPath())
                .putExtra("_selected_folder_name", folder.getName()).putExtra("_from_where", false);
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class, intent).setup().get();
        // Waits until the page bitmap is on screen, so that the rotation and the save work on the
        // loaded image.
        DocsTestSupport.idleUntil(() -> activity.binding.contentImage.getDrawable() instanceof BitmapDrawable);

        activity.binding.rotateLayout.performClick();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));

        // The original file must be gone and exactly one file must remain, which shows that the
        // save replaced the page rather than adding a second one.
        assertFalse(page.exists());
        File[] pages = folder.listFiles();
        assertEquals(1, pages.length);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the stored width and height without decoding pixels; a
        // quarter turn swaps them, so matching rotatedBitmap shows the rotated image was written.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pages[0].getPath(), size);
        assertEquals(activity.rotatedBitmap.getWidth(), size.outWidth);
        assertEquals(activity.rotatedBitmap.getHeight(), size.outHeight);
    }
}
