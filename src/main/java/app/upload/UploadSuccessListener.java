package app.upload;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.tasks.OnSuccessListener;
import com.tools.camscanner.base.BaseCloudActivityV3;

import java.io.File;

import app.drive.backup.DriveBackupFragment;

/**
 * A Drive row's file is downloaded into CAM_SCANNER_CLOUD (the local tab lists it): the loading
 * dialog closes and the user is told where it went.
 */
public final class UploadSuccessListener implements OnSuccessListener<File> {
    public final DriveBackupFragment.FileAdapter.FileViewHolder holder;

    public UploadSuccessListener(DriveBackupFragment.FileAdapter.FileViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSuccess(File file) {
        DriveBackupFragment fragment = FragmentManager.findFragment(holder.itemView);
        BaseCloudActivityV3 activity = (BaseCloudActivityV3) fragment.getActivity();
        activity.dismissLoadingDialog();
        activity.showToast("Saved to Local Storage: " + file.getName());
    }
}
