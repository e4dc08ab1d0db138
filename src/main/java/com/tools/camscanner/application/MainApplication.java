/*
 * Sets up the app process at launch. It stores the application context in a static field,
 * configures and starts the AppLovin SDK with MAX mediation, and starts Audience Network. The disk
 * work then runs on a background thread: it sets the document root path, builds the cropper
 * engine, and creates the working directories. The drive directory is emptied on every launch.
 * deleteRecursively removes a file or a whole directory tree and reports whether every delete
 * succeeded.
 */
package com.tools.camscanner.application;

import android.content.Context;
import android.util.Log;

import common.AppDirectories;

import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.tools.camscanner.base.BaseActivity;

import cropper.CropperEngine;

import engine.app.EngineAppApplication;

import java.io.File;
import java.io.IOException;

import me.pqpo.smartcropperlib.SmartCropper;

public class MainApplication extends EngineAppApplication {
    public static Context context;

    @Override
    public void onCreate() {
        // Assigned before super.onCreate(), so the static context already holds a value while the
        // superclass starts up.
        context = getApplicationContext();
        super.onCreate();
        // The mediation provider is set before either initializeSdk call below.
        AppLovinSdk.getInstance(this).setMediationProvider(AppLovinMediationProvider.MAX);

        AppLovinSdk.initializeSdk(this, new SdkInitListener());
        AudienceNetworkAds.initialize(this);
        AppLovinSdk sdk = AppLovinSdk.getInstance(this);
        sdk.initializeSdk();
        // File-system setup runs off the main thread, so onCreate returns without waiting for
        // directories to be created.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                MainApplication application = MainApplication.this;
                Context context = MainApplication.context;
                StringBuilder builder = new StringBuilder();
                File filesDir = application.getFilesDir();
                // The '/' appended below makes the root end in a separator, so a files path P is
                // stored as P + "/".
                String absolutePath = filesDir != null ? filesDir.getAbsolutePath() : null;
                // Falls back to the default app files path when getFilesDir() is unavailable
                AppDirectories.documentRootDirectory = builder.append(absolutePath == null
                        ? new StringBuilder("/data/user/0/").append(application.getPackageName()).append("/files").toString()
                        : absolutePath).append('/').toString();
                Log.d("Hello A11", "setDocumentRootDirectory: " + AppDirectories.documentRootDirectory);
                CropperEngine cropperEngine = SmartCropper.a;
                // If the CropperEngine constructor throws IOException, the trace is printed and
                // the directory setup below still runs.
                try {
                    SmartCropper.a = new CropperEngine(application);
                } catch (IOException e10) {
                    e10.printStackTrace();
                }
                File file = new File(BaseActivity.CAM_SCANNER_DIRECTORY);
                File file2 = new File(BaseActivity.CAM_SCANNER_COMPRESS);
                File file3 = new File(BaseActivity.CAM_SCANNER_COMPRESS_ZIP);
                File file4 = new File(BaseActivity.CAM_SCANNER_CLOUD);
                File file5 = new File(BaseActivity.CAM_SCANNER_DRIVE);
                // mkdir creates only the last path segment and its result is ignored. Only the
                // compress-zip directory uses mkdirs, which also creates missing parents.
                if (!file.exists()) {
                    file.mkdir();
                }
                if (!file2.exists()) {
                    file2.mkdir();
                }
                if (!file4.exists()) {
                    file4.mkdir();
                }
                // An existing drive directory is deleted together with its contents, and the
                // directory is created again empty.
                if (file5.exists()) {
                    deleteRecursively(file5);
                }
                file5.mkdir();
                if (!file3.exists()) {
                    file3.mkdirs();
                }
            }
        }).start();

    }

    /**
     * Returns false for null, for a missing path, or if anything throws. Otherwise it returns true
     * only when every delete in the tree succeeds.
     */
    public static boolean deleteRecursively(File file) {
        try {
            if (file != null) {
                if (!file.exists()) {
                    return false;
                }
                boolean z = true;
                if (file.isDirectory()) {
                    File[] listFiles = file.listFiles();
                    // Children are deleted before their parent, because a directory must be empty
                    // to be deleted. The non-short-circuit &= keeps deleting after a failure. For
                    // example, with two files where one delete fails, the other file and the
                    // directory are still attempted and the result is false.
                    for (File file2 : listFiles) {
                        z &= deleteRecursively(file2);
                    }
                    z &= file.delete();
                } else if (file.isFile()) {
                    // A path that exists but is neither a file nor a directory falls through with
                    // z still true, so it is reported as deleted.
                    z = true & file.delete();
                }
                return z;
            }
        } catch (Exception unused) {
        }
        return false;
    }
}
