/*
 * Starts copying the document view's selected pages once a destination folder is picked. The
 * selection is logged first, then handed to a background runner together with the folder.
 */
package com.google.firebase.crashlytics.internal.common;

import com.applovin.exoplayer2.h.j0_2;
import com.tools.camscanner.application.MainApplication;
import com.tools.camscanner.newscan.ui.FileViewActivity;

import async.AsyncTaskRunner;
import clipboard.AnalyticsTracker;
import dialogs.DriveApiHelper;

/**
 * The document view's copy: the selected pages are copied into the chosen folder (task code 2).
 */
public final class d_2 implements DriveApiHelper.FolderSelectionListener {
    public final FileViewActivity activity;

    public d_2(FileViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFolderSelected(String folder) {
        // Logs the presenter's selection as it stands at the moment of the pick, before the task
        // starts.
        AnalyticsTracker.getInstance(MainApplication.context).setFiles(activity.presenter.filePresenter.selectedFiles, AnalyticsTracker.Mode.Copy);
        new AsyncTaskRunner(new j0_2(activity.presenter), 2, folder).start();
    }
}
