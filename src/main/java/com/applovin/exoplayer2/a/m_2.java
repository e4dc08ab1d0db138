/*
 * Holds one object and casts it to a different type for each role. As a sign-in failure listener,
 * it logs the error and stores is_login as false. As a folder-selection listener, it records the
 * first selected directory's entries in Cut mode and starts a background task for the chosen
 * folder.
 */
package com.applovin.exoplayer2.a;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.sample.driveapimigration.GoogleSignInActivity;
import com.tools.camscanner.application.MainApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import async.AsyncTaskRunner;

import dialogs.DriveApiHelper;

import app.ui.fragments.HomeFragment;

import app.share.SelectionChangeListener;

import prefs.LoginPrefs;

import app.home.HomePresenter;

import app.share.FileSelectionManager;

import clipboard.AnalyticsTracker;

// Its other role, an event of AppLovin's bundled ExoPlayer (l.p$a), is left out: no jar holds those internals.
public final class m_2 implements OnFailureListener, DriveApiHelper.FolderSelectionListener {
    public final Object a;

    public m_2(Object target) {
        this.a = target;
    }

    @Override
    public final void onFailure(Exception e) {
        GoogleSignInActivity googleSignInActivity = (GoogleSignInActivity) this.a;
        String tag = GoogleSignInActivity.TAG;
        googleSignInActivity.getClass();
        Log.e("GoogleSignInActivity", "Unable to sign in.", e);
        LoginPrefs loginPrefs = googleSignInActivity.loginPrefs;
        loginPrefs.editor.putBoolean("is_login", false);
        // commit writes synchronously, so the stored is_login flag is already false when onFailure
        // returns.
        loginPrefs.editor.commit();
    }

    @Override
    public final void onFolderSelected(String folder) {
        HomePresenter presenter = ((HomeFragment) this.a).presenter;
        FileSelectionManager fileSelectionManager = presenter.repository;
        fileSelectionManager.getClass();
        // The selection is copied into a list so the first item can be taken by index. An empty
        // selection throws IndexOutOfBoundsException at get(0), and items after the first are
        // never examined.
        ArrayList arrayList = new ArrayList(fileSelectionManager.selectedFiles);
        File file = (File) arrayList.get(0);
        if (file.isDirectory()) {
            // Only a directory proceeds; selecting a plain file does nothing. The directory's
            // direct entries are registered with AnalyticsTracker, then AsyncTaskRunner receives a
            // SelectionChangeListener, the value 1 and the chosen folder.
            HashSet hashSet = new HashSet(Arrays.asList(file.listFiles()));
            AnalyticsTracker.getInstance(MainApplication.context).setFiles(hashSet, AnalyticsTracker.Mode.Cut);
            new AsyncTaskRunner(new SelectionChangeListener(fileSelectionManager, presenter), 1, folder).start();
        }
    }
}
