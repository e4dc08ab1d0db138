/*
 * A Robolectric test that My Docs lists a saved document, with one row for each loaded entry, and
 * that destroying the screen unregisters both its global broadcast receiver and its local one.
 */
package com.tools.camscanner;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tools.camscanner.activity.MainActivityV3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Map;

import app.ui.fragments.HomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D5: My Docs lists the saved documents. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MyDocsTest {
    @Test
    public void listsSavedDocuments() throws Exception {
        DocsTestSupport.document("New Scan_1", 2);
        // The controller is kept so the test can later destroy the activity.
        ActivityController<MainActivityV3> controller = Robolectric.buildActivity(MainActivityV3.class).setup();
        MainActivityV3 activity = controller.get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // allFiles is filled in the background.
        DocsTestSupport.idleUntil(() -> home.allFiles != null);
        assertTrue(home.allFiles.stream().anyMatch(data -> data.getFile().getName().equals("New Scan_1")));
        assertEquals(home.allFiles.size(), home.binding.folderRecycler.getAdapter().getItemCount());

        // Leaving My Docs unregisters both of its receivers.
        controller.destroy();
        // No receiver left in the application for the open_gallery_action broadcast.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("open_gallery_action")).isEmpty());
        // LocalBroadcastManager keeps its registrations in a private field, read here through
        // reflection.
        Field receivers = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        receivers.setAccessible(true);
        // The exit receiver is no longer a key among the local registrations.
        assertFalse(((Map<?, ?>) receivers.get(LocalBroadcastManager.getInstance(activity))).containsKey(activity.exitReceiver));
    }
}
