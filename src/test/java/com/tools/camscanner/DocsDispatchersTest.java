/*
 * Robolectric tests of click handlers shared by several scanner screens: the selection bar of My
 * Docs (share, tag, export, delete), sharing chosen pages in the document view, leaving and
 * retaking a page in the page screen, saving a tag, and the account sign-out. Each test makes
 * documents with DocsTestSupport.document, builds the screen, clicks its views, and then checks
 * started intents, files on disk or screen state. The HomeFragment helpers work together: row lays
 * out the list and finds a document's row, select long-presses that row, and lists and reloaded
 * detect when an action's reload of the list is over.
 */
package com.tools.camscanner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.activity.AddTagActivity;
import com.tools.camscanner.activity.MainActivityV3;
import com.tools.camscanner.cropper.ui.CroppingActivityV3;
import com.tools.camscanner.landing.ui.LandingActivity;
import com.tools.camscanner.landing.ui.ShareDetailsActivity;
import com.tools.camscanner.newscan.ui.FileViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import app.ui.fragments.HomeFragment;
import database.TaskExecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scanner's shared click dispatchers, each reached from the screen that sets it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DocsDispatchersTest {
    /** D5: a long press selects a document; the selection bar shares, tags, exports and deletes it. */
    @Test
    public void myDocsSelectionBar() throws Exception {
        // Two documents: the first is acted on, and the second joins the selection for the
        // multi-document export.
        File doc = DocsTestSupport.document("Bar Doc", 1);
        File doc2 = DocsTestSupport.document("Bar Doc 2", 1);
        MainActivityV3 activity = Robolectric.buildActivity(MainActivityV3.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // HomeFragment fills allFiles in the background, so rows exist only once it is set.
        DocsTestSupport.idleUntil(() -> home.allFiles != null);

        // Starts recording before the share tap, so the share intent's parcelled copy is captured.
        Map<Intent, Intent> sent = DocsTestSupport.sentIntents();
        select(home, doc);
        activity.findViewById(R.id.layout_share).performClick();
        // The share screen starts only after background work, so the test waits for it.
        DocsTestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareDetailsActivity.class.getName(), share.getComponent().getClassName());
        // The one-page document gives one URI in the share list.
        assertEquals(1, share.getStringArrayListExtra("shareList").size());
        // The share screen gets the selection as it was when started (the bar then ends and clears it).
        assertEquals(Collections.singleton(doc), sent.get(share).getSerializableExtra("hashset"));

        select(home, doc);
        // Takes the adapters before the action, so reloaded can notice the reload that the action
        // starts.
        Object lists = lists(home);
        activity.findViewById(R.id.layout_note).performClick();
        // The tag screen is started for a result.
        Intent tag = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddTagActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals(doc.getPath(), tag.getStringExtra("_path"));
        reloaded(home, lists);

        select(home, doc);
        Object lists2 = lists(home);
        activity.findViewById(R.id.layout_menu).performClick();
        // The popup opened by the menu button is the latest one the application shows.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.db_exportGallery).performClick();
        // Choosing an entry closes the popup.
        assertFalse(menu.isShowing());
        // Export copies the page to the public Pictures folder, under the document's name and the
        // page's file name.
        File exported = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Bar Doc/1000.jpg");
        // Waits for the reload to settle before checking the exported file.
        reloaded(home, lists2);
        assertTrue(exported.exists());

        select(home, doc);
        Object lists3 = lists(home);
        // A tap on another row while selecting adds that document; the export button then shows
        // for the selection.
        row(home, doc2).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_export_gallery).getVisibility());
        activity.findViewById(R.id.layout_export_gallery).performClick();
        reloaded(home, lists3);
        // The second document is exported next to the first, in its own folder.
        assertTrue(new File(exported.getParentFile().getParentFile(), "Bar Doc 2/1000.jpg").exists());

        select(home, doc);
        // Delete asks first; OK on the AppCompat dialog removes the document folder.
        activity.findViewById(R.id.layout_delete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DocsTestSupport.idleUntil(() -> !doc.exists());
        assertFalse(doc.exists());
    }

    /**
     * Long-presses the document's row, then waits until the selection bar's share button exists in
     * the activity.
     */
    private static void select(HomeFragment home, File doc) {
        row(home, doc).performLongClick();

        DocsTestSupport.idleUntil(() -> home.getActivity().findViewById(R.id.layout_share) != null);
    }

    /**
     * Zero specs mean UNSPECIFIED; the 20000-pixel-tall layout attaches every row, so child index
     * i matches allFiles index i.
     */
    private static View row(HomeFragment home, File doc) {
        RecyclerView list = home.binding.folderRecycler;
        list.measure(0, 0);
        list.layout(0, 0, 720, 20000);
        for (int i = 0; i < home.allFiles.size(); i++) {
            if (home.allFiles.get(i).getFile().equals(doc)) return list.getChildAt(i);
        }
        // Fails the test when the document is missing from allFiles.
        throw new AssertionError(doc + " is not listed");
    }

    /** Waits for the reloads an action starts (each builds new adapters) to be over. */
    private static void reloaded(HomeFragment home, Object before) {
        // First waits for the adapters to differ from the snapshot, then waits for a quiet spell:
        // any later change resets the timer, and the wait ends once they stay the same for over
        // 500 ms. For example, changes at 0 and 200 ms end the wait just after 700 ms, within
        // idleUntil's round limit.
        DocsTestSupport.idleUntil(() -> !before.equals(lists(home)));
        Object[] last = {lists(home)};
        long[] since = {System.currentTimeMillis()};
        DocsTestSupport.idleUntil(() -> {
            if (!last[0].equals(lists(home))) {
                last[0] = lists(home);
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 500;
        });
    }

    /** The list's adapters: each reload of the documents builds new ones. */
    private static Object lists(HomeFragment home) {
        // List equality compares the two adapters element by element, so a newly built adapter
        // makes the list unequal to the snapshot.
        return java.util.Arrays.asList(home.binding.folderRecycler.getAdapter(), home.binding.gridRecycler.getAdapter());
    }

    /** D6: the document view's selection bar shares the chosen pages on the share screen. */
    @Test
    public void documentViewSharesSelectedPages() throws Exception {
        // A two-page document whose second page, 1001.jpg, is the one selected.
        File folder = DocsTestSupport.document("Share Pages", 2);
        FileViewActivity activity = Robolectric.buildActivity(FileViewActivity.class,
                new Intent().putExtra("_seclected_dir", folder.getPath())).setup().get();
        DocsTestSupport.idleUntil(() -> activity.scanTaskRunner != null);
        activity.binding.recyclerView.measure(0, 0);
        activity.binding.recyclerView.layout(0, 0, 720, 1280);
        // A long press on the second row starts selection with only that page chosen.
        activity.binding.recyclerView.getChildAt(1).performLongClick();

        activity.binding.footerLayout.findViewById(R.id.layout_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareDetailsActivity.class.getName(), share.getComponent().getClassName());
        ArrayList<String> pages = share.getStringArrayListExtra("shareList");
        assertEquals(1, pages.size());
        // The shared URI's path is the page file's path.
        assertEquals(new File(folder, "1001.jpg").getPath(), android.net.Uri.parse(pages.get(0)).getPath());
    }

    /** D7: leaving an edited page asks first; OK closes the page without saving. */
    @Test
    public void editedPageClosesAfterConfirm() throws Exception {
        File folder = DocsTestSupport.document("Leave Me", 1);
        Intent intent = new Intent().putExtra("_seclected_dir", new File(folder, "1000.jpg").getPath())
                .putExtra("_selected_folder_name", folder.getName()).putExtra("_from_where", false);
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class, intent).setup().get();
        // Waits for the page image to load before editing it.
        DocsTestSupport.idleUntil(() -> activity.binding.contentImage.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // Rotating counts as an edit, so back asks before leaving.
        activity.binding.rotateLayout.performClick();
        activity.binding.layoutBack.performClick();
        assertFalse(activity.isFinishing());

        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DocsTestSupport.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // OK leaves without saving, and the page file is still in place.
        assertTrue(new File(folder, "1000.jpg").exists());
    }

    /** D7: retake sends the page to the editor, which takes its new picture. */
    @Test
    public void retakeOpensTheEditorForThePage() throws Exception {
        File page = new File(DocsTestSupport.document("Retake Me", 1), "1000.jpg");
        Intent intent = new Intent().putExtra("_seclected_dir", page.getPath())
                .putExtra("_selected_folder_name", "Retake Me").putExtra("_from_where", false);
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class, intent).setup().get();
        // Retake starts the cropping editor for this page.
        activity.binding.retakeLayout.performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(CroppingActivityV3.class.getName(), editor.getComponent().getClassName());
        // The test expects selectContent 7 on the editor's intent.
        assertEquals(7, editor.getIntExtra("selectContent", 0));
        assertEquals(page.getPath(), editor.getStringExtra("_seclected_dir"));
    }

    /** D9: Done saves the typed tag for the document and closes the tag screen. */
    @Test
    public void tagDoneSavesTheTypedTag() throws Exception {
        File doc = DocsTestSupport.document("Tag Done", 1);
        AddTagActivity activity = Robolectric.buildActivity(AddTagActivity.class,
                new Intent().putExtra("_path", doc.getPath())).setup().get();
        // Types the tag straight into the tag field.
        activity.etTagView.setText("Work");
        activity.findViewById(R.id.done).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Reads the stored tag for the document path; the test expects the typed text followed by
        // a '#'.
        assertEquals("Work#", new TaskExecutor(activity).a(doc.getPath()));
    }

    /** D10: the account button of a signed-in user asks, then signs out. */
    @Test
    public void accountButtonSignsOutAfterConfirm() throws Exception {
        DocsTestSupport.document("Any", 1);
        MainActivityV3 activity = Robolectric.buildActivity(MainActivityV3.class).setup().get();
        // Marks the user as signed in, so the account button takes its sign-out path.
        activity.signedIn = true;
        // With signedIn set, the button only asks first and does not sign out yet.
        activity.onGoogleLogin(null);
        assertTrue(activity.signedIn);

        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Sign-out finishes in the background after OK, so the test waits for the flag to clear.
        DocsTestSupport.idleUntil(() -> !activity.signedIn);
        assertFalse(activity.signedIn);
    }
}
