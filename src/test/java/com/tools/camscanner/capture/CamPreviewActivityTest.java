/*
 * Opens CamPreviewActivity in multiple mode on the two gallery pages that ScanTestSupport
 * prepares, and checks its page counter, its share action and its export action. The share click
 * builds content URIs through FileProvider, so the test empties FileProvider's static root cache
 * around that click and restores it afterwards. The share chooser's wrapped intent must carry both
 * pages as readable content URIs. Export must open MainActivityV3 with the scan folder to show.
 */
package com.tools.camscanner.capture;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.activity.CamPreviewActivity;
import com.tools.camscanner.activity.MainActivityV3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import start.GalleryProvider;
import store.CapturedImageStore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** D4: the preview of a saved two-page scan counts and shares its pages and returns to My Docs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CamPreviewActivityTest {
    @Test
    @SuppressWarnings("unchecked")
    public void sharesPagesAndOpensTheScanInMyDocs() throws Exception {
        Application app = ScanTestSupport.setUp();
        // Multiple mode is set directly in the shared store, as the camera screen leaves it after
        // a multi-page capture.
        CapturedImageStore.selectionMode = app.getString(R.string.multiple);
        Intent start = new Intent(app, CamPreviewActivity.class)
                .putStringArrayListExtra("Previewfolder", new ArrayList<>(GalleryProvider.files))
                .putExtra("OpenFolder", "/docs/.PDFScanner/New Scan_1");
        CamPreviewActivity preview = Robolectric.buildActivity(CamPreviewActivity.class, start).setup().get();
        // Gives the preview looper time to load before its counter is read; the counter must show
        // the two pages.
        ScanTestSupport.idle(500);
        assertEquals("2", ((TextView) preview.findViewById(R.id.imageText)).getText().toString());

        // FileProvider keeps the roots it read first for the whole run (static): this test's
        // folders get their own, and the run's are put back after.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so reflection with setAccessible is needed to reach it.
        cache.setAccessible(true);
        Map<Object, Object> roots = (Map<Object, Object>) cache.get(null);
        // The copy keeps the entries the run had cached, because roots is the live map and is
        // cleared next.
        Map<Object, Object> runRoots = new HashMap<>(roots);
        roots.clear();
        try {
            // The restore sits in finally, so even if the click throws, the run's roots are put
            // back for later tests.
            preview.findViewById(R.id.imageShare).performClick();
        } finally {
            roots.clear();
            roots.putAll(runRoots);
        }
        // The started activity is a chooser; the actual share intent is its EXTRA_INTENT.
        Intent share = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> pages = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, pages.size());
        assertEquals("content", pages.get(0).getScheme());
        // Masking with the flag checks only the read-grant bit, whatever other flags are set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);

        preview.findViewById(R.id.imageExport).performClick();
        Intent docs = shadowOf(preview).getNextStartedActivity();
        assertEquals(MainActivityV3.class.getName(), docs.getComponent().getClassName());
        // The folder passed in as OpenFolder must come back under _open_last_save_file.
        assertEquals("/docs/.PDFScanner/New Scan_1", docs.getStringExtra("_open_last_save_file"));
    }
}
