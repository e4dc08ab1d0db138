/*
 * Handles three unrelated clicks, chosen by kind, with target and arg cast to whatever that kind
 * expects. Kind 0 is a popup-menu entry: it logs an event, posts a sticky ActionEvent(7) and
 * closes the popup. Kind 1 is a row in the Drive backup list. It makes the row's Drive file the
 * only selection, builds a local .jpg path under the cloud folder and shows a loader and a toast.
 * It then runs a DriveUploadTask with that path and the file id on the Drive service's executor,
 * and the row holder receives the success or failure. Any other kind switches the camera screen to
 * the QR option and empties the capture store.
 */
package app.camera.ui;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.tasks.Tasks;
import com.google.api.services.drive.model.File;
import com.tools.camscanner.activity.MainActivityV3;
import com.tools.camscanner.base.BaseActivity;
import com.tools.camscanner.base.BaseCloudActivityV3;
import com.tools.camscanner.fragment.CustomCameraFragment;

import analytics.AnalyticsLogger;
import org.greenrobot.eventbus.EventBus;
import app.drive.backup.DriveBackupFragment;
import app.drive.service.DriveService;
import app.drive.service.DriveUploadTask;
import events.ActionEvent;
import store.CapturedImageStore;
import app.layout.CameraLayoutBinding;
import cropping.SaveResultHandler;
import app.upload.UploadSuccessListener;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public MultiActionClickListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                MainActivityV3 activity = (MainActivityV3) target;
                PopupWindow pw = (PopupWindow) arg;
                AnalyticsLogger.logEvent(activity, "PDF_SCANNER_MENU_COPY");
                EventBus.getDefault().postSticky(new ActionEvent(7));
                pw.dismiss();
                break;
            }
            case 1: {
                DriveBackupFragment.FileAdapter.FileViewHolder holder = (DriveBackupFragment.FileAdapter.FileViewHolder) target;
                File driveFile = (File) arg;
                // findFragment walks up from the row's view to the fragment that hosts it, and
                // throws IllegalStateException if the view sits in no fragment.
                DriveBackupFragment fragment = FragmentManager.findFragment(holder.itemView);
                // Clearing first means the selection holds exactly one file, this one, even when
                // the same row is clicked twice.
                fragment.selectedFiles.clear();
                fragment.selectedFiles.add(driveFile);
                // The millisecond timestamp gives each click its own file name under
                // CAM_SCANNER_CLOUD.
                String path = BaseActivity.CAM_SCANNER_CLOUD + "/Scanner_Data_" + System.currentTimeMillis() + ".jpg";
                java.io.File file = new java.io.File(path);
                // Only the parent folders are created here, not the file itself; mkdirs does
                // nothing if they already exist.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                }
                // The hosting activity must be a BaseCloudActivityV3, or this cast throws before
                // the task is started.
                BaseCloudActivityV3 cloudActivity = (BaseCloudActivityV3) fragment.getActivity();
                cloudActivity.showLoader();
                BaseActivity baseActivity = (BaseActivity) fragment.getActivity();
                baseActivity.showToast("Please wait...");
                DriveService driveService = fragment.driveService;
                String id = driveFile.getId();
                // Tasks.call runs the DriveUploadTask on the service's executor. Listeners added
                // without an executor are called on the main thread, so both handlers may touch
                // the row's views.
                Tasks.call(driveService.executor, new DriveUploadTask(driveService, file, id))
                        .addOnSuccessListener(new UploadSuccessListener(holder))
                        .addOnFailureListener(new SaveResultHandler(holder, 1));
                break;
            }
            default: {
                // Switch the capture mode to QR code and reset the pending capture state.
                CustomCameraFragment fragment = (CustomCameraFragment) target;
                CameraLayoutBinding binding = (CameraLayoutBinding) arg;
                // The three options are styled together, with only the QR flag set to true, so
                // exactly one option shows as selected.
                CustomCameraFragment.styleOption(binding.singleLayout, false, binding.singleDot, binding.singleText);
                CustomCameraFragment.styleOption(binding.multipleLayout, false, binding.multipleDot, binding.multipleText);
                CustomCameraFragment.styleOption(binding.qrcodeLayout, true, binding.qrcodeDot, binding.qrcodeText);
                // Multi mode is turned off so that the QR option never runs alongside multi-page
                // capture.
                fragment.setMultiMode(false);
                // The pending result, the pending source and the store's contents are all emptied,
                // so nothing captured in the previous mode carries over.
                CapturedImageStore.pendingResult = null;
                CapturedImageStore.pendingSource = null;
                CapturedImageStore.clear();
                Activity activity = fragment.getActivity();
                // getActivity returns null once the fragment is detached; the menu refresh is then
                // skipped.
                if (activity != null) {
                    activity.invalidateOptionsMenu();
                }
                break;
            }
        }
    }
}
