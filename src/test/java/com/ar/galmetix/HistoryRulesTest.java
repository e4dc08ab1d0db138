/*
 * Checks how ARRepository reads Unity's index JSON from the app's external "json" files dir, and
 * how getExternalFile maps an image name to a path. writeTwoMeasurements and await are shared with
 * ArJobsTest: the first writes a fixed two-entry index, and the second waits for the LiveData the
 * repository fills off the main thread. The plain Application in @Config keeps the app's own
 * Application class from running for these tests.
 */
package com.ar.galmetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import com.ar.galmetix.model.ArGalleryModelData;
import com.ar.galmetix.repository.ARRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import app.ui.DialogHelpersKt;

/** The history rules: Unity's saved JSON in the app's own files dir, newest first; image files beside it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HistoryRulesTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /** Writes Unity's index file with two measurements, the older one first. */
    public static void writeTwoMeasurements(Context context) throws IOException {
        // getExternalFilesDir("json") creates the folder if it is missing, so the FileWriter
        // always has a directory to write into.
        File json = new File(context.getExternalFilesDir("json"), "unity_json_data.json");
        try (FileWriter w = new FileWriter(json)) {
            // Desk's DateTime is 500000 ms earlier than Window's, so newest-first order must put
            // Window at index 0.
            w.write("{\"index\":[{\"DateTime\":\"1700000000000\",\"ProjectName\":\"Desk\",\"imgpath\":\"desk.png\","
                    + "\"measurements\":[\"120 cm\"],\"featureName\":\"Line\"},"
                    + "{\"DateTime\":\"1700000500000\",\"ProjectName\":\"Window\",\"imgpath\":\"window.png\","
                    + "\"measurements\":[\"80 cm\",\"60 cm\"],\"featureName\":\"Rectangle\"}]}");
        }
    }

    /**
     * Polls up to 200 times, each with 10 ms of looper time and 5 ms of real sleep. If nothing
     * arrives it returns null, and a caller's getIndex() then throws NullPointerException.
     */
    static ArGalleryModelData await(LiveData<ArGalleryModelData> data) {
        for (int i = 0; i < 200 && data.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try { Thread.sleep(5); } catch (InterruptedException ignored) { }
        }
        return data.getValue();
    }

    @Test
    public void unityJsonIsReadFromTheAppsFilesDirNewestFirst() throws IOException {
        ARRepository repository = new ARRepository(context);
        // With no file written yet, the read still yields a model whose index is empty, not null.
        assertTrue(await(repository.readDataFromFile(context)).getIndex().isEmpty());

        writeTwoMeasurements(context);
        ArGalleryModelData data = await(repository.readDataFromFile(context));
        assertEquals(2, data.getIndex().size());
        assertEquals("Window", data.getIndex().get(0).getProjectName());
        // Window's entry keeps both of its measurements, "80 cm" and "60 cm".
        assertEquals(2, data.getIndex().get(0).getMeasurements().size());
        assertEquals("Desk", data.getIndex().get(1).getProjectName());
    }

    @Test
    public void aSavedImageIsLookedUpAsAFileAndNoFolderIsMade() {
        // The helper only builds a path under the external files dir; the exists check shows it
        // creates nothing there.
        File image = DialogHelpersKt.getExternalFile(context, "desk.png");
        assertEquals(new File(context.getExternalFilesDir(null), "desk.png"), image);
        assertFalse(image.exists());
    }
}
