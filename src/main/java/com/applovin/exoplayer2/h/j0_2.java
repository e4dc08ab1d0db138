package com.applovin.exoplayer2.h;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tools.camscanner.application.MainApplication;
import com.tools.camscanner.newscan.ui.FileViewActivity;

import app.files.FileViewPresenter;
import com.ar.galmetix.fragment.PreviewFragment;
import navigation.NavHelper;
import async.AsyncTaskRunner;
import clipboard.AnalyticsTracker;
import dialogs.DriveApiHelper;

/**
 * One callback object with three roles, by target: the document view's move (the selected pages
 * are cut into the chosen folder, task code 1), the result of its copy or move, and the editor's
 * page tabs (numbered from 1); and for the capture preview (PreviewFragment), the viewer's result:
 * when the opened saved measurement was deleted (RESULT_OK), go back up.
 */
public final class j0_2 implements DriveApiHelper.FolderSelectionListener, AsyncTaskRunner.AsyncTaskListener,
        TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback<ActivityResult> {
    public final Object target;

    public j0_2(Object target) {
        this.target = target;
    }

    @Override
    public final void onFolderSelected(String folder) {
        FileViewActivity activity = (FileViewActivity) target;
        AnalyticsTracker.getInstance(MainApplication.context).setFiles(activity.presenter.filePresenter.selectedFiles, AnalyticsTracker.Mode.Cut);
        new AsyncTaskRunner(new j0_2(activity.presenter), 1, folder).start();
    }

    @Override
    public final void onTaskResult(int code, boolean success) {
        ((FileViewPresenter) target).onActionResult(code, success);
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(String.valueOf(position + 1));
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            NavHelper.findNavController((PreviewFragment) target).navigateUp();
        }
    }
}
