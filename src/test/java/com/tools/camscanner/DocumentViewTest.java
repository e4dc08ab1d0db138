/*
 * A Robolectric test of the document view: it builds FileViewActivity for a two-page folder, waits
 * for its page adapter to be set, checks the page count and the toolbar's more button, then lays
 * out the grid to tap the first page and long-press the second. The tap should start
 * LandingActivity for that page file; the long press should start an action mode with one selected
 * page.
 */
package com.tools.camscanner;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.landing.ui.LandingActivity;
import com.tools.camscanner.newscan.ui.FileViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** D6: a document's pages show in a grid; a tap opens the page, a long press starts the selection. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DocumentViewTest {
    @Test
    public void pagesShowAndOpen() throws Exception {
        File folder = DocsTestSupport.document("Two Pages", 2);
        Intent intent = new Intent().putExtra("_seclected_dir", folder.getPath());
        FileViewActivity activity = Robolectric.buildActivity(FileViewActivity.class, intent).setup().get();
        // The adapter is set only after the pages are loaded in the background.
        DocsTestSupport.idleUntil(() -> activity.scanTaskRunner != null);
        assertEquals(2, activity.scanTaskRunner.getItemCount());
        // The toolbar's menu holds the folder actions' button.
        assertNotNull(((Toolbar) activity.findViewById(R.id.mToolBar)).getMenu().findItem(R.id.action_more));

        // Zero specs mean UNSPECIFIED; the explicit layout attaches the rows so getChildAt can
        // reach them.
        activity.binding.recyclerView.measure(0, 0);
        activity.binding.recyclerView.layout(0, 0, 720, 1280);
        activity.binding.recyclerView.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(new File(folder, "1000.jpg").getPath(), opened.getStringExtra("_seclected_dir"));

        // The long press on the second row selects only that page and fills the footer with one
        // selection bar.
        activity.binding.recyclerView.getChildAt(1).performLongClick();
        assertNotNull(activity.actionMode);
        assertEquals(1, activity.presenter.filePresenter.selectedFiles.size());
        assertEquals(1, activity.binding.footerLayout.getChildCount());
    }
}
