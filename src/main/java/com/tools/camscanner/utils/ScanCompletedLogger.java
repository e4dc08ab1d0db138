/*
 * Prints each finished media scan's Uri to standard output.
 */
package com.tools.camscanner.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletedLogger implements MediaScannerConnection.OnScanCompletedListener {

	@Override
	public final void onScanCompleted(String str, Uri uri) {
		final String sb = "<<<checking FileUtils.customDelete() " +
				uri;
		System.out.println(sb);
	}
}
