package com.tools.qr;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.SourceData;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Waits for the app's background work (AsyncTask, Room's IO executor) while running the main looper. */
public final class QrTestSupport {
    private QrTestSupport() {}

    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T> T await(LiveData<T> data) {
        data.observeForever(value -> { });
        idleUntil(() -> data.getValue() != null);
        return data.getValue();
    }

    /** A QR code of the text, encoded with zxing. */
    public static BitMatrix qr(String text) {
        try {
            return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Bitmap bitmap(BitMatrix m) {
        Bitmap bitmap = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                bitmap.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return bitmap;
    }

    /** The code as a PNG file, as a gallery pick would hand it over. */
    public static File qrPng(File dir, String name, String text) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap(qr(text)).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * What the camera's decoder thread hands the barcode callback: a preview frame and its decode.
     * The frame's picture is the platform's YUV-to-JPEG step, which Robolectric lacks.
     */
    public static BarcodeResult cameraResult(String text) throws Exception {
        BitMatrix m = qr(text);
        int w = m.getWidth(), h = m.getHeight();
        byte[] nv21 = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                nv21[y * w + x] = (byte) (m.get(x, y) ? 0 : 255);
            }
        }
        java.util.Arrays.fill(nv21, w * h, nv21.length, (byte) 128);
        SourceData frame = new SourceData(nv21, w, h, ImageFormat.NV21, 0);
        frame.setCropRect(new Rect(0, 0, w, h));
        Bitmap picture = bitmap(m);
        return new BarcodeResult(new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(frame.createSource()))), frame) {
            @Override
            public Bitmap getBitmap() {
                return picture;
            }
        };
    }

    /**
     * FileProvider keeps the storage roots of the first app it served in a static cache, while
     * each Robolectric test has its own storage folder.
     */
    public static void freshFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The saved rows with this content, read off the main thread as the app's tasks do. */
    public static java.util.List<?> find(android.content.Context context, String content) {
        app.database.tasks.QrRepository repository = new app.database.tasks.QrRepository(context);
        try {
            return java.util.concurrent.Executors.newSingleThreadExecutor()
                    .submit(() -> repository.getDatabase().getHistoryDao().findPlansByType(content)).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
