package app.gallery;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.io.File;

/**
 * Caches bitmaps by file, sized by their byte count.
 */
public final class BitmapCache extends LruCache<File, Bitmap> {
	/**
	 * The limit is in bytes because sizeOf returns byte counts: 24 MiB is 25,165,824 bytes, so
	 * about six 1000x1000 ARGB_8888 bitmaps (4,000,000 bytes each) fit.
	 */
	public BitmapCache() {
		super(24 * 1024 * 1024);
	}

	@Override
	public final int sizeOf(final File key, final Bitmap value) {
		return value.getByteCount();
	}
}
