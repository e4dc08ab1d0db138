/*
 * Runs a two-page scan end to end. In multiple mode, each of the two gallery files is handed to
 * the camera fragment as if CameraX had just saved it, and the review screen's keep button adds it
 * to CapturedImageStore. Save then opens CroppingActivityV3, whose own save starts a processing
 * screen for a result. Once the editor has two entries in multiFolderList and the processing
 * screen answers OK, the preview it starts must list two page files in one New Scan_ folder.
 * Background work is waited on through waitFor, which takes turns sleeping and advancing the main
 * looper.
 */
package com.tools.camscanner.capture;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.camera.core.ImageCapture;
import androidx.navigation.fragment.NavHostFragment;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.activity.CamPreviewActivity;
import com.tools.camscanner.activity.CustomCameraActivity;
import com.tools.camscanner.cropper.ui.CroppingActivityV3;
import com.tools.camscanner.fragment.CustomCameraFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.capture.TakePhotoCoroutine;
import start.GalleryProvider;
import store.CapturedImageStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D3: two captured pages are reviewed, kept, edited and saved as one scan with two pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiPageScanTest {
    @Test
    public void twoCapturesMakeOneTwoPageScan() throws Exception {
        ScanTestSupport.setUp();
        CustomCameraActivity camera = Robolectric.buildActivity(CustomCameraActivity.class).setup().get();
        ScanTestSupport.idle(1000);
        camera.findViewById(R.id.multiple_layout).performClick();
        // The camera screen hosts its fragments in a navigation host. The current camera fragment
        // is the host's primary navigation fragment, and it is looked up again on each turn.
        NavHostFragment host = (NavHostFragment) camera.getSupportFragmentManager().findFragmentById(R.id.fragmentNavgraph);
        for (int page = 0; page < 2; page++) {
            CustomCameraFragment fragment = (CustomCameraFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
            // The camera hands over a saved picture, as CameraX does after a shot.
            Uri shot = Uri.fromFile(new File(GalleryProvider.files.get(page)));
            // Calls the save callback directly with the gallery file's URI, so no capture takes
            // place.
            new TakePhotoCoroutine.SaveImageCoroutine.PhotoSaveCallback(fragment).onImageSaved(new ImageCapture.OutputFileResults(shot));
            // Waits for the review view: keepScanning exists, viewImage is visible (0 is
            // View.VISIBLE) and it holds an image.
            waitFor(() -> camera.findViewById(R.id.keepScanning) != null && camera.findViewById(R.id.viewImage).getVisibility() == 0
                    && ((android.widget.ImageView) camera.findViewById(R.id.viewImage)).getDrawable() != null);
            camera.findViewById(R.id.keepScanning).performClick();
            // A lambda can capture only effectively final locals, hence the copy of page + 1.
            int kept = page + 1;
            // The store must hold one more page and the keep button must be gone, meaning the
            // review has closed; for example, after the second page the size is 2.
            waitFor(() -> CapturedImageStore.getImages().size() == kept && camera.findViewById(R.id.keepScanning) == null);
        }
        shadowOf(camera).clickMenuItem(R.id.actionSave);
        waitFor(() -> shadowOf(camera).peekNextStartedActivity() != null);
        Intent start = shadowOf(camera).getNextStartedActivity();
        assertEquals(CroppingActivityV3.class.getName(), start.getComponent().getClassName());

        CroppingActivityV3 editor = Robolectric.buildActivity(CroppingActivityV3.class, start).setup().get();
        // Gives the editor looper time to load both pages before saving.
        ScanTestSupport.idle(2500);
        editor.binding.saveButton.performClick();
        ShadowActivity shadow = shadowOf(editor);
        Intent processing = shadow.getNextStartedActivityForResult().intent;
        // OK is sent only once both pages are in multiFolderList, so the preview launch that
        // follows sees the full list.
        waitFor(() -> editor.multiFolderList.size() == 2);
        shadow.receiveResult(processing, Activity.RESULT_OK, null);
        ArrayList<String> pages = shadow.getNextStartedActivity().getStringArrayListExtra("Previewfolder");
        assertEquals(2, pages.size());
        // Both pages must share one parent folder whose name starts with New Scan_, and the second
        // page file must exist on disk.
        File folder = new File(pages.get(0)).getParentFile();
        assertTrue(folder.getName().startsWith("New Scan_"));
        assertEquals(folder, new File(pages.get(1)).getParentFile());
        assertTrue(new File(pages.get(1)).exists());
    }

    /** Lets the background steps (decode, save, move) finish while the main looper runs. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Tries up to 100 rounds. Each round sleeps 50 ms of real time for background threads and
        // runs 100 ms of main-looper time, so the wait is at most about 5 s real and 10 s looper
        // time. The final check asserts, so a timeout fails the test here.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ScanTestSupport.idle(100);
        }
        assertTrue(done.getAsBoolean());
    }
}
