// Stand-in for the legacy Drive API's OpenFileActivityOptions (see Drive).
package com.google.android.gms.drive;

public class OpenFileActivityOptions {
    final DriveFolder startFolder;

    OpenFileActivityOptions(DriveFolder startFolder) {
        this.startFolder = startFolder;
    }

    public static class Builder {
        private DriveId startFolder;

        public Builder setActivityStartFolder(DriveId folder) {
            startFolder = folder;
            return this;
        }

        public OpenFileActivityOptions build() {
            // A missing start folder throws here; the real one is optional.
            return new OpenFileActivityOptions(startFolder.asDriveFolder());
        }
    }
}
