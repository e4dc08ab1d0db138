// Stand-in for the legacy Drive API's DriveContents (see Drive): bytes written before createFile.
package com.google.android.gms.drive;

import java.io.ByteArrayOutputStream;

public class DriveContents {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public ByteArrayOutputStream getOutputStream() {
        return out;
    }
}
