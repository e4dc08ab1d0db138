/*
 * Copies the chosen Drive file into a new local file. The DriveId comes from the activity's
 * completion source. The file is opened read-only, and its stream is copied while a loading dialog
 * shows. A copy error still toasts, dismisses the dialog and closes the screen. A failure to open
 * goes to DriveFailureListener.
 */
package app.base;

import android.content.DialogInterface;

import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveId;
import com.tools.camscanner.base.BaseActivity;
import com.tools.camscanner.base.BaseCloudActivityV3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.activity.DriveFileCompleteListener;

/**
 * "Download" on the file picked from the Drive backup folder (kind 1): its contents are saved as
 * CAM_SCANNER_CLOUD/Scanner_Data_<millis>.jpg, where the local backup tab lists them, and the
 * screen closes.
 */
public final class DownloadConfirmAction implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DownloadConfirmAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // target must be a DriveFileCompleteListener, or this cast throws ClassCastException.
        BaseCloudActivityV3 activity = ((DriveFileCompleteListener) target).parent.activity;
        // getResult needs the task to have finished with a DriveId; on an unfinished task it
        // throws IllegalStateException.
        DriveId id = activity.driveIdCompletionSource.getTask().getResult();
        File file = new File(BaseActivity.CAM_SCANNER_CLOUD, "Scanner_Data_" + System.currentTimeMillis() + ".jpg");
        // Creates CAM_SCANNER_CLOUD when it is missing.
        file.getParentFile().mkdirs();
        activity.showLoadingDialog();
        activity.driveResourceClient.openFile(id.asDriveFile(), DriveFile.MODE_READ_ONLY)
                .addOnSuccessListener(activity, contents -> {
                    try (InputStream in = contents.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        // read returns -1 at the end of the stream, which ends the loop.
                        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                        activity.showToast("Downloaded successfully");
                    } catch (Exception e) {
                        // A file left part-written by a failed copy stays on disk, and the screen
                        // still closes below.
                        activity.showToast(e.getMessage());
                    }
                    activity.dismissLoadingDialog();
                    activity.finish();
                })
                .addOnFailureListener(activity, new app.activity.DriveFailureListener(activity));
    }
}
