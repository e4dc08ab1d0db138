/*
 * Walks one CustomCameraActivity through its controls in a single test. It reads results from the
 * camera's CameraViewModel, the static CapturedImageStore, shared preferences and the activities
 * Robolectric records as started. Each tap is checked before the next, and later steps depend on
 * earlier ones: the flash assertions depend on the order of the taps, and the QR step expects the
 * store to be emptied of a page added just before it. The controller is kept so the activity can
 * be destroyed at the end and the removal of the gallery receiver checked.
 */
package com.tools.camscanner.capture;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.activity.CustomCameraActivity;
import com.tools.camscanner.activity.MainActivityV3;
import com.tools.camscanner.cropper.ui.CroppingActivityV3;
import com.tools.qr.activities.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import store.CapturedImageStore;
import viewmodel.CameraViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D1: the capture screen's My Docs and settings, modes (single, multiple, QR), flash, auto and manual capture, and gallery. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaptureScreenTest {
    @Test
    public void modesAutoCaptureAndGallery() throws Exception {
        Application app = ScanTestSupport.setUp();
        ActivityController<CustomCameraActivity> controller = Robolectric.buildActivity(CustomCameraActivity.class).setup();
        CustomCameraActivity camera = controller.get();
        // Lets the camera fragment settle before its view model and views are used.
        ScanTestSupport.idle(1000);
        CameraViewModel model = camera.getViewModel();

        // My Docs and the settings are on the screen (not in the hidden action bar) and open their screens.
        assertTrue(camera.findViewById(R.id.history).isShown() && camera.findViewById(R.id.setting).isShown());
        // getNextStartedActivity consumes the recorded start, so the next check sees only the
        // settings launch.
        camera.findViewById(R.id.history).performClick();
        assertEquals(MainActivityV3.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
        camera.findViewById(R.id.setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());

        camera.findViewById(R.id.single_layout).performClick();
        ScanTestSupport.idle(100);
        // Modes are tracked as the app's string resources, so the expected values are read from
        // the same resources.
        assertEquals(app.getString(R.string.single), CapturedImageStore.selectionMode);
        camera.findViewById(R.id.multiple_layout).performClick();
        assertEquals(app.getString(R.string.multiple), CapturedImageStore.selectionMode);
        // Multiple mode must be set both in the store and in the view model's camera mode.
        assertEquals(app.getString(R.string.multiple), model.getCameraMode().getValue());

        // The fragment starts with its flash flag set, so the first tap asks for the torch off.
        camera.findViewById(R.id.flashlight).performClick();
        ScanTestSupport.idle(100);
        assertEquals(Boolean.FALSE, model.getFlash().getValue());
        camera.findViewById(R.id.flashlight).performClick();
        ScanTestSupport.idle(100);
        assertEquals(Boolean.TRUE, model.getFlash().getValue());

        // Auto capture sets captureMode to true and makes the shutter button unclickable; manual
        // sets captureMode back to false.
        camera.findViewById(R.id.auto_select).performClick();
        assertEquals(Boolean.TRUE, model.getCaptureMode().getValue());
        assertFalse(camera.findViewById(R.id.cameraClick).isClickable());
        camera.findViewById(R.id.manual_select).performClick();
        assertEquals(Boolean.FALSE, model.getCaptureMode().getValue());
        // Manual capture is also stored as auto_scan_click false. The default here is true, so the
        // test fails if the key was never written.
        assertFalse(android.preference.PreferenceManager.getDefaultSharedPreferences(app).getBoolean("auto_scan_click", true));

        // The leftover page makes the check below meaningful: switching to QR must empty the
        // captured list.
        CapturedImageStore.addImage("left-over.jpg");
        camera.findViewById(R.id.qrcode_layout).performClick();
        // The dots mark the current mode: QR's dot shows and multiple's dot is gone.
        assertEquals(View.VISIBLE, camera.findViewById(R.id.qrcode_dot).getVisibility());
        assertEquals(View.GONE, camera.findViewById(R.id.multiple_dot).getVisibility());
        assertTrue(CapturedImageStore.imageList.isEmpty());

        camera.findViewById(R.id.openGallery).performClick();
        // Gallery opens the cropper for a result with selectContent 5, the same value
        // SinglePageScanTest passes to start a gallery pick, and it switches the mode to gallery.
        Intent editor = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(CroppingActivityV3.class.getName(), editor.getComponent().getClassName());
        assertEquals(5, editor.getIntExtra("selectContent", 0));
        assertEquals(app.getString(R.string.gallery), CapturedImageStore.selectionMode);

        // Leaving the screen unregisters its gallery receiver.
        controller.destroy();
        // An empty receiver list for open_gallery_action shows that the receiver was unregistered
        // on destroy.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent("open_gallery_action")).isEmpty());
    }
}
