/*
 * Base screen for Google Drive features. It signs the user in with the Drive file and app-folder
 * scopes, builds Drive clients from the account, and then calls the subclass hook onDriveReady.
 * Sign-in starts automatically in onCreate when the "_user_status_" preference is true, or on a
 * startSignIn call. A background task reuses the last account if it already holds both scopes;
 * otherwise it launches the sign-in intent, whose result comes back through onActivityResult. A
 * modal loading dialog covers sign-in and sign-out, and it is dismissed on each outcome.
 */
package com.tools.camscanner.base;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveClient;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveResourceClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import java.util.HashSet;
import java.util.Set;

import auth.SignOutFailureListener;

public abstract class BaseCloudActivityV3 extends com.tools.camscanner.base.BaseActivity {
    public DriveClient driveClient;
    public DriveResourceClient driveResourceClient;
    public boolean signedIn = false;
    /**
     * Completed only in onActivityResult for request code 1, so whoever starts that request must
     * assign it first.
     */
    public TaskCompletionSource<DriveId> driveIdCompletionSource;

    public static final int SIGN_IN_REQUEST = 0;
    public Dialog loadingDialog;
    public ProgressDialog progressDialog;

    /**
     * Exceptions are swallowed, so dismissing a dialog whose window is already gone does not
     * crash.
     */
    public final void dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Runs on the main thread, from onPostExecute or onActivityResult. The clients and signedIn
     * are set, and the dialog is dismissed, before onDriveReady, so the subclass sees a ready
     * state and an uncovered screen.
     */
    public final void onAccountReady(GoogleSignInAccount googleSignInAccount) {
        driveClient = Drive.getDriveClient(getApplicationContext(), googleSignInAccount);
        DriveClient driveClient2 = Drive.getDriveClient(getApplicationContext(), googleSignInAccount);
        this.driveClient = driveClient2;
        this.driveResourceClient = Drive.getDriveResourceClient(getApplicationContext(), googleSignInAccount);
        signedIn = true;
        dismissLoadingDialog();
        onDriveReady();
    }

    public abstract void onDriveReady();

    public void setSignedOut() {
        signedIn = false;
    }

