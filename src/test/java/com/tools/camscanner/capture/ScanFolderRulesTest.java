/*
 * Plain JUnit tests, without the Android runner, of two static helpers: AppDirectories.getRootPath
 * dropping the trailing separator, and CapturedImageStore keeping a prepared path list that clear
 * does not empty.
 */
package com.tools.camscanner.capture;

import org.junit.Test;

import common.AppDirectories;
import store.CapturedImageStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the scan folders and the captured-page lists rest on. */
public class ScanFolderRulesTest {
    @Test
    public void rootPathDropsTheSeparatorTheScansFolderAddsBack() {
        // The root is set with a trailing slash, as ScanTestSupport sets it, and must come back
        // without one.
        AppDirectories.documentRootDirectory = "/data/files/";
        assertEquals("/data/files", AppDirectories.getRootPath());
    }

    @Test
    public void editorWorksOnACopyThatSurvivesClearingTheCaptures() {
        // The store is static and shared with other tests, so it is cleared first.
        CapturedImageStore.clear();
        CapturedImageStore.addImage("/crop/1.jpg");
        CapturedImageStore.addImage("/crop/2.jpg");
        // After prepareImages, clear empties only the captured list. getPath(1) still gives the
        // second page, and multiPaths still holds both.
        CapturedImageStore.prepareImages();
        CapturedImageStore.clear();
        assertTrue(CapturedImageStore.getImages().isEmpty());
        assertEquals("/crop/2.jpg", CapturedImageStore.getPath(1));
        assertEquals(2, CapturedImageStore.multiPaths.size());
    }
}
