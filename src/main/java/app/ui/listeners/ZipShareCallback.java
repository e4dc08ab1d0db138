/*
 * Runs after the background task finishes: it zips the staging path into a new archive inside the
 * output folder, then shares the first file found in that folder through a SEND chooser. The
 * task's int and boolean arguments are not read.
 */
package app.ui.listeners;

import android.content.Intent;

import androidx.core.content.FileProvider;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.landing.ui.ShareDetailsActivity;

import metadata.Settings2;
import task.AsyncTaskRunner;
import zip.ZipWriter;

import java.io.File;

public final class ZipShareCallback implements AsyncTaskRunner.AsyncTaskListener {
    public final ShareDetailsActivity activity;
    public final File outputDir;
    public final File path;

    public ZipShareCallback(ShareDetailsActivity shareDetailsActivity, File file, File file2) {
        this.activity = shareDetailsActivity;
        this.path = file;
        this.outputDir = file2;
    }

    @Override // task.AsyncTaskRunner.AsyncTaskListener
    public final void onCompressed(int i, boolean z) {
        ShareDetailsActivity shareDetailsActivity = this.activity;
        File file = this.path;
        File file2 = this.outputDir;
        String path2 = file.getPath();
        // The archive name is the output folder, a slash, the current epoch milliseconds and .zip;
        // for example, folder /a/zip at 123 ms gives /a/zip/123.zip.
        String str2 = file2 + "/" + System.currentTimeMillis() + ".zip";
        try {
            Settings2 settings2 = new Settings2();
            settings2.interval = 8;
            settings2.level = 5;
            ZipWriter zipWriter = new ZipWriter(str2);
            File file3 = new File(path2);
            // A path that is neither a file nor a folder, such as one that no longer exists, adds
            // nothing.
            if (file3.isFile()) {
                zipWriter.addFile(file3, settings2);
            } else if (file3.isDirectory()) {
                zipWriter.addFolder(file3, settings2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while writing is printed and the share is skipped.
            return;
        }
        File[] listed = file2.listFiles();
        // A missing or empty output folder ends the callback without sharing.
        if (listed == null || listed.length == 0) {
            return;
        }
        // The first listed entry is the new archive only when the folder was emptied before the
        // task ran.
        File file4 = listed[0];
        System.out.println("sting label " + file4);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.SUBJECT", "CamCard");
        intent.setType("application/zip");
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(shareDetailsActivity.getApplicationContext(), shareDetailsActivity.getPackageName() + ".provider", file4));
        shareDetailsActivity.startActivity(Intent.createChooser(intent, shareDetailsActivity.getString(R.string.share)));
    }
}
