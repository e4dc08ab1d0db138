/*
 * Click handler used for two jobs, chosen by kind. For kind 0 the context is a
 * ShareDetailsActivity and the argument is a set of selected files; the activity's shareType then
 * chooses PDF export, a multi-file share sheet, a zip built in the background and shared by
 * ZipShareCallback, or a Google Drive upload gated on a stored sign-in flag. Any other kind treats
 * the argument as a Dialog and dismisses it, first logging an analytics event when the context is
 * an ExitAdsActivity.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.core.content.FileProvider;

import com.itextpdf.text.DocumentException;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.drive.ui.GoogleDriveActivity;
import com.tools.camscanner.application.MainApplication;
import com.tools.camscanner.base.BaseActivity;
import com.tools.camscanner.landing.ui.ShareDetailsActivity;
import com.tools.camscanner.utils.AppUtil;

import analytics.AnalyticsLogger;
import store.CapturedImageStore;
import fileops.FileOperationManager;
import task.AsyncTaskRunner;

import engine.app.exitapp.ExitAdsActivity;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;

public final class ShareOptionClickListener implements View.OnClickListener {
    public final Context context;
    public final Object argument;
    // 0: share option chosen on ShareDetailsActivity, otherwise dismiss of a dialog
    public final int kind;

    public ShareOptionClickListener(Context context, Object obj, int i) {
        this.kind = i;
        this.context = context;
        this.argument = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ShareDetailsActivity activity = (ShareDetailsActivity) this.context;
                // The casts throw ClassCastException if kind 0 was paired with anything other than
                // a ShareDetailsActivity and a HashSet.
                HashSet selectedFiles = (HashSet) this.argument;
                // A shareType outside 1 to 4 does nothing and just returns.
                int shareType = activity.shareType;
                if (shareType == 1) {
                    AnalyticsLogger.logEvent(activity, "PDF_SCANNER_SHARE_AS_PDF");
                    // Both nonSecure cases make sure the PDF folder exists, then call createPdf
                    // with it.
                    if (!activity.nonSecure) {
                        File file = new File(ShareDetailsActivity.pdfTag);
                        if (!file.exists()) {
                            // mkdir creates only the last path element, so the parent of pdfTag
                            // must already exist.
                            file.mkdir();
                        }
                        try {
                            activity.createPdf(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (DocumentException e) {
                            e.printStackTrace();
                        }
                    } else {
                        File file = new File(ShareDetailsActivity.pdfTag);
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        try {
                            activity.createPdf(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (DocumentException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (shareType == 2) {
                    // Cleared first so repeated clicks don't share URIs left from an earlier pass.
                    activity.uriList.clear();
                    for (File file : activity.fileList) {
                        // The authority is the package name plus .provider, which must match the
                        // FileProvider declared for the app, or getUriForFile throws.
                        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                        activity.uriList.add(uri);
                    }
                    AnalyticsLogger.logEvent(activity, "PDF_SCANNER_SHARE_AS_JPG");
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND_MULTIPLE");
                    intent.setType("application");
                    intent.putExtra("android.intent.extra.SUBJECT", "Files to Share");
                    intent.setType(AppUtil.getMimeType(activity.fileList));
                    // All content URIs go into one EXTRA_STREAM list for the SEND_MULTIPLE
                    // chooser.
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", activity.uriList);
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
                    activity.finish();
                } else if (shareType == 3) {
                    AnalyticsLogger.logEvent(activity, "PDF_SCANNER_SHARE_AS_ZIP");
                    // The zip output folder and the staging folder are both emptied and recreated,
                    // so the copy and the archive start from nothing; ZipShareCallback relies on
                    // the zip folder holding only the new archive when it takes the first listed
                    // file.
                    File zipDir = new File(BaseActivity.CAM_SCANNER_COMPRESS_ZIP);
                    if (zipDir.exists()) {
                        ShareDetailsActivity.deleteDirectory(zipDir);
                        zipDir.mkdir();
                    } else {
                        zipDir.mkdirs();
                    }
                    File compressDir = new File(BaseActivity.CAM_SCANNER_COMPRESS);
                    if (compressDir.exists()) {
                        ShareDetailsActivity.deleteDirectory(compressDir);
                        compressDir.mkdir();
                    } else {
                        compressDir.mkdir();
                    }
                    // The selected files are copied with the Copy operation before the zip task
                    // starts.
                    FileOperationManager.getInstance(MainApplication.context).perform(selectedFiles, FileOperationManager.Operation.Copy);
                    // ZipShareCallback gets the staging folder as its source and the zip folder as
                    // its output.
                    new AsyncTaskRunner(new ZipShareCallback(activity, compressDir, zipDir), 2, BaseActivity.CAM_SCANNER_COMPRESS).execute();
                } else if (shareType == 4) {
                    AnalyticsLogger.logEvent(activity, "PDF_SCANNER_SHARE_AS_DRIVE");
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
                    defaultSharedPreferences.edit();
                    // Without the stored _user_status_ flag the upload does not start; the sign-in
                    // prompt is shown and pendingShare is set instead.
                    if (defaultSharedPreferences.getBoolean("_user_status_", false)) {
                        Intent intent = new Intent(activity, GoogleDriveActivity.class);
                        // The Drive screen receives the file list, a fixed folder name, the
                        // preview folder name and the current selection mode.
                        intent.putExtra("PARAM_EXTRA_LIST", activity.fileList);
                        intent.putExtra("FolderName", "Scanner_Data");
                        intent.putExtra("FolderNamePreview", activity.folderName);
                        activity.getPathListSingleton();
                        intent.putExtra("capturestatus", CapturedImageStore.selectionMode);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        activity.showSignInPrompt();
                        activity.pendingShare = true;
                    }
                }
                return;
            }
            default: {
                Context context = this.context;
                Dialog dialog = (Dialog) this.argument;
                // Only the exit screen logs the rate-us dismiss event; the dialog is dismissed for
                // every context.
                if (context instanceof ExitAdsActivity) {
                    AnalyticsLogger.logEvent(context, "RATE_US_DISMISS_BTN");
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
