package m6;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Image;

import java.io.IOException;

/**
 * A page image for the PDF (iText's Image) with the absolute position the page gets, z across and
 * A up.
 */
public class o_2 extends Image {
    public float z;
    public float A;

    o_2(Image image) {
        super(image);
    }

    public static o_2 u(String path) throws BadElementException, IOException {
        return new o_2(Image.getInstance(path));
    }
}
