/*
 * Scans the document directory on a background thread and builds one FileData per subfolder,
 * holding its tag text, modified date and total size. It then passes the list to the listener in
 * onPostExecute. The listener and the tag-lookup executor are fixed at construction.
 */
package app.task;

import android.os.AsyncTask;
import android.text.format.Formatter;

import com.tools.camscanner.application.MainApplication;
import com.tools.camscanner.base.BaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.filelist.FileData;
import app.gallery.ValueHolder;
import database.TaskExecutor;

/**
 * Lists the document folders under CAM_SCANNER_DIRECTORY off the main thread, each with its tags,
 * date and size, and hands them to the listener on the main thread.
 */
public final class FolderLoadTask extends AsyncTask<Void, Void, ArrayList<FileData>> {
    public interface FolderLoadListener {
        void onFoldersFetched(ValueHolder value);
    }

    public final FolderLoadListener listener;
    public final TaskExecutor executor;

    public FolderLoadTask(FolderLoadListener listener, TaskExecutor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    protected final ArrayList<FileData> doInBackground(Void... voids) {
        ArrayList<FileData> folders = new ArrayList<>();
        File[] files = new File(BaseActivity.CAM_SCANNER_DIRECTORY).listFiles();
        // listFiles returns null for a missing or unreadable directory, and then an empty list
        // reaches the listener.
        if (files == null) return folders;
        // One formatter per run keeps the non-thread-safe SimpleDateFormat on this thread alone.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault());
        for (File folder : files) {
            if (!folder.isDirectory()) continue;
            long size = 0;
            File[] pages = folder.listFiles();
            // Only direct children are summed, so a nested folder adds its own File.length, not
            // its contents.
            if (pages != null) for (File page : pages) size += page.length();
            String tags = executor.a(folder.getPath());
            // Null tags stay null. Otherwise each run of '#' is a separator, so "work##home"
            // becomes "work, home".
            String tag = tags == null ? null : String.join(", ", tags.split("#+")).trim();
            folders.add(new FileData(folder, false, tag, format.format(new Date(folder.lastModified())),
                    Formatter.formatShortFileSize(MainApplication.context, size)));
        }
        return folders;
    }

    @Override
    protected final void onPostExecute(ArrayList<FileData> folders) {
        // Runs on the main thread after doInBackground and wraps the list in a ValueHolder for the
        // listener.
        listener.onFoldersFetched(new ValueHolder(folders));
    }
}
