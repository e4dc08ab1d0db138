/*
 * Click handler for two activities. Mode 0 shares scanned images from CamPreviewActivity through
 * the system chooser. Any other mode calls ScanResultActivity's showDatePicker with 1. Sharing
 * uses FileProvider content URIs under the authority packageName + ".provider", so a provider with
 * that authority must cover the shared files.
 */
package app.camera.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.activity.CamPreviewActivity;
import com.tools.camscanner.base.BaseActivity;
import com.tools.qr.activities.ScanResultActivity;

import java.io.File;

import ads.loader.AdManager;
import analytics.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;
import store.CapturedImageStore;

public final class ShareClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int mode;

    public ShareClickListener(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                CamPreviewActivity camPreviewActivity = (CamPreviewActivity) this.activity;
                int DEFAULT_FLAG = CamPreviewActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(camPreviewActivity, "this$0");
                // The flag is cleared before the chooser opens.
                AdManager.showAdOnResume = false;
                CapturedImageStore pathListSingleton = camPreviewActivity.getPathListSingleton();
                Uri uri = null;
                // In multiple mode every selected file is shared with SEND_MULTIPLE; otherwise
                // only the preview file is sent with SEND.
                if (Intrinsics.areEqual(pathListSingleton != null ? CapturedImageStore.selectionMode : null, camPreviewActivity.getString(R.string.multiple))) {
                    // The list is cleared first so repeated taps do not add the same URIs again.
                    camPreviewActivity.imageUris.clear();
                    for (File file : camPreviewActivity.selectedFiles) {
                        // For example, package com.example gives the authority
                        // com.example.provider. getUriForFile throws IllegalArgumentException for
                        // a file outside the provider's configured paths.
                        Uri fileUri = FileProvider.getUriForFile(camPreviewActivity, camPreviewActivity.getPackageName() + ".provider", file);
                        System.out.println("PreviewActivity.share 33333 " + fileUri + " // " + file);
                        camPreviewActivity.imageUris.add(fileUri);
                        System.out.println("PreviewActivity.share lll" + camPreviewActivity.imageUris.size() + " // " + camPreviewActivity.imageUris);
                    }
                    AnalyticsLogger.logEvent(camPreviewActivity, "PDF_SCANNER_SHARE_AS_JPG");
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND_MULTIPLE");
                    // Grants the receiving app read access to these content URIs.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", camPreviewActivity.imageUris);
                    intent.setType("image/*");
                    camPreviewActivity.startActivity(Intent.createChooser(intent, camPreviewActivity.getString(R.string.share)));
                    return;
                }
                File previewFolder = camPreviewActivity.previewFolder;
                // With no preview file the uri stays null, and the intent carries a null stream.
                if (previewFolder != null) {
                    uri = FileProvider.getUriForFile(camPreviewActivity, camPreviewActivity.getPackageName() + ".provider", previewFolder);
                }
                System.out.println("PreviewActivity.share 1234 " + uri + " // " + camPreviewActivity.previewFolder);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.setType("image/*");
                camPreviewActivity.startActivity(Intent.createChooser(intent, camPreviewActivity.getString(R.string.share)));
                return;
            default:
                ScanResultActivity scanResultActivity = (ScanResultActivity) this.activity;
                int DEFAULT_VALUE = ScanResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
                scanResultActivity.showDatePicker(1);
                return;
        }
    }
}
