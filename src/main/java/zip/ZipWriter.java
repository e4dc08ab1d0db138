/*
 * Rewrites the whole archive on each add. write streams every existing entry into a sibling .tmp
 * file, then appends the new file or folder tree through the recursive add. Finally it renames the
 * temp file over the original. copy moves the bytes and closes the current entry, so each
 * putNextEntry is matched by a copy or, for a folder, by the next putNextEntry.
 */
package zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import metadata.Settings2;

/**
 * Adds files or whole folders to the zip archive at path, keeping the entries it already holds.
 * settings.interval is the compression method (8 deflate, 0 store) and settings.level the level.
 */
public final class ZipWriter {
    public final File zipFile;

    public ZipWriter(String path) {
        this.zipFile = new File(path);
    }

    public final void addFile(File file, Settings2 settings) throws IOException {
        write(file, "", settings);
    }

    /** The folder goes in under its own name. */
    public final void addFolder(File folder, Settings2 settings) throws IOException {
        write(folder, "", settings);
    }

    private void write(File source, String prefix, Settings2 settings) throws IOException {
        File temp = new File(zipFile.getPath() + ".tmp");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(temp))) {
            // Any interval other than 0 selects DEFLATED, not just 8.
            out.setMethod(settings.interval == 0 ? ZipOutputStream.STORED : ZipOutputStream.DEFLATED);
            out.setLevel(settings.level);
            if (zipFile.exists()) {
                try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile))) {
                    for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                        // Only the name is carried over, so old timestamps are dropped and the
                        // data is recompressed with the current settings.
                        out.putNextEntry(new ZipEntry(entry.getName()));
                        copy(in, out);
                    }
                }
            }
            add(out, source, prefix);
        }
        // This runs after try-with-resources has closed and finished the temp archive. A failed
        // rename raises IOException and leaves the .tmp file behind.
        if (!temp.renameTo(zipFile)) throw new IOException("cannot write " + zipFile);
    }

    private static void add(ZipOutputStream out, File source, String prefix) throws IOException {
        String name = prefix + source.getName();
        if (source.isDirectory()) {
            // A folder gets its own entry ending in a slash, and its children go under it. For
            // example, folder docs holding a.jpg yields docs/ and docs/a.jpg. If listFiles returns
            // null, only the folder entry is written.
            out.putNextEntry(new ZipEntry(name + "/"));
            File[] children = source.listFiles();
            if (children != null) for (File child : children) add(out, child, name + "/");
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(source)) {
            copy(in, out);
        }
    }

    private static void copy(InputStream in, ZipOutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // Reads 8 KB at a time until read returns -1 at end of stream.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        out.closeEntry();
    }
}
