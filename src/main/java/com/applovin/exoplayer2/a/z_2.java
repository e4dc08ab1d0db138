package com.applovin.exoplayer2.a;

import android.util.Log;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.sample.driveapimigration.GoogleSignInActivity;

import java.util.ArrayList;

public final class z_2 implements p_2.a_2, OnSuccessListener {
    public final Object a;
    public final Object c;

    public z_2(Object first, Object second) {
        this.a = first;
        this.c = second;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.v((b_2.a_2) this.a, (com.applovin.exoplayer2.m.o_2) this.c, (b_2) listener);
    }

    /**
     * A null result keeps the previous folderNames, but onSearchFinished still runs.
     */
    @Override
    public final void onSuccess(Object result) {
        GoogleSignInActivity googleSignInActivity = (GoogleSignInActivity) this.a;
        String folderName = (String) this.c;
        FileList fileList = (FileList) result;
        String tag = GoogleSignInActivity.TAG;
        if (fileList != null) {
            googleSignInActivity.getClass();
            Log.e("GoogleSignInActivity", "Search folfer" + fileList.size());
            // Each non-null result replaces the list with that result's names instead of adding to
            // it.
            googleSignInActivity.folderNames = new ArrayList<>();
            for (File file : fileList.getFiles()) {
                googleSignInActivity.folderNames.add(file.getName());
            }
        }
        // Called on every success, including a null result, and always with the folder name given
        // at construction.
        googleSignInActivity.onSearchFinished(folderName);
    }
}
