package com.tools.camscanner.drive.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.query.Filters;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SearchableField;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.base.BaseActivity;
import com.tools.camscanner.base.BaseCloudActivityV3;

import app.drive.DriveErrorFailureListener;
import app.drive.FolderCreateFailureListener;
import app.drive.FolderLookupFailureListener;
import app.drive.FolderSuccessListener;
import drive.RootFolderContinuation;
import app.drive.ScannerFolderSuccessListener;
import app.drive.TitleListSuccessListener;

import app.activity.DriveFailureListener;
import app.activity.DriveSuccessListener;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Uploads the files from the launch intent one at a time into a Drive folder. uploadIndex holds
 * the position in the list, and the progress dialog counts the files actually created.
 */
public class GoogleDriveActivity extends BaseCloudActivityV3 {

    public static final int ZERO = 0;

    public ArrayList<File> files;


    /**
     * This is the index into files of the upload in flight. Only onFileUploaded advances it, so
     * each file is handled once, in list order.
     */
    public int uploadIndex = ZERO;

    /**
     * Titles already present in the target folder, compared against prefixed names. While it is
     * null, no file is skipped.
     */
    public List<String> syncedNames;

    @Override
    public final void onDriveReady() {
        showLoadingDialog();
        driveClient.requestSync().addOnSuccessListener(this, new FolderSuccessListener(this))
                   .addOnFailureListener(this, new FolderLookupFailureListener(this));
    }

