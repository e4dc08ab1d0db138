// Stand-in for the legacy Drive API's DriveId (see Drive): the path in the local Drive folder.
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class DriveId implements Parcelable {
    public final String path;

    DriveId(String path) {
        this.path = path;
    }

    /**
     * Returns the raw local path; the real API gives an opaque encoded id.
     */
    public String encodeToString() {
        return path;
    }

    public DriveFolder asDriveFolder() {
        return new DriveFolder(new File(path));
    }

    public DriveFile asDriveFile() {
        return new DriveFile(new File(path));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    public static final Creator<DriveId> CREATOR = new Creator<DriveId>() {
        @Override
        public DriveId createFromParcel(Parcel source) {
            return new DriveId(source.readString());
        }

        @Override
        public DriveId[] newArray(int size) {
            return new DriveId[size];
        }
    };
}
