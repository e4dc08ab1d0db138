package m6;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Rectangle;

/**
 * The PDF document (iText's Document): a() opens it, d() sets the next page's size, b() starts a
 * page and e() puts an image at its absolute position.
 */
public class j_2 extends Document {
    public j_2(Rectangle pageSize) {
        super(pageSize, 0, 0, 0, 0);
    }

    public final void a() {
        open();
    }

    public final void b() {
        newPage();
    }

    public final void d(Rectangle pageSize) {
        setPageSize(pageSize);
    }

    public final void e(o_2 image) throws DocumentException {
        image.setAbsolutePosition(image.z, image.A);
        add(image);
    }
}
