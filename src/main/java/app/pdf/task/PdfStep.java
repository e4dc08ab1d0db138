/*
 * One PDF-building action that may fail with iText's DocumentException.
 */
package app.pdf.task;

import com.itextpdf.text.DocumentException;

public interface PdfStep {
    void execute() throws DocumentException;
}
