// Stand-in for the legacy Drive API's DriveFile (see Drive).
package com.google.android.gms.drive;

import java.io.File;

public class DriveFile extends DriveResource {
    public static final int MODE_READ_ONLY = 268435456;

    DriveFile(File file) {
        super(file);
    }
}
