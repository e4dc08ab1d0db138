// Stand-in for the legacy Drive API's DriveResourceClient (see Drive): folders and files of the
// local Drive folder; a file's title is its name.
package com.google.android.gms.drive;

import com.google.android.gms.drive.query.Query;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DriveResourceClient {
    private final File root;

    DriveResourceClient(File root) {
        this.root = root;
    }

    public Task<DriveFolder> getRootFolder() {
        return Tasks.forResult(new DriveFolder(root));
    }

    public Task<DriveFolder> createFolder(DriveFolder parent, MetadataChangeSet changeSet) {
        File folder = new File(parent.file, changeSet.title);
        // An existing folder of that title is reused; real Drive would add a second one.
        return folder.isDirectory() || folder.mkdirs() ? Tasks.forResult(new DriveFolder(folder))
                : Tasks.forException(new IOException("cannot create " + folder));
    }

    public Task<DriveContents> createContents() {
        return Tasks.forResult(new DriveContents());
    }

    public Task<DriveFile> createFile(DriveFolder parent, MetadataChangeSet changeSet, DriveContents contents) {
        // A same-titled file is overwritten; real Drive keeps both.
        File file = new File(parent.file, changeSet.title);
        try (FileOutputStream out = new FileOutputStream(file)) {
            contents.getOutputStream().writeTo(out);
            return Tasks.forResult(new DriveFile(file));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * The mode is ignored: the file is read whole into memory.
     */
    public Task<DriveContents> openFile(DriveFile file, int mode) {
        try {
            return Tasks.forResult(new DriveContents(java.nio.file.Files.readAllBytes(file.file.toPath())));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<MetadataBuffer> queryChildren(DriveFolder folder, Query query) {
        MetadataBuffer buffer = new MetadataBuffer();
        File[] children = folder.file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (query.matches(child)) buffer.add(new Metadata(child));
            }
        }
        return Tasks.forResult(buffer);
    }
}
