// Stand-in for the legacy Drive API's DriveContents (see Drive): bytes written before createFile,
// or the bytes of a file opened for reading.
package com.google.android.gms.drive;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class DriveContents {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] read = new byte[0];

    DriveContents() {
    }

    DriveContents(byte[] read) {
        this.read = read;
    }

    public InputStream getInputStream() {
        return new ByteArrayInputStream(read);
    }

    public ByteArrayOutputStream getOutputStream() {
        return out;
    }
}
