/*
 * Receives media-scanner completion callbacks for a held MediaSource. On completion it only reads
 * the activity's default position into a local when the source is non-null, and it changes no
 * state.
 */
package cropping;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.tools.camscanner.cropper.ui.CroppingActivityV3;

import media.MediaSource;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final MediaSource callback;

    public MediaScanListener(MediaSource mediaSource) {
        this.callback = mediaSource;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        if (this.callback != null) {
            int position = CroppingActivityV3.DEFAULT_POSITION;
        }
    }
}
