package app.upload;

import com.google.android.gms.tasks.OnSuccessListener;
import com.tools.camscanner.base.BaseCloudActivityV3;

import java.io.File;

import app.drive.backup.DriveBackupFragment;

/**
 * A Drive backup tapped on the Drive tab is downloaded: the loader closes and a toast tells where
 * it went (the local tab lists it).
 */
public final class UploadSuccessListener implements OnSuccessListener<File> {
    public final DriveBackupFragment.FileAdapter.FileViewHolder holder;

    public UploadSuccessListener(DriveBackupFragment.FileAdapter.FileViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSuccess(File file) {
        BaseCloudActivityV3 activity = (BaseCloudActivityV3) holder.fragment().getActivity();
        if (activity == null) return;
        activity.dismissLoadingDialog();
        activity.showToast("Downloaded to Local Storage");
    }
}
