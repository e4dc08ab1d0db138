/*
 * Serves as a shared callback whose behaviour depends on the target it holds. As a lifecycle
 * Observer it forwards each value to a Function1 target. As a failure listener with type 1 it
 * reloads a Drive backup list and shows a toast. As a success callback it moves each captured
 * image into the document folder of a CroppingActivityV3 target. Each callback casts target to the
 * type it needs, so the handler must be built with the matching target.
 */
package cropping;

import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnFailureListener;
import com.tools.camscanner.base.BaseActivity;
import com.tools.camscanner.cropper.ui.CroppingActivityV3;
import com.tools.camscanner.fragment.CustomCameraFragment;

import java.io.File;
import java.util.Iterator;
import java.util.Objects;

import app.util.OnSuccessCallback;
import app.drive.backup.DriveBackupFragment;
import kotlin.jvm.functions.Function1;
import common.AppDirectories;
import store.CapturedImageStore;

public final class SaveResultHandler implements OnSuccessCallback, OnFailureListener, Observer {
    /**
     * Selects the onFailure behaviour: only 1 is handled, and any other value ignores the failure.
     */
    public final int type;
    public final Object target;

    public SaveResultHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function = (Function1) this.target;
        int unusedValue = CustomCameraFragment.ZERO;
        function.invoke(obj);
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.type) {
            case 1:
                // The fragment is found from the view holder's item view, so that view must still
                // be attached inside a fragment.
                DriveBackupFragment.FileAdapter.FileViewHolder fileViewHolder = (DriveBackupFragment.FileAdapter.FileViewHolder) this.target;
                DriveBackupFragment driveBackupFragment = FragmentManager.findFragment(fileViewHolder.itemView);
                driveBackupFragment.loadBackups();
                BaseActivity baseActivity = (BaseActivity) driveBackupFragment.getActivity();
                baseActivity.showToast("Something happened, please try again..");
                Log.e("DriveBackup", "something happened.please try again..", exc);
                return;
            default:
                return;
        }
    }

    @Override
    public final void run() {
        CroppingActivityV3 croppingActivityV3 = (CroppingActivityV3) this.target;
        String folderName = croppingActivityV3.folderName;
        croppingActivityV3.getPathListSingleton();
        Iterator it = CapturedImageStore.paths.iterator();
        int i = 0;
        // Each source path is moved to documentRootDirectory/.PDFScanner/folderName/name.jpg,
        // where the name comes from the current time and the loop counter.
        while (it.hasNext()) {
            String path = (String) it.next();
            System.out.println("CroppingActivityV3.showSavingPromptMulti12344 " + path);
            Log.d("checkSave", "showSavingPromptMulti: foldername 2 - " + folderName);
            String relativeFolder = ".PDFScanner/" + folderName;
            croppingActivityV3.openFolder = croppingActivityV3.defaultDocumentPath + folderName;
            long currentTimeMillis = System.currentTimeMillis();
            // The long and the int are added before the string is joined, so millis 1700 and i 2
            // give "1702.jpg", not "17002.jpg".
            String imageName = currentTimeMillis + i + ".jpg";
            Log.d("checkPreview",
                    new StringBuilder("showSavingPromptMulti: 1 ").append(new File(path).getPath()).toString());
            Log.d("Hello A11", "getDocumentRootDirectory: " + AppDirectories.documentRootDirectory);
            String rootDirectory = AppDirectories.documentRootDirectory;
            String relativePath = relativeFolder + "/" + imageName;
            File destination = new File(rootDirectory, relativePath);
            File parentFile = destination.getParentFile();
            Objects.requireNonNull(parentFile);
            // mkdirs creates any missing folders in the chain, and its result is not checked, so a
            // failure here only shows up as a failed rename.
            parentFile.mkdirs();
            File source = new File(path);
            // renameTo returns false rather than throwing when the move cannot be done. Such a
            // file stays where it is, is left out of multiFolderList, and still advances i.
            if (!source.renameTo(destination)) {
                Log.e("checkSave", "showSavingPromptMulti: could not move " + path);
                i++;
                continue;
            }
            Log.d("checkPreview", "showSavingPromptMulti: 2 " + destination.getPath());
            System.out.println(new StringBuilder("CroppingActivityV3.showSavingPromptMulti get path ")
                    .append(destination.getPath()).toString());
            croppingActivityV3.multiFolderList.add(destination.getPath());
            // After each successful move, previewFolder is set to the store's first source path,
            // not to a destination.
            croppingActivityV3.previewFolder = (String) CapturedImageStore.paths.get(0);
            i++;
        }
    }
}
