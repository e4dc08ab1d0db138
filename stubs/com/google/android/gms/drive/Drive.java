// Stand-in for the legacy Google Drive Android API (play-services-drive, shut down and not
// served): "Drive" is a local folder, <files>/drive, shared by every account, so an upload can be
// listed and opened again.
package com.google.android.gms.drive;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.io.File;

public final class Drive {
    public static final Scope SCOPE_FILE = new Scope("https://www.googleapis.com/auth/drive.file");
    public static final Scope SCOPE_APPFOLDER = new Scope("https://www.googleapis.com/auth/drive.appdata");

    static File root(Context context) {
        File root = new File(context.getFilesDir(), "drive");
        root.mkdirs();
        return root;
    }

    public static DriveClient getDriveClient(Context context, GoogleSignInAccount account) {
        return new DriveClient(context);
    }

    public static DriveResourceClient getDriveResourceClient(Context context, GoogleSignInAccount account) {
        return new DriveResourceClient(root(context));
    }
}
