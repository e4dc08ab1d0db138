/*
 * One click handler shared by three screens, with mode choosing both how target is cast and what
 * runs. Mode 0 exports from CamPreviewActivity by launching ShareDetailsActivity. Mode 1 switches
 * CroppingActivityV3 into its crop/filter editing state. Any other mode posts ActionEvent(6) on
 * the default EventBus and dismisses a PopupWindow. The target must match the mode, or the cast
 * throws ClassCastException. Export reads the static selection mode in CapturedImageStore to
 * choose between passing a whole folder or one preview file.
 */
package app.camera.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.activity.CamPreviewActivity;
import com.tools.camscanner.cropper.ui.CroppingActivityV3;
import com.tools.camscanner.landing.ui.ShareDetailsActivity;
import com.tools.camscanner.newscan.ui.FileViewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import analytics.AnalyticsLogger;
import org.greenrobot.eventbus.EventBus;
import events.ActionEvent;
import kotlin.jvm.internal.Intrinsics;
import store.CapturedImageStore;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * Picks the branch in onClick: 0 and 1 are named cases, and every other value falls through to
     * the popup branch.
     */
    public final int mode;

    public ActionClickListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                // Fallback for any mode other than 0 or 1, so the target must be a PopupWindow
                // here.
                PopupWindow popupWindow = (PopupWindow) this.target;
                EventBus.getDefault().post(new ActionEvent(6));
                popupWindow.dismiss();
                return;
            }
            CroppingActivityV3 croppingActivityV3 = (CroppingActivityV3) this.target;
            // Export is left and cropping entered before any check below, so these flags and the
            // hidden action panel stay changed even when the toast path is taken.
            croppingActivityV3.exporting = false;
            croppingActivityV3.cropping = true;
            croppingActivityV3.binding.actionPanel.setVisibility(View.GONE);
            // Editing starts only when neither a crop nor a filter is pending. If either is
            // pending, control skips to the toast at the end, which asks the user to apply the
            // image first.
            if (!croppingActivityV3.cropPending) {
                if (!croppingActivityV3.filterPending) {
                    croppingActivityV3.hideEditControls();
                    // Undo and apply are marked pending and the options menu is rebuilt, so the
                    // toolbar reflects the new editing state.
                    croppingActivityV3.undoPending = Boolean.TRUE;
                    croppingActivityV3.applyPending = Boolean.TRUE;
                    croppingActivityV3.updateViewVisibility(Boolean.TRUE);
                    croppingActivityV3.invalidateOptionsMenu();
                    croppingActivityV3.refreshOptionsMenu();
                    croppingActivityV3.rotateFlag = false;
                    // Modes other than multiple and preview_page, compared ignoring case, show the
                    // single crop view. Those two modes show the page pager instead and load the
                    // image for its current page.
                    if (!croppingActivityV3.mode.equalsIgnoreCase(croppingActivityV3.getString(R.string.multiple)) && !croppingActivityV3.mode.equalsIgnoreCase(croppingActivityV3.getString(R.string.preview_page))) {
                        croppingActivityV3.handleViewVisibility(croppingActivityV3.binding.cropImageView, true);
                        return;
                    }
                    Log.d("checkfilter", "setFilterView: ");
                    croppingActivityV3.handleViewVisibility(croppingActivityV3.binding.pageViewPager, true);
                    croppingActivityV3.loadPageImage(croppingActivityV3.binding.pageViewPager.getCurrentItem());
                    return;
                }
            }
            Toast.makeText(croppingActivityV3, R.string.please_apply_image, Toast.LENGTH_SHORT).show();
            return;
        }
        CamPreviewActivity camPreviewActivity = (CamPreviewActivity) this.target;
        int DEFAULT_FLAG = CamPreviewActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(camPreviewActivity, "this$0");
        // The event is logged before the checks, so it fires even when export stops at the
        // null-folder return below.
        AnalyticsLogger.logEvent(camPreviewActivity, "PDF_SCANNER_FILE_ITEM_LANDING_EXPORT");
        ArrayList shareList = new ArrayList();
        File previewFolder = camPreviewActivity.previewFolder;
        if (previewFolder != null) {
            // Passing false for ownerOnly makes the preview folder readable by everyone, not only
            // the owner, before its file URI is handed on.
            previewFolder.setReadable(true, false);
        }
        // Export needs both previewFolder and openFolder; if either is null, nothing is launched.
        if (previewFolder == null || camPreviewActivity.openFolder == null) {
            return;
        }
        Uri previewUri = Uri.fromFile(camPreviewActivity.previewFolder);
        Uri folderUri = Uri.fromFile(camPreviewActivity.openFolder);
        shareList.add(previewUri.toString());
        HashSet hashSet = new HashSet();
        CapturedImageStore pathListSingleton = camPreviewActivity.getPathListSingleton();
        // The static selection mode is read only when the store instance is non-null. In multiple
        // mode the whole open folder goes into the hash set; otherwise only the preview file does.
        if (Intrinsics.areEqual(pathListSingleton != null ? CapturedImageStore.selectionMode : null, camPreviewActivity.getString(R.string.multiple))) {
            System.out.println("uri list to zip " + folderUri);
            hashSet.add(new File(folderUri.getPath()));
        } else {
            hashSet.add(new File(previewUri.getPath()));
        }
        Intent intent = new Intent(camPreviewActivity, ShareDetailsActivity.class);
        CapturedImageStore currentPathList = camPreviewActivity.getPathListSingleton();
        Object currentMode;
        if (currentPathList != null) {
            currentMode = CapturedImageStore.selectionMode;
        } else {
            currentMode = null;
        }
        // The same mode test is repeated. Multiple mode sends the activity's previewFolderPaths
        // under shareList; other modes send the one-entry list holding the preview URI string.
        if (Intrinsics.areEqual(currentMode, camPreviewActivity.getString(R.string.multiple))) {
            intent.putStringArrayListExtra("shareList", camPreviewActivity.previewFolderPaths);
        } else {
            intent.putExtra("shareList", shareList);
        }
        intent.putExtra("hashset", hashSet);
        File openFolder = camPreviewActivity.openFolder;
        String folderName = null;
        if (openFolder != null) {
            folderName = openFolder.getName();
        }
        // folderName would be null when openFolder is null, but the earlier return already
        // guarantees openFolder is set here.
        intent.putExtra("SELECTED_FOLDER_NAME", folderName);
        intent.putExtra("title", "Export");
        camPreviewActivity.startActivity(intent);
    }
}
