/*
 * start runs doInBackground on the shared thread pool. That method takes a snapshot of the
 * clipboard's files and mode, pastes each file and returns one overall flag. onPostExecute then
 * hands the flag and the code given at construction to the listener on the main thread.
 */
package async;

import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;

import com.tools.camscanner.application.MainApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import clipboard.AnalyticsTracker;

/**
 * Pastes the clipboard's files into a folder off the main thread: into the folder path given as
 * target, or into the public Pictures folder (the gallery) when target is an executor. A cut
 * deletes each source once it is copied. The listener gets the code and whether every file was
 * pasted; a name that already exists in the folder is skipped and counts as a failure.
 */
public class AsyncTaskRunner extends AsyncTask<Void, Void, Boolean> {
    public interface AsyncTaskListener {
        void onTaskResult(int code, boolean success);
    }

    /**
     * Unlike plain execute(), which runs tasks one after another, this pool lets several pastes
     * run in parallel.
     */
    public static final Executor defaultExecutor = AsyncTask.THREAD_POOL_EXECUTOR;

    public final AsyncTaskListener listener;
    public final int code;
    /**
     * A String is read as a folder path; any other value, null included, sends the files to
     * Pictures.
     */
    public final Object target;

    public AsyncTaskRunner(AsyncTaskListener listener, int code, Object target) {
        this.listener = listener;
        this.code = code;
        this.target = target;
    }

    public final void start() {
        executeOnExecutor(defaultExecutor);
    }

    @Override
    protected final Boolean doInBackground(Void... voids) {
        AnalyticsTracker clipboard = AnalyticsTracker.getInstance(MainApplication.context);
        List<File> files;
        AnalyticsTracker.Mode mode;
        // The list and the mode are copied while holding the clipboard's monitor, so the loop
        // works on its own copy and later clipboard changes don't touch this run.
        synchronized (clipboard) {
            files = new ArrayList<>(clipboard.files);
            mode = clipboard.mode;
        }
        // instanceof is false for null, so a null target also pastes into the gallery.
        boolean toGallery = !(target instanceof String);
        File folder = toGallery ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) : new File((String) target);
        folder.mkdirs();
        boolean success = true;
        List<String> pasted = new ArrayList<>();
        for (File file : files) {
            File destination = new File(folder, file.getName());
            try {
                // The existence check comes first and short-circuits, so an existing name is never
                // overwritten. For example, with a.jpg and b.jpg on the clipboard and b.jpg
                // already in the folder, only a.jpg is pasted and the result is false.
                if (destination.exists() || !copy(file, destination)) {
                    success = false;
                    continue;
                }
                pasted.add(destination.getPath());
                // The source is deleted only after its copy has returned true, so on a cut a
                // skipped or failed file keeps its source.
                if (mode == AnalyticsTracker.Mode.Cut) delete(file);
            } catch (IOException e) {
                e.printStackTrace();
                success = false;
            }
        }
        // Only a gallery paste is scanned, and only the paths actually pasted; the context check
        // guards against a null application context.
        if (toGallery && MainApplication.context != null) {
            // With null mime types and no callback, the scan is started and its result is not
            // waited for.
            MediaScannerConnection.scanFile(MainApplication.context, pasted.toArray(new String[0]), null, null);
        }
        return success;
    }

    @Override
    protected final void onPostExecute(Boolean success) {
        // success holds the value doInBackground returned, delivered with the fixed code.
        listener.onTaskResult(code, success);
    }

    /**
     * A directory is recreated under destination and its children are copied into it by recursion
     * under the same names. A null from listFiles leaves it empty.
     */
    private static boolean copy(File source, File destination) throws IOException {
        if (source.isDirectory()) {
            if (!destination.mkdirs()) return false;
            File[] children = source.listFiles();
            if (children != null) for (File child : children) copy(child, new File(destination, child.getName()));
            return true;
        }
        // try-with-resources closes both streams even when a read or write throws.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return true;
    }

    /**
     * Children are deleted first because File.delete does not remove a non-empty directory. A
     * plain file has no children, so it is deleted at once.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }
}
