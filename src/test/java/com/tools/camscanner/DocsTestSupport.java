package com.tools.camscanner;

import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Parcel;

import androidx.core.content.FileProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.tools.camscanner.application.MainApplication;
import com.tools.camscanner.base.BaseActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import common.AppDirectories;

import static org.robolectric.Shadows.shadowOf;

/** Documents made the way the scanner saves them, and a wait for the app's background work. */
public final class DocsTestSupport {
    private DocsTestSupport() {}

    /** A document folder under the scanner's directory holding the given number of JPEG pages. */
    public static File document(String name, int pages) throws IOException {
        if (MainApplication.context == null) MainApplication.context = RuntimeEnvironment.getApplication();
        // A device creates the manifest's providers (Picasso's among them) at start; Robolectric on first use.
        RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient(
                RuntimeEnvironment.getApplication().getPackageName() + ".com.squareup.picasso");
        if (AppDirectories.documentRootDirectory == null) {
            // The scanner's folders and FileProvider's roots are both fixed once per test run (static
            // state), so both are taken from the same test's files folder.
            File files = RuntimeEnvironment.getApplication().getFilesDir();
            AppDirectories.documentRootDirectory = files + "/";
            FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getPackageName() + ".provider", new File(files, "pages"));
        }
        File folder = new File(BaseActivity.CAM_SCANNER_DIRECTORY, name);
        folder.mkdirs();
        for (int i = 0; i < pages; i++) {
            Bitmap page = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
            page.eraseColor(0xFF3366CC + i * 0x100);
            try (FileOutputStream out = new FileOutputStream(new File(folder, (1000 + i) + ".jpg"))) {
                page.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        }
        return folder;
    }

    /** From now on, each Intent the app starts -> the copy a device hands the next screen (parcelled at the start). */
    public static Map<Intent, Intent> sentIntents() {
        Map<Intent, Intent> sent = new IdentityHashMap<>();
        InstrumentationRegistry.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                Parcel parcel = Parcel.obtain();
                intent.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                sent.put(intent, Intent.CREATOR.createFromParcel(parcel));
                parcel.recycle();
                return null;
            }
        });
        return sent;
    }

    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