    /**
     * A previous dialog is dismissed first, so only one loading dialog is referenced at a time. It
     * is non-cancelable, so the user cannot close it while the work is still running.
     */
    public final void showLoadingDialog() {
        try {
            if (loadingDialog != null)
                loadingDialog.dismiss();
        } catch (Exception e) {
        }
        try {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(R.layout.view_progress_dialog);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests exactly the two Drive scopes that SignInAsyncTask checks for, so an account granted
     * through this client passes that check.
     */
    public static GoogleSignInClient getSignInClient(Context context) {
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(Drive.SCOPE_FILE)
                .requestScopes(Drive.SCOPE_APPFOLDER)
                .requestEmail()
                .requestProfile()
                .build();
        return GoogleSignIn.getClient(context, signInOptions);
    }

    public final void startSignIn() {
        // The activity is passed as the task's Context argument, which becomes contexts[0]. The
        // thread-pool executor keeps the task from queuing behind other AsyncTasks on the serial
        // executor.
        new SignInAsyncTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this);
    }

    /** signOut under the names the dispatchers call. */
    public final void signOut2() {
        signOut();
    }

    public final void showLoader() {
        showLoadingDialog();
    }

    /**
     * On success, the dialog is dismissed and the overridable setSignedOut runs. Listeners
     * registered with an activity are dropped when the activity stops.
     */
    public final void signOut() {
        showLoadingDialog();
        getSignInClient(this).signOut()
                .addOnSuccessListener(this, result -> {
                    dismissLoadingDialog();
                    setSignedOut();
                })
                .addOnFailureListener(this, new SignOutFailureListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes SIGN_IN_REQUEST (0) and 1 are handled; any other code is ignored
        // after the super call.
        if (requestCode != SIGN_IN_REQUEST) {
            if (requestCode != 1) {
                return;
            }

            if (resultCode == Activity.RESULT_OK) {
                // Request code 1 expects the chosen DriveId in the "response_drive_id" extra. A
                // non-OK result completes the source with an exception instead.
                DriveId drive = (DriveId) data.getParcelableExtra("response_drive_id");
                driveIdCompletionSource.setResult(drive);
            } else {
                driveIdCompletionSource.setException(new RuntimeException("Unable to open file"));
            }
            return;
        }

        Log.d("BaseCloudActivityV3", "Test onActivityResult resultCode>> " + resultCode);
        // A cancelled or failed sign-in resets signedIn, removes the loading dialog and shows a
        // toast.
        if (resultCode != Activity.RESULT_OK) {
            signedIn = false;
            dismissLoadingDialog();
            showToast("Sign-in failed.");
        } else {
            Task<GoogleSignInAccount> getAccountTask = GoogleSignIn.getSignedInAccountFromIntent(data);
            Log.d("BaseCloudActivityV3", new StringBuilder("Test onActivityResult successfull>> ")
                    .append(getAccountTask.isSuccessful()).toString());
            if (getAccountTask.isSuccessful()) {

                // commit writes synchronously. "is_login" is saved first. The second commit on the
                // same editor then adds the account, serialized to JSON with Gson under
                // "google_account".
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                SharedPreferences.Editor spEditor = preferences.edit();
                spEditor.putBoolean("is_login", true);
                spEditor.commit();
                Account mAccount = getAccountTask.getResult().getAccount();

                spEditor.putString("google_account", new Gson().toJson(mAccount));
                spEditor.commit();
                onAccountReady(getAccountTask.getResult());
            } else {
                signedIn = false;
                dismissLoadingDialog();
                showToast("Sign-in failed.");
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor spEditor = preferences.edit();
        boolean isLogin = preferences.getBoolean("_user_status_", false);

        if (isLogin) {
            startSignIn();
        }
    }

    /**
     * Static nested task that holds the activity reference it was created with.
     */
    public static final class SignInAsyncTask extends AsyncTask<Context, Void, Object> {
        public BaseCloudActivityV3 activity;

        public SignInAsyncTask(BaseCloudActivityV3 activity) {
            this.activity = activity;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            activity.showLoadingDialog();
        }

        @Override
        public final Object doInBackground(Context[] contexts) {

            GoogleSignInAccount googleAccount = GoogleSignIn.getLastSignedInAccount(contexts[0]);
            if (googleAccount != null) {
                Set<Scope> grantedScopes = googleAccount.getGrantedScopes();
                Set<Scope> requiredScopes = new HashSet<>(2);
                requiredScopes.add(Drive.SCOPE_FILE);
                requiredScopes.add(Drive.SCOPE_APPFOLDER);
                // containsAll means an account holding only one of the two scopes still falls
                // through to interactive sign-in.
                if (grantedScopes.containsAll(requiredScopes)) {
                    return googleAccount;
                }
            }
            Log.d("SignInAsyncTask", new StringBuilder("Test doInBackground return thing>> ")
                    .append(BaseCloudActivityV3.getSignInClient(contexts[0]).getSignInIntent()).toString());
            return BaseCloudActivityV3.getSignInClient(contexts[0]).getSignInIntent();
        }

        @Override
        public final void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Runs on the main thread: it either finishes sign-in directly or starts the sign-in
            // screen with request code SIGN_IN_REQUEST.
            if (o instanceof GoogleSignInAccount) {
                Log.d("SignInAsyncTask", "Test onPostExecute test if");
                activity.onAccountReady((GoogleSignInAccount) o);
            } else {
                Log.d("SignInAsyncTask", "Test onPostExecute test else");
                activity.startActivityForResult((Intent) o, SIGN_IN_REQUEST);
            }
        }
    }
}
