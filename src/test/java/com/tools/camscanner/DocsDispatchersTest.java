package com.tools.camscanner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.PopupWindow;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.activity.MainActivityV3;
import com.tools.camscanner.landing.ui.LandingActivity;
import com.tools.camscanner.landing.ui.ShareDetailsActivity;
import com.tools.camscanner.newscan.ui.FileViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;

import app.ui.fragments.HomeFragment;
import events.ActionEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scanner's shared click dispatchers, each reached from the screen that sets it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DocsDispatchersTest {
    /** D5: the selection bar's menu; "export to gallery" copies the chosen document into Pictures. */
    @Test
    public void myDocsMenuExportsToGallery() throws Exception {
        File doc = DocsTestSupport.document("Menu Export", 1);
        MainActivityV3 activity = Robolectric.buildActivity(MainActivityV3.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        DocsTestSupport.idleUntil(() -> home.allFiles != null);
        home.presenter.repository.selectedFiles.add(doc);
        EventBus.getDefault().postSticky(new ActionEvent(10));
        DocsTestSupport.idleUntil(() -> activity.findViewById(R.id.layout_menu) != null);

        activity.findViewById(R.id.layout_menu).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.db_exportGallery).performClick();
        assertFalse(menu.isShowing());
        File exported = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Menu Export/1000.jpg");
        DocsTestSupport.idleUntil(exported::exists);
        assertTrue(exported.exists());
    }

    /** D6: the document view's selection bar shares the chosen pages on the share screen. */
    @Test
    public void documentViewSharesSelectedPages() throws Exception {
        File folder = DocsTestSupport.document("Share Pages", 2);
        FileViewActivity activity = Robolectric.buildActivity(FileViewActivity.class,
                new Intent().putExtra("_seclected_dir", folder.getPath())).setup().get();
        DocsTestSupport.idleUntil(() -> activity.scanTaskRunner != null);
        activity.binding.recyclerView.measure(0, 0);
        activity.binding.recyclerView.layout(0, 0, 720, 1280);
        activity.binding.recyclerView.getChildAt(1).performLongClick();

        activity.binding.footerLayout.findViewById(R.id.layout_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareDetailsActivity.class.getName(), share.getComponent().getClassName());
        ArrayList<String> pages = share.getStringArrayListExtra("shareList");
        assertEquals(1, pages.size());
        assertEquals(new File(folder, "1001.jpg").getPath(), android.net.Uri.parse(pages.get(0)).getPath());
    }

    /** D7: leaving an edited page asks first; OK closes the page without saving. */
    @Test
    public void editedPageClosesAfterConfirm() throws Exception {
        File folder = DocsTestSupport.document("Leave Me", 1);
        Intent intent = new Intent().putExtra("_seclected_dir", new File(folder, "1000.jpg").getPath())
                .putExtra("_selected_folder_name", folder.getName()).putExtra("_from_where", false);
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class, intent).setup().get();
        DocsTestSupport.idleUntil(() -> activity.binding.contentImage.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        activity.binding.rotateLayout.performClick();
        activity.binding.layoutBack.performClick();
        assertFalse(activity.isFinishing());

        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DocsTestSupport.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertTrue(new File(folder, "1000.jpg").exists());
    }

    /** D10: the account button of a signed-in user asks, then signs out. */
    @Test
    public void accountButtonSignsOutAfterConfirm() throws Exception {
        DocsTestSupport.document("Any", 1);
        MainActivityV3 activity = Robolectric.buildActivity(MainActivityV3.class).setup().get();
        activity.signedIn = true;
        activity.onGoogleLogin(null);
        assertTrue(activity.signedIn);

        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DocsTestSupport.idleUntil(() -> !activity.signedIn);
        assertFalse(activity.signedIn);
    }
}
