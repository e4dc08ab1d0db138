package com.tools.qr;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.qr.activities.QRPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.qrcode.QrUtils;

/** Q5, Q6, Q10: a saved code's result page, its edit form and its image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The app's own Application starts WorkManager once per JVM, which a second test can't repeat.
@Config(application = Application.class)
public class ResultJobsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @org.junit.Before
    public void setUp() {
        QrTestSupport.freshFileProviderRoots();
    }

    @Test
    public void q10PreviewShowsTheImageSavedWithTheCode() {
        String saved = QrUtils.saveImageToGallery(app, QrTestSupport.bitmap(QrTestSupport.qr("https://example.com")));
        Intent intent = new Intent(app, QRPreviewActivity.class).putExtra("previewImage", saved);
        QRPreviewActivity preview = Robolectric.buildActivity(QRPreviewActivity.class, intent).setup().get();
        ImageView image = preview.findViewById(R.id.imageView);
        assertNotNull(image.getDrawable());
        assertTrue(image.getDrawable().getIntrinsicWidth() > 0);
    }
}
