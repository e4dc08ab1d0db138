/*
 * Brings the static app state that the scanner screens read to a known start for each test:
 * MainApplication.context, the document root under the app's files directory, preview mode off and
 * empty capture lists. It grants the camera and image-reading permissions, copies two test pages
 * from the /gallery/ test resources into the cache directory, and lists their paths in
 * GalleryProvider.files. It also registers the gallery and Picasso providers and reports an OpenGL
 * ES configuration. Tests call setUp first, then use idle to run main-looper tasks due within a
 * time and picked to build a gallery result.
 */
package com.tools.camscanner.capture;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.tools.camscanner.application.MainApplication;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;

import common.AppDirectories;
import start.GalleryProvider;
import store.CapturedImageStore;

import static org.robolectric.Shadows.shadowOf;

/** Shared set-up of the scanner tests: the app's document root, permissions and two gallery pages. */
final class ScanTestSupport {
    private ScanTestSupport() {
    }

    static Application setUp() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        MainApplication.context = app;
        // The trailing slash is kept here because getRootPath drops it again, as
        // ScanFolderRulesTest checks.
        AppDirectories.documentRootDirectory = app.getFilesDir().getAbsolutePath() + "/";
        AppDirectories.previewMode = false;
        CapturedImageStore.clear();
        CapturedImageStore.clearPaths();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES);
        // files is static, so entries from earlier tests are removed before the two pages are
        // added; index 0 is page1.jpg and index 1 is page2.jpg.
        GalleryProvider.files.clear();
        for (String name : new String[]{"page1.jpg", "page2.jpg"}) {
            File file = new File(app.getCacheDir(), name);
            // A missing resource gives a null stream, which makes set-up fail at transferTo.
            try (InputStream in = ScanTestSupport.class.getResourceAsStream("/gallery/" + name);
                 FileOutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            }
            GalleryProvider.files.add(file.getPath());
        }
        Robolectric.setupContentProvider(GalleryProvider.class, "media");
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // A phone with OpenGL ES 2.0, which the editor's save asks for.
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        return app;
    }

    static void idle(long millis) {
        // Advances the main looper's clock by the given time and runs the tasks due within it;
        // background threads are not waited on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The picture a gallery app hands back for page n (0-based). */
    static Intent picked(int page) {
        // setUp must have run first, so that the provider and its pages exist.
        return new Intent().setData(GalleryProvider.uriOf(page));
    }
}
