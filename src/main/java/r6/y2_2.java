package r6;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.OutputStream;

/**
 * Writes a Document to a stream (iText's PdfWriter); G locks it with a user and an owner password
 * (AES 128, printing allowed).
 */
public final class y2_2 {
    public final PdfWriter writer;

    y2_2(PdfWriter writer) {
        this.writer = writer;
    }

    public static y2_2 B(Document document, OutputStream out) throws DocumentException {
        return new y2_2(PdfWriter.getInstance(document, out));
    }

    public final void G(byte[] userPassword, byte[] ownerPassword) throws DocumentException {
        writer.setEncryption(userPassword, ownerPassword, PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
    }

    public final void v() {
        writer.createXmpMetadata();
    }
}
