/*
 * Exercises the scanner screen hosted in QRMainActivity: live camera results, the gallery picker
 * with its first-time prompt, bulk scanning, and the torch and camera-flip buttons. scanner builds
 * the activity and takes the ScanFragment from its container, and tests feed decoded results
 * straight into its barcode callback rather than a camera. nextStarted drains the application's
 * started-activity queue until it finds an intent naming a component, so implicit requests such as
 * the permission prompt are passed over. It returns null when the wait ends without one, which the
 * duplicate-scan check relies on.
 */
package com.tools.qr;

import static com.tools.qr.QrTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.qr.activities.BatchScanActivity;
import com.tools.qr.activities.QRMainActivity;
import com.tools.qr.activities.ScanResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.history.ScanFragment;
import app.model.QrModel;

/** Q1-Q4: the scanner screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The app's own Application starts WorkManager once per JVM, which a second test can't repeat.
@Config(application = Application.class)
public class ScanJobsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @org.junit.Before
    public void setUp() {
        QrTestSupport.freshFileProviderRoots();
    }

    /**
     * The intent lets a test pass its own extras; the cast expects the container to hold the
     * scanner fragment once setup has run.
     */
    private ScanFragment scanner(Intent intent) {
        // Robolectric's media player needs to be told the length of the beep it plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        QRMainActivity activity = Robolectric.buildActivity(QRMainActivity.class, intent).setup().get();
        return (ScanFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private ScanFragment scanner() {
        return scanner(new Intent(app, QRMainActivity.class));
    }

    /** The next screen the app starts (requests to other apps, such as the permission prompt, are skipped). */
    private Intent nextStarted() {
        // A one-slot array lets the lambda hand its find back, since a captured local can't be
        // reassigned.
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            // Each pass pops queued intents until one names a component; implicit intents popped
            // on the way are dropped, not put back.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void q1LiveScanIsSavedOnceAndOpensItsResultPage() throws Exception {
        ScanFragment scanner = scanner();
        // A camera result holding an https URL must open ScanResultActivity with a model labelled
        // URL and the exact text as content.
        scanner.getBarcodeCallback().barcodeResult(QrTestSupport.cameraResult("https://example.com/qr"));
        Intent result = nextStarted();
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        QrModel model = (QrModel) result.getSerializableExtra("requestQRModel");
        assertEquals("URL", model.title);
        assertEquals("https://example.com/qr", model.content);

        // Scanning the same text again must only raise the duplicate-prevention toast; the null
        // from nextStarted shows no further screen was queued.
        scanner.getBarcodeCallback().barcodeResult(QrTestSupport.cameraResult("https://example.com/qr"));
        idleUntil(() -> app.getString(R.string.duplicate_prevent_text).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(R.string.duplicate_prevent_text), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void q2GalleryImageIsDecodedAfterTheFirstTimePrompt() throws Exception {
        ScanFragment scanner = scanner();
        // The first gallery tap shows the prompt; the cross icon only dismisses it, so the next
        // tap shows it again.
        scanner.requireView().findViewById(R.id.ll_gallery).performClick();
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.cross_icon).performClick();
        assertFalse(prompt.isShowing());
        scanner.requireView().findViewById(R.id.ll_gallery).performClick();
        prompt = ShadowDialog.getLatestDialog();
        // Ticking the box and pressing browse stores galleryPromptValue as true and starts a
        // chooser for a result.
        prompt.findViewById(R.id.cb).performClick();   // "don't show again"
        prompt.findViewById(R.id.browse).performClick();
        assertFalse(prompt.isShowing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("galleryPromptValue", false));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(scanner.requireActivity()).getNextStartedActivityForResult().intent.getAction());

        // With the preference stored, the next request started from a tap is the chooser itself.
        scanner.requireView().findViewById(R.id.ll_gallery).performClick();
        Intent chooser = shadowOf(scanner.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The picked image comes back as a file URI through onActivityResult with the fragment's
        // own request code; the decoded payload must be labelled WIFI with the whole text kept as
        // the note.
        Uri png = Uri.fromFile(QrTestSupport.qrPng(app.getCacheDir(), "wifi.png", "WIFI:T:WPA;S:home;P:secret;;"));
        scanner.onActivityResult(scanner.pickRequestCode, Activity.RESULT_OK, new Intent().setData(png));
        QrModel model = (QrModel) nextStarted().getSerializableExtra("requestQRModel");
        assertEquals("WIFI", model.title);
        assertEquals("WIFI:T:WPA;S:home;P:secret;;", model.note);
    }

    @Test
    public void q3BulkScanCountsScansAndListsThemInTheBatch() throws Exception {
        ScanFragment scanner = scanner();
        // After batch mode is switched on, each scan raises the fragment's toast count by one;
        // waiting for 1 before sending the second keeps the two scans in order.
        scanner.requireView().findViewById(R.id.ll_batch).performClick();
        scanner.getBarcodeCallback().barcodeResult(QrTestSupport.cameraResult("first text"));
        idleUntil(() -> scanner.getToastCount() == 1);
        scanner.getBarcodeCallback().barcodeResult(QrTestSupport.cameraResult("second text"));
        idleUntil(() -> scanner.getToastCount() == 2);
        // Clicking the custom toast popup opens the batch screen with countBatchScan 2, and the
        // list built from that intent must reach two rows once its adapter is set.
        PopupWindow toast = shadowOf(app).getLatestPopupWindow();
        toast.getContentView().findViewById(R.id.custom_toast_layout).performClick();

        Intent batch = nextStarted();
        assertEquals(2, batch.getIntExtra("countBatchScan", 0));
        BatchScanActivity list = Robolectric.buildActivity(BatchScanActivity.class, batch).setup().get();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void q4TorchTurnsOnAndTheFlipRestartsOnTheOtherCamera() {
        // Declared before the screen is built so the scanner sees a device with a camera flash.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        ScanFragment scanner = scanner();
        // Turning the torch on must set getFlashOn and give the flash icon a tint.
        scanner.requireView().findViewById(R.id.ll_flash).performClick();
        assertTrue(scanner.getFlashOn());
        assertNotNull(((android.widget.ImageView) scanner.requireView().findViewById(R.id.iv_flash)).getImageTintList());

        // Flipping finishes this activity and starts QRMainActivity again with SCAN_CAMERA_ID 1;
        // since getIntExtra defaults to 0 here, a missing extra fails the check.
        scanner.requireView().findViewById(R.id.ll_flip_camera).performClick();
        assertTrue(scanner.requireActivity().isFinishing());
        Intent restart = nextStarted();
        assertEquals(QRMainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(1, restart.getIntExtra("SCAN_CAMERA_ID", 0));
    }
}
