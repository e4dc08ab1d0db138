package app.drive.service;

import android.content.Context;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.tools.camscanner.application.MainApplication;

/**
 * The backups kept on Google Drive, in folder (by name) under the Drive root. The Drive server
 * can't be had here: the Drive root is the local folder <files>/drive that the Drive stand-in
 * (stubs/com/google/android/gms/drive) keeps, so an upload can be listed and downloaded back. A
 * file's id is its path there.
 */
public final class DriveService {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final Drive drive;

    public DriveService(Drive drive) {
        this.drive = drive;
    }

    public static java.io.File folder(Context context, String name) {
        java.io.File folder = new java.io.File(new java.io.File(context.getFilesDir(), "drive"), name);
        folder.mkdirs();
        return folder;
    }

    /** The files in folder, newest first. */
    public final List<File> list(String name) {
        List<File> files = new ArrayList<>();
        java.io.File[] children = folder(MainApplication.context, name).listFiles();
        if (children == null) return files;
        java.util.Arrays.sort(children, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (java.io.File child : children) {
            files.add(new File().setId(child.getPath()).setName(child.getName()).setThumbnailLink(child.toURI().toString()));
        }
        return files;
    }

    /** Copies a file up into folder under name; false when that name is there already. */
    public final boolean upload(java.io.File source, String name, String folder) throws IOException {
        java.io.File target = new java.io.File(folder(MainApplication.context, folder), name);
        if (target.exists()) return false;
        copy(source, target);
        return true;
    }

    /** Downloads the file with this id to target. */
    public final void download(String id, java.io.File target) throws IOException {
        copy(new java.io.File(id), target);
    }

    private static void copy(java.io.File source, java.io.File target) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
    }
}
