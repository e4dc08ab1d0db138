/*
 * Media-scan completion callback that ignores both the scanned path and the URI.
 */
package app.share;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class EmptyScanListener implements MediaScannerConnection.OnScanCompletedListener {
  @Override
  public final void onScanCompleted(String path, Uri uri) {
  }
}
