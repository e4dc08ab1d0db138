/*
 * Checks the type label getResultText gives each kind of decoded payload, the label the result
 * page and edit form switch on. A bare anonymous ScanBaseFragment built with 0 and never attached
 * is used, and each zxing Result carries only text and format, with null bytes and points. The
 * expected labels are URL, WIFI, Email for a MATMSG payload, GEO, Contact for a tel: URI, SMS,
 * Calendar for a VEVENT, Address for a VCARD, Product for the EAN-13 case and Text for plain
 * words.
 */
package com.tools.qr;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.fragment.ScanBaseFragment;

/** The type label a decoded code gets is the one the result page and the edit form switch on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TypeParsingTest {
    private final ScanBaseFragment fragment = new ScanBaseFragment(0) { };

    private String label(String text, BarcodeFormat format) {
        return fragment.getResultText(new Result(text, null, null, format));
    }

    @Test
    public void eachPayloadGetsItsTypeLabel() {
        assertEquals("URL", label("https://example.com/page", BarcodeFormat.QR_CODE));
        assertEquals("WIFI", label("WIFI:T:WPA;S:home;P:secret;;", BarcodeFormat.QR_CODE));
        assertEquals("Email", label("MATMSG:TO:a@b.com;SUB:hi;BODY:text;;", BarcodeFormat.QR_CODE));
        assertEquals("GEO", label("geo:12.5,-3.25", BarcodeFormat.QR_CODE));
        assertEquals("Contact", label("tel:+15551234", BarcodeFormat.QR_CODE));
        assertEquals("SMS", label("smsto:5551234:hello", BarcodeFormat.QR_CODE));
        assertEquals("Calendar", label("BEGIN:VEVENT\nSUMMARY:Meet\nDTSTART:20240305T143000Z\nDTEND:20240305T153000Z\nEND:VEVENT", BarcodeFormat.QR_CODE));
        assertEquals("Address", label("BEGIN:VCARD\nVERSION:3.0\nFN:Ann\nTEL;CELL:555\nEND:VCARD", BarcodeFormat.QR_CODE));
        // The one case given a linear barcode format, EAN_13, with 13 digits.
        assertEquals("Product", label("4006381333931", BarcodeFormat.EAN_13));
        assertEquals("Text", label("hello there", BarcodeFormat.QR_CODE));
    }
}