    public final void uploadFile(DriveFolder folder, File file) {

        final String name = file.getName();
        final String path = file.getPath();

        // The same prefixed string is used for the duplicate check and for the uploaded title, so
        // the two stay consistent.
        final String prefixedName = BaseActivity.CAM_SCANNER_PREFIX + name;

        // Files already present in the Drive folder are skipped
        if (syncedNames != null && syncedNames.contains(prefixedName)) {
            // A skipped file still advances the sequence, but passes false so the progress bar
            // does not move.
            onFileUploaded(folder, false);
            return;
        }


        // Contents are created, filled with the file's bytes, then attached to a new file in the
        // folder. Success and failure both end in onFileUploaded, so one bad file does not stop
        // the rest.
        driveResourceClient.createContents().continueWithTask(new Continuation<DriveContents, Task<DriveFile>>() {
            @Override
            public Task<DriveFile> then(Task<DriveContents> task) throws Exception
            {
                DriveContents contents = task.getResult();
                OutputStream stream = contents.getOutputStream();

                try {
                    InputStream fis = new FileInputStream(file);

                    // The whole file is read into memory, then written to the Drive stream in a
                    // single call.
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    byte[] buf = new byte[1024];

                    int bytesRead;
                    while ((bytesRead = fis.read(buf)) != -1) {
                        bos.write(buf, 0, bytesRead);
                    }

                    stream.write(bos.toByteArray());
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (file.isDirectory()) {
                    return null;
                }

                // queryImages filters on this same "image/jpg" type, so the two values must change
                // together.
                MetadataChangeSet changeSet =
                        new MetadataChangeSet.Builder().setTitle(prefixedName)
                                                       .setMimeType("image/jpg")
                                                       .setStarred(true)
                                                       .build();

                return driveResourceClient.createFile(folder, changeSet, contents);
            }
        })
                      .addOnSuccessListener(this, new OnSuccessListener<DriveFile>() {
                          @Override
                          public void onSuccess(DriveFile driveFile) {
                              onFileUploaded(folder, true);
                          }
                      })
                      .addOnFailureListener(this, new OnFailureListener() {
                          @Override
                          public void onFailure(Exception e) {
                              e.printStackTrace();
                              showToast(getString(R.string.file_create_error));

                              // A failure counts as handled, so the next file is still attempted.
                              onFileUploaded(folder, false);
                          }
                      });
    }

    /**
     * Runs once per file. Progress counts only successful creations, so progress equals
     * uploadIndex only when every file was newly uploaded. For example, 5 files with 2 skipped end
     * at progress 3 and index 5.
     */
    public final void onFileUploaded(DriveFolder folder, boolean success) {
        uploadIndex++;

        if (success) {
            progressDialog.incrementProgressBy(1);
        }

        if (uploadIndex >= files.size()) {
            progressDialog.dismiss();

            if (progressDialog.getProgress() == uploadIndex) {
                showToast("Files Uploaded Successfully");
            } else {
                showToast("Some files are already synchronized");
                finish();
            }

            if (!signedIn) {
                showToast(getString(R.string.login_first));
                return;
            }

            showLoadingDialog();
            // The root folder is fetched again only after the whole batch, and only when signed
            // in.
            driveResourceClient.getRootFolder().continueWithTask(new RootFolderContinuation(this))
                               .addOnSuccessListener(this, new DriveSuccessListener(this))
                               .addOnFailureListener(this, new DriveFailureListener(this));

            return;
        }

        // Here uploadIndex is below files.size(), so the lookup stays in range.
        uploadFile(folder, files.get(uploadIndex));
    }

    public static void fetchRootFolder(GoogleDriveActivity me) {
        me.driveResourceClient.getRootFolder().continueWithTask(new RootFolderContinuation(me))
                              .addOnSuccessListener(me, new ScannerFolderSuccessListener(me))
                              .addOnFailureListener(me, new DriveErrorFailureListener(me));
    }

    /**
     * Lists the folder's children with the MIME type used for uploads.
     */
    public static void queryImages(GoogleDriveActivity me, DriveFolder driveFolder) {
        Query query = new Query.Builder().addFilter(Filters.eq(SearchableField.MIME_TYPE,
                "image/jpg")).build();

        me.driveResourceClient.queryChildren(driveFolder, query)
                              .addOnSuccessListener(me, new TitleListSuccessListener(me, driveFolder))
                              .addOnFailureListener(me, new FolderCreateFailureListener(me, driveFolder));
    }

    public static void uploadFiles(GoogleDriveActivity me, DriveFolder driveFolder) {
        startSharing(me, driveFolder);
    }

    /**
     * Builds files from the "PARAM_EXTRA_LIST" extra, a serialized list of File. Directories are
     * expanded one level only.
     */
    public static void startSharing(GoogleDriveActivity me, DriveFolder driveFolder) {
        final ArrayList<?>
                list = (ArrayList<?>) me.getIntent().getSerializableExtra("PARAM_EXTRA_LIST");
        me.files = new ArrayList<>();

        // Directories are expanded into their direct children
        for (Object item : list) {
            File file = (File) item;

            if (file.isDirectory()) {
                File[] allFiles = file.listFiles();
                me.files.addAll(Arrays.asList(allFiles));
            } else {
                me.files.add(file);
            }
        }

        // Reset so that a repeated share starts from the first file.
        me.uploadIndex = ZERO;

        final int total = me.files.size();

        me.progressDialog = new ProgressDialog(me);
        me.progressDialog.setTitle(null);
        me.progressDialog.setMessage("Sharing...");
        me.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        me.progressDialog.setProgress(0);
        me.progressDialog.setCancelable(false);
        me.progressDialog.setCanceledOnTouchOutside(false);
        // Max is the count after directory expansion. The bar reaches it only if nothing is
        // skipped or fails.
        me.progressDialog.setMax(total);

        if (!me.progressDialog.isShowing()) {
            me.progressDialog.show();
        }

        // Starts the chain. files must hold at least one entry, because get(0) on an empty list
        // throws IndexOutOfBoundsException.
        me.uploadFile(driveFolder, me.files.get(me.uploadIndex));
    }

    @Override
    public final void initialize() {

    }

    @Override
    public final View getView() {
        return new View(this);
    }

    @Override
    public final void bindView() {

    }
}
