/*
 * Exercises ShareDetailsActivity's two export paths on documents built by DocsTestSupport. With
 * shareType 1, a dialog asks for a file name and a password, and a PDF is written under
 * ShareDetailsActivity.pdfTag. With shareType 3, a ZIP is written into
 * BaseActivity.CAM_SCANNER_COMPRESS_ZIP. The open helper builds the launch intent every test
 * shares. Each test sets the activity's public fields before clicking the share layout, so that
 * click takes the chosen path. The PDF is read back with iText to check its page count and
 * password, and the ZIP's entry names are listed and checked.
 */
package com.tools.camscanner;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.itextpdf.text.exceptions.BadPasswordException;
import com.itextpdf.text.pdf.PdfReader;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.base.BaseActivity;
import com.tools.camscanner.landing.ui.ShareDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** D8: a document's pages leave as a password PDF or as a ZIP. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShareExportTest {
    /**
     * Starts the activity with one file URI string for each file in the folder under shareList,
     * and with the folder itself as the only member of the hashset extra. listFiles promises no
     * order, so the URI list follows whatever order the file system returns.
     */
    private ShareDetailsActivity open(File folder) {
        ArrayList<String> uris = new ArrayList<>();
        for (File page : folder.listFiles()) uris.add(Uri.fromFile(page).toString());
        HashSet<File> selected = new HashSet<>();
        selected.add(folder);
        Intent intent = new Intent().putExtra("shareList", uris).putExtra("hashset", selected).putExtra("title", "Share");
        return Robolectric.buildActivity(ShareDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void pdfWithPasswordHoldsEveryPageAndNeedsThePassword() throws Exception {
        ShareDetailsActivity activity = open(DocsTestSupport.document("Receipts", 2));
        // With shareType 1 and nonSecure false, the assertions below expect a PDF that needs a
        // password.
        activity.shareType = 1;
        activity.nonSecure = false;
        activity.binding.sharelayout.performClick();
        // The click opens the name and password dialog; ShadowDialog hands back the newest dialog
        // so its fields can be filled.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText("receipts");
        ((EditText) dialog.findViewById(R.id.password)).setText("s3cret");
        // Clicking the blocked view confirms the dialog. The file is then expected at
        // pdfTag/receipts.pdf, which is the typed name plus .pdf.
        dialog.findViewById(R.id.blocked).performClick();

        File pdf = new File(ShareDetailsActivity.pdfTag, "receipts.pdf");
        // Opening the PDF with a wrong password must throw BadPasswordException. With the right
        // password it must show two pages, one for each page of the document.
        assertThrows(BadPasswordException.class, () -> new PdfReader(pdf.getPath(), "wrong".getBytes()));
        assertEquals(2, new PdfReader(pdf.getPath(), "s3cret".getBytes()).getNumberOfPages());
    }

    @Test
    public void pdfNameMustNotBeEmpty() throws Exception {
        ShareDetailsActivity activity = open(DocsTestSupport.document("Notes", 1));
        activity.shareType = 1;
        activity.binding.sharelayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirms the dialog while the name field is still empty.
        dialog.findViewById(R.id.blocked).performClick();
        // The dialog must stay open, and no file named only .pdf, which an empty name would give,
        // may appear.
        assertTrue(dialog.isShowing());
        assertFalse(new File(ShareDetailsActivity.pdfTag, ".pdf").exists());
    }

    @Test
    public void zipHoldsTheDocumentFolderWithItsPages() throws Exception {
        ShareDetailsActivity activity = open(DocsTestSupport.document("Letters", 2));
        // 3 selects the ZIP path. The ZIP appears only after the click has returned, so the test
        // polls for a .zip file.
        activity.shareType = 3;
        activity.binding.sharelayout.performClick();
        File zipDir = new File(BaseActivity.CAM_SCANNER_COMPRESS_ZIP);
        // list returns null while the directory does not exist, hence the null check before the
        // length.
        DocsTestSupport.idleUntil(() -> zipDir.list((dir, name) -> name.endsWith(".zip")) != null
                && zipDir.list((dir, name) -> name.endsWith(".zip")).length > 0);
        File[] zips = zipDir.listFiles((dir, name) -> name.endsWith(".zip"));
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zips[0]))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) names.add(entry.getName());
        }
        // Entry names start with the last path segment of CAM_SCANNER_COMPRESS, followed by the
        // document name and the page file; the assertion message prints every name if the page is
        // missing.
        assertTrue(names.toString(), names.contains(BaseActivity.CAM_SCANNER_COMPRESS.substring(BaseActivity.CAM_SCANNER_COMPRESS.lastIndexOf('/') + 1) + "/Letters/1000.jpg"));
        // The count of four is fixed for this two-page document, so any extra or missing entry
        // fails the test.
        assertEquals(4, names.size());
    }
}
