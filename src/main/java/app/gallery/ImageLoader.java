/*
 * Downloads a bitmap from a URL on an AsyncTask background thread. The first argument must be a
 * String array whose first element is the URL. Network or decoding failures are caught and give a
 * null result.
 */
package app.gallery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

public final class ImageLoader {
    public interface LoadCallback {}

    public static final class UrlLoadTask extends AsyncTask {

        public LoadCallback callback;

        public UrlLoadTask(ScanTabsPresenter loadCallback) {
            callback = loadCallback;
        }

        @Override
        public final Object doInBackground(Object[] objects) {
            Bitmap bitmapT = null;
            // Try-with-resources closes the stream even when decoding throws. decodeStream returns
            // null for data it cannot decode.
            try (InputStream in = new URL(((String[]) objects)[0]).openStream()) {
                bitmapT = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
                ((ScanTabsPresenter) callback).host.getClass();
            }
            if (bitmapT != null)
                return bitmapT;
            return null;
        }

        @Override
        public final void onPostExecute(Object bitmap) {
            // Runs on the main thread with the possibly null bitmap from doInBackground.
            super.onPostExecute((Bitmap) bitmap);
            ((ScanTabsPresenter) callback).host.getClass();
        }
    }
}
