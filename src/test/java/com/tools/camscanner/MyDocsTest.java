package com.tools.camscanner;

import androidx.fragment.app.Fragment;

import com.tools.camscanner.activity.MainActivityV3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui.fragments.HomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** D5: My Docs lists the saved documents. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MyDocsTest {
    @Test
    public void listsSavedDocuments() throws Exception {
        DocsTestSupport.document("New Scan_1", 2);
        MainActivityV3 activity = Robolectric.buildActivity(MainActivityV3.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        DocsTestSupport.idleUntil(() -> home.allFiles != null);
        assertTrue(home.allFiles.stream().anyMatch(data -> data.getFile().getName().equals("New Scan_1")));
        assertEquals(home.allFiles.size(), home.binding.folderRecycler.getAdapter().getItemCount());
    }
}
