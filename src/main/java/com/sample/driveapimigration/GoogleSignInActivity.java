/*
 * Signs in to Google if no account is stored, then uploads each file from the launching intent to
 * a Drive folder, shows one toast and finishes. onCreate either launches the sign-in intent with
 * request code 0 or uploads at once. onActivityResult resumes the upload after a successful
 * sign-in, and otherwise calls handleFailure. The is_login flag in LoginPrefs records the outcome
 * of the last sign-in.
 */
package com.sample.driveapimigration;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.base.BaseActivity;
import com.tools.camscanner.base.BaseCloudActivityV3;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.drive.service.DriveService;
import prefs.LoginPrefs;

/**
 * Uploads the shared files (PARAM_EXTRA_LIST; a folder gives its pages) to the Drive folder
 * FolderName with the signed-in account, skipping names already there, then closes. Without an
 * account it asks for sign-in first.
 */
public class GoogleSignInActivity extends AppCompatActivity {
    public static final String TAG = "GoogleSignInActivity";
    public LoginPrefs loginPrefs;
    public Object pendingRequest;
    public List<String> folderNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginPrefs = new LoginPrefs(this);
        if (GoogleSignIn.getLastSignedInAccount(this) == null) {
            startActivityForResult(BaseCloudActivityV3.getSignInClient(this).getSignInIntent(), 0);
        } else {
            onSearchFinished(getIntent().getStringExtra("FolderName"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the account task must succeed. A cancelled picker goes to
        // handleFailure.
        if (resultCode == RESULT_OK && GoogleSignIn.getSignedInAccountFromIntent(data).isSuccessful()) {
            // commit writes synchronously, so the flag is saved before the upload begins.
            loginPrefs.editor.putBoolean("is_login", true).commit();
            onSearchFinished(getIntent().getStringExtra("FolderName"));
        } else {
            handleFailure();
        }
    }

    /** Uploads into folder now that its content is known. */
    public void onSearchFinished(String folder) {
        DriveService service = new DriveService(null);
        int uploaded = 0;
        int total = 0;
        boolean failed = false;
        for (Object item : (ArrayList<?>) getIntent().getSerializableExtra("PARAM_EXTRA_LIST")) {
            File file = (File) item;
            // A directory adds each entry it lists; a plain file adds itself. The total counts
            // pages, not list items.
            File[] files = file.isDirectory() ? file.listFiles() : new File[]{file};
            for (File page : files) {
                total++;
                try {
                    // Each page is uploaded under its name with CAM_SCANNER_PREFIX in front. A
                    // false return means not uploaded but does not count as a failure.
                    if (service.upload(page, BaseActivity.CAM_SCANNER_PREFIX + page.getName(), folder)) uploaded++;
                } catch (Exception e) {
                    Log.e(TAG, "Couldn't create file.", e);
                    failed = true;
                }
            }
        }
        // A failure outranks partial success. For example, 3 pages with 2 uploaded and no
        // exception show the already-synchronized text. An empty list gives total 0, equal to
        // uploaded, so it shows the success text.
        Toast.makeText(this, failed ? getString(R.string.file_create_error) : uploaded == total ? "Files Uploaded Successfully" : "Some files are already synchronized", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void handleFailure() {
        // Clears the login flag so that later launches do not assume an active session.
        loginPrefs.editor.putBoolean("is_login", false).commit();
        Toast.makeText(this, "Sign-in failed.", Toast.LENGTH_SHORT).show();
        finish();
    }
}
