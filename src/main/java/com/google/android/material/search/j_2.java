package com.google.android.material.search;

import app.callback.ActivityFunction;
import dialogs.DriveApiHelper;

/**
 * R8-merged callback: the folder chosen to copy the local tab's selected backups into.
 */
public final class j_2 implements DriveApiHelper.FolderSelectionListener {
    public final Object target;

    public j_2(Object target) {
        this.target = target;
    }

    @Override
    public final void onFolderSelected(String folder) {
        new ActivityFunction(target, 7).onFolderSelected(folder);
    }
}
