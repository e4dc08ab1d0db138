/*
 * Drives a saved code's result page, its edit form and the image preview against the app's real
 * repository and file storage, with native graphics so bitmaps really render. The helper saved
 * writes a model through UpdateItemTask and polls until a search by its text finds it, so each
 * page test starts from a stored row. The helper page then opens ScanResultActivity with that row
 * and the edit flag. setUp calls freshFileProviderRoots before each test.
 */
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

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import com.tools.qr.activities.ScanResultActivity;

import app.database.tasks.QrRepository;
import app.database.tasks.UpdateItemTask;
import app.model.QrModel;
import app.qrcode.QrUtils;

import static com.tools.qr.QrTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Q5, Q6, Q10: a saved code's result page, its edit form and its image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The app's own Application starts WorkManager once per JVM, which a second test can't repeat.
@Config(application = Application.class)
public class ResultJobsTest {
    /**
     * The Application context used by every helper here; because the config names the plain
     * Application class, the app's own Application is never created.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @org.junit.Before
    public void setUp() {
        QrTestSupport.freshFileProviderRoots();
    }

    @Test
    public void q10PreviewShowsTheImageSavedWithTheCode() {
        // The string saveImageToGallery returns is passed unchanged as the previewImage extra; the
        // checks below need a real drawable of positive width, not just a non-null one.
        String saved = QrUtils.saveImageToGallery(app, QrTestSupport.bitmap(QrTestSupport.qr("https://example.com")));
        Intent intent = new Intent(app, QRPreviewActivity.class).putExtra("previewImage", saved);
        QRPreviewActivity preview = Robolectric.buildActivity(QRPreviewActivity.class, intent).setup().get();
        ImageView image = preview.findViewById(R.id.imageView);
        assertNotNull(image.getDrawable());
        assertTrue(image.getDrawable().getIntrinsicWidth() > 0);
    }

    /**
     * Stores a model whose content and note both equal text, then waits until a lookup by text
     * finds it and returns that stored copy, so later assertions compare against what the
     * repository holds rather than the unsaved local object.
     */
    private QrModel saved(String title, String text) {
        QrModel model = new QrModel();
        model.title = title;
        model.content = text;
        model.note = text;
        model.timestamp = System.currentTimeMillis();
        QrRepository repository = new QrRepository(app);
        // The save may finish after this call returns, which is why the lookup below polls instead
        // of reading once.
        new UpdateItemTask(repository, model).execute();
        idleUntil(() -> !QrTestSupport.find(app, text).isEmpty());
        return (QrModel) QrTestSupport.find(app, text).get(0);
    }

    /**
     * edit chooses between the read-only result page and the edit form; setup takes the activity
     * through create, start and resume so its views exist before the clicks.
     */
    private ScanResultActivity page(QrModel model, boolean edit) {
        Intent intent = new Intent(app, ScanResultActivity.class).putExtra("requestQRModel", model).putExtra("isEditEnable", edit);
        return Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get();
    }

    @Test
    public void q5UrlResultOpensTheLinkAndCopiesIt() {
        ScanResultActivity page = page(saved("URL", "https://example.com/a"), false);
        // For a URL result, the search row must start an ACTION_VIEW intent whose data is exactly
        // the stored content, and the copy row must put the same text as the first clipboard item.
        page.findViewById(R.id.ll_search).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/a", open.getDataString());
        page.findViewById(R.id.ll_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.com/a", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void q6EditedProductIsCheckedAndSavedAgain() {
        // A stored 13-digit product number opens the product edit form, whose number field is
        // edit1.
        QrModel model = saved("Product", "4006381333931");
        ScanResultActivity page = page(model, true);
        EditText number = page.findViewById(R.id.edit1);
        // Five digits are rejected: saving sets this error text on the field.
        number.setText("12345");
        page.findViewById(R.id.btnSave).performClick();
        assertEquals("Enter Valid Product No", String.valueOf(number.getError()));

        // A valid 13-digit number is saved; the row found by the new number must keep the original
        // model's position.
        number.setText("5901234123457");
        page.findViewById(R.id.btnSave).performClick();
        idleUntil(() -> !QrTestSupport.find(app, "5901234123457").isEmpty());
        QrModel edited = (QrModel) QrTestSupport.find(app, "5901234123457").get(0);
        assertEquals(model.position, edited.position);
    }
}
