// Stand-in for the legacy Drive API's DriveFile (see Drive).
package com.google.android.gms.drive;

import java.io.File;

public class DriveFile extends DriveResource {
    DriveFile(File file) {
        super(file);
    }
}
