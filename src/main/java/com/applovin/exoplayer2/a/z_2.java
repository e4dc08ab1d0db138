/*
 * Handles a successful Drive folder search. A non-null FileList replaces the activity's
 * folderNames with the names of its files, and onSearchFinished then runs with the captured folder
 * name in every case.
 */
package com.applovin.exoplayer2.a;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.sample.driveapimigration.GoogleSignInActivity;

import java.util.ArrayList;

// Its other role, an event of AppLovin's bundled ExoPlayer (l.p$a), is left out: no jar holds those internals.
public final class z_2 implements OnSuccessListener {
    public final Object a;
    public final Object c;

    public z_2(Object first, Object second) {
        this.a = first;
        this.c = second;
    }

    @Override
    public final void onSuccess(Object result) {
        GoogleSignInActivity googleSignInActivity = (GoogleSignInActivity) this.a;
        String folderName = (String) this.c;
        FileList fileList = (FileList) result;
        String tag = GoogleSignInActivity.TAG;
        // When the result is null, folderNames is left as it was, so names from an earlier search
        // are still in place when onSearchFinished runs.
        if (fileList != null) {
            googleSignInActivity.getClass();
            Log.e("GoogleSignInActivity", "Search folfer" + fileList.size());
            googleSignInActivity.folderNames = new ArrayList<>();
            for (File file : fileList.getFiles()) {
                googleSignInActivity.folderNames.add(file.getName());
            }
        }
        googleSignInActivity.onSearchFinished(folderName);
    }
}
