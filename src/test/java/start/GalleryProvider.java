package start;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store for the start command and the tests: the picture files listed in
 * launch.gallery (or added by a test) as content://media/external/images/media/<n>, answering
 * the _id and _data columns a gallery pick is read with, and the picture itself.
 */
public class GalleryProvider extends ContentProvider {
    public static final List<String> files = new ArrayList<>();

    public static Uri uriOf(int index) {
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(index + 1));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        // One picture, or in the collection the entry of a path (_data = ?).
        boolean one = uri.getLastPathSegment().matches("\\d+");
        for (int index = 0; index < files.size(); index++) {
            if (one ? index + 1 != Integer.parseInt(uri.getLastPathSegment()) : args == null || !files.get(index).equals(args[0])) continue;
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = MediaStore.Images.Media.DATA.equals(projection[i]) ? files.get(index) : index + 1;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        return android.os.ParcelFileDescriptor.open(new java.io.File(files.get(Integer.parseInt(uri.getLastPathSegment()) - 1)),
                android.os.ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        files.add(values.getAsString(MediaStore.MediaColumns.DATA));
        return uriOf(files.size() - 1);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
