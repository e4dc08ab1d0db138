/*
 * Runs as an AsyncTask. doInBackground turns the plain files of the first folder passed into
 * FileModel rows, each with a formatted date and a short size text. onPostExecute then gives the
 * list to the callback on the main thread.
 */
package tasks;

import android.os.AsyncTask;
import android.text.format.DateFormat;
import android.text.format.Formatter;

import com.tools.camscanner.application.MainApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.filegrid.FileModel;
import callbacks.FileCallback;

/**
 * Lists a document folder's pages (by name, the order they were saved in) off the main thread.
 */
public final class FileLoadTask extends AsyncTask<File, Void, List<FileModel>> {
    public final FileCallback callback;

    public FileLoadTask(FileCallback callback) {
        this.callback = callback;
    }

    @Override
    protected final List<FileModel> doInBackground(File... folders) {
        List<FileModel> pages = new ArrayList<>();
        // Only plain files pass the filter, so subfolders are skipped. listFiles returns null when
        // the path is not a readable directory, and the callback then gets an empty list.
        File[] files = folders[0].listFiles(File::isFile);
        if (files == null) return pages;
        // Files compare by pathname, so the order is lexicographic: page10 sorts before page2.
        Arrays.sort(files);
        for (File file : files) {
            pages.add(new FileModel(file, false, DateFormat.format("dd MMM yyyy, hh:mm a", new Date(file.lastModified())).toString(),
                    Formatter.formatShortFileSize(MainApplication.context, file.length())));
        }
        return pages;
    }

    @Override
    protected final void onPostExecute(List<FileModel> pages) {
        callback.onFilesLoaded(pages);
    }
}
