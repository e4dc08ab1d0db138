// Stand-in for the legacy Drive API's DriveFolder (see Drive).
package com.google.android.gms.drive;

import java.io.File;

public class DriveFolder extends DriveResource {
    DriveFolder(File file) {
        super(file);
    }
}
