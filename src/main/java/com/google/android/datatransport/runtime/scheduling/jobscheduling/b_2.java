/*
 * Handles a successful Drive listing by closing the loading dialog and refilling the backup tab's
 * grid from the returned files. The fragment's own list is cleared and refilled, the adapter is
 * rebuilt over it, and the empty text and refresh spinner are updated last.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.api.services.drive.model.File;
import com.tools.camscanner.base.BaseCloudActivityV3;

import java.util.List;

import app.drive.backup.DriveBackupFragment;

/**
 * R8-merged callback: the backups listed in the Drive folder go into the Drive tab's grid.
 */
public final class b_2 implements OnSuccessListener<List<File>> {
    public final Object target;

    public b_2(Object target) {
        this.target = target;
    }

    @Override
    public final void onSuccess(List<File> files) {
        DriveBackupFragment fragment = (DriveBackupFragment) target;
        ((BaseCloudActivityV3) fragment.getActivity()).dismissLoadingDialog();
        fragment.files.clear();
        fragment.files.addAll(files);
        fragment.binding.gridView.setAdapter(fragment.new FileAdapter(fragment.files));
        // An empty listing shows the no-backup text; one or more files hide it.
        fragment.binding.noBackupText.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        fragment.binding.swipeRefresh.setRefreshing(false);
    }
}
