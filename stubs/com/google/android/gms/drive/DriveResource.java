// Stand-in for the legacy Drive API's DriveResource (see Drive): a file or folder of the local
// Drive folder.
package com.google.android.gms.drive;

import java.io.File;

public class DriveResource {
    public final File file;

    DriveResource(File file) {
        this.file = file;
    }

    public DriveId getDriveId() {
        return new DriveId(file.getPath());
    }
}
