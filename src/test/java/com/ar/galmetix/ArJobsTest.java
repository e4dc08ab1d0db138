/*
 * Drives the main screen under Robolectric through measuring, the callbacks Unity makes into
 * MainActivity, the history list and the preview page. Each test builds the screen through main()
 * and calls idle() after each action, so posted and delayed main-thread work runs before any
 * assertion. Static state lives for the whole JVM, so it is reset around every test: a Picasso
 * singleton is installed, FileProvider's root cache is emptied and WorkManager's delegate is
 * dropped. Tests that read history first write two measurements through HistoryRulesTest. They
 * then poll, sleeping and idling in turn, until the IO thread's result reaches the views.
 */
package com.ar.galmetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ar.galmetix.activity.CapturePreviewActivity;
import com.ar.galmetix.activity.MainActivity;
import com.ar.galmetix.activity.PermissionActivity;
import com.ar.galmetix.activity.SelectUnitActivity;
import com.ar.galmetix.activity.VideoPlayActivity;
import com.ar.galmetix.activity.PreviewActivity;
import com.ar.galmetix.activity.UnityBaseActivity;
import com.ar.galmetix.model.Index;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import app.ui.MeasureType;

/** The AR jobs on the running main screen: A1 measuring, A2 Unity's callbacks, A3 history, A4 preview. */
@RunWith(RobolectricTestRunner.class)
public class ArJobsTest {
    /**
     * Drops WorkManager's static instance so the next test's Application can initialise its own
     * instead of finding this one's.
     */
    @After
    public void releaseWorkManager() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
    }

    /**
     * Runs only main-looper tasks due within three seconds of fake clock time; work on background
     * threads is not advanced, which is why the IO reads below need their own polling loops.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * setSingletonInstance throws IllegalStateException once a singleton exists, so every test
     * after the first in a JVM ignores it and keeps the first instance.
     */
    @org.junit.Before
    public void picasso() {
        try {   // the library's context provider
            com.squareup.picasso.Picasso.setSingletonInstance(new com.squareup.picasso.Picasso.Builder(
                    androidx.test.core.app.ApplicationProvider.getApplicationContext()).build());
        } catch (IllegalStateException alreadySet) {
        }
    }

    /** FileProvider keeps each authority's roots for the whole JVM: forget an earlier test's files dir. */
    @org.junit.Before
    public void fileProviderRoots() throws Exception {
        // The private field is looked up by name; if it were absent, NoSuchFieldException would
        // make every test in this class fail before it starts.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Each call builds a new activity that sees all permissions granted so far; setup() runs
     * create, start and resume, and the three-second idle lets the dashboard's posted work settle.
     */
    private MainActivity main() {
        shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.POST_NOTIFICATIONS);   // no notification prompt pending
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** The device supports AR and has ARCore installed. */
    private static void arCoreInstalled(android.app.Activity activity) {
        // With the feature flag and the package both present, startUnity goes on to load a scene;
        // a1 shows the ARCore prompt while they are absent.
        shadowOf(activity.getPackageManager()).setSystemFeature("android.hardware.camera.ar", true);
        PackageInfo arcore = new PackageInfo();
        arcore.packageName = "com.google.ar.core";
        shadowOf(activity.getPackageManager()).installPackage(arcore);
    }

    /** The preview's toolbar back arrow, in the page that the nav host shows. */
    private static void tapBackArrow(androidx.fragment.app.Fragment navHost) {
        // Idles first so any pending navigation has committed and the primary navigation fragment
        // is the page on screen. Toolbar has no public getter for its navigation button, so every
        // ImageButton child is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.widget.Toolbar bar = navHost.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof android.widget.ImageButton) bar.getChildAt(i).performClick();
        idle();
    }

    @Test
    public void a1_shapeAsksForTheCameraThenChecksArCoreThenShowsUnity() {
        MainActivity activity = main();
        UnityPlayer.messages.clear();
        // Camera is not yet granted here, so starting a measurement stops at the permission
        // request with the camera code.
        activity.startUnity(MeasureType.LINE);
        assertEquals(UnityBaseActivity.CAMERA_PERMISSION_CODE, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Keeping the request object lets the assertion below check by identity that a denial
        // starts no new request.
        Object asked = shadowOf(activity).getLastRequestedPermission();
        // Robolectric does not answer permission requests itself, so the denial is delivered by
        // calling the callback directly.
        activity.onRequestPermissionsResult(UnityBaseActivity.CAMERA_PERMISSION_CODE,
                new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        org.junit.Assert.assertSame(asked, shadowOf(activity).getLastRequestedPermission());   // "don't ask again": not asked anew

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A fresh screen is built after the grant. With neither the AR feature nor the ARCore
        // package present, startUnity shows the dialog fragment tagged "show".
        activity = main();
        activity.startUnity(MeasureType.LINE);
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("show"));   // no ARCore: the ARCore prompt

        // ARCore is added to the same activity, so this start loads the circle scene.
        // UnityPlayer.messages was cleared at the start, so the two messages checked below come
        // only from this test.
        arCoreInstalled(activity);
        activity.startUnity(MeasureType.CIRCLE);
        idle();
        assertTrue(UnityPlayer.messages.contains("SceneManager.SceneLoad(circle)"));
        assertTrue(UnityPlayer.messages.contains("AppManager.ARenable(circle)"));
        assertTrue(activity.canBack());                                                    // the Unity view is shown
    }

    @Test
    public void a1_limitedUsePromptStandsBeforeUnityAndCountsAUse() {
        // The setting is set before the start and reset to "" right after idling, so later tests
        // do not inherit the limit.
        config.AppSettings.etcValue = "1#2";                               // free users: limited uses
        MainActivity activity = main();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        arCoreInstalled(activity);
        activity.startUnity(MeasureType.LINE);
        idle();
        config.AppSettings.etcValue = "";
        assertFalse(activity.canBack());                                   // the prompt, not Unity
        // Continuing stores one use under setRemainingInAppPromptLimitCount, going from 0 to 1,
        // and then shows the Unity view.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.continue_with_limit).performClick();
        assertEquals(1, android.preference.PreferenceManager.getDefaultSharedPreferences(activity).getInt("setRemainingInAppPromptLimitCount", 0));
        assertTrue(activity.canBack());
        // Closing Unity returns to the dashboard, so the second start is checked from the same
        // state as the first.
        activity.CloseUnity();
        config.AppSettings.etcValue = "1#1";                               // the limit is reached: premium only
        activity.startUnity(MeasureType.LINE);
        idle();
        config.AppSettings.etcValue = "";
        // The continue button is gone and the Unity view stays hidden, so no path to measuring is
        // offered.
        assertEquals(View.GONE, org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.continue_with_limit).getVisibility());
        assertFalse(activity.canBack());
    }

    @Test
    public void a2_unityCallbacksReachTheMainScreen() throws Exception {
        // The JSON is written before the screen is built, so its first read finds both entries.
        HistoryRulesTest.writeTwoMeasurements(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        MainActivity activity = main();
        // This is Unity's callback with the saved image's path. The main screen opens its preview
        // page, which the back arrow later leaves for the dashboard.
        activity.GetPreviewImagePath(new File(activity.getExternalFilesDir(null), "window.png").getPath());
        idle();
        View preview = activity.findViewById(R.id.preview);
        // Polls at most 200 times with 10 ms sleeps, about two seconds, until the preview image
        // has a click listener.
        for (int i = 0; i < 200 && !preview.hasOnClickListeners(); i++) {
            Thread.sleep(10);   // the capture's entry is read on an IO thread
            idle();
        }
        preview.performClick();                                    // the last capture opens in the viewer
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call sees
        // the next start in order.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), open.getComponent().getClassName());
        // Window's DateTime, 1700000500000, is later than Desk's, 1700000000000, so Window is the
        // last capture shown.
        assertEquals("Window", ((Index) open.getParcelableExtra("INDEX_DATA")).getProjectName());
        activity.findViewById(R.id.share).performClick();
        // Sharing wraps its send intent in a chooser, so only the action is checked.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        tapBackArrow(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));   // up to the dashboard
        assertEquals(R.id.nav_unity_dashboard, androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        // A second capture callback brings the preview back, so measure_more is pressed on the
        // preview page.
        activity.GetPreviewImagePath(new File(activity.getExternalFilesDir(null), "window.png").getPath());
        idle();
        activity.findViewById(R.id.measure_more).performClick();   // back to the dashboard, towards Unity again
        idle();
        assertEquals(R.id.nav_unity_dashboard, androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        // Camera was never granted in this test, so heading back to Unity stops at the camera
        // request.
        assertEquals(UnityBaseActivity.CAMERA_PERMISSION_CODE, shadowOf(activity).getLastRequestedPermission().requestCode);

        // This is Unity's callback for opening history; the list's view exists once the History
        // page is shown.
        activity.ShowSavedImages();
        idle();
        assertNotNull(activity.findViewById(R.id.history_item_recycler_view));
        // Closing Unity from the history page leaves nothing for back to close.
        activity.CloseUnity();
        assertFalse(activity.canBack());
    }

    @Test
    public void a3a4_historyListsSearchesOpensAndDeletes() throws Exception {
        HistoryRulesTest.writeTwoMeasurements(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        MainActivity activity = main();
        File files = activity.getExternalFilesDir(null);
        // Empty image files stand beside the JSON so that the delete at the end has a file to
        // remove, and the exists check proves it did.
        new File(files, "desk.png").createNewFile();
        new File(files, "window.png").createNewFile();
        View viewAll = activity.findViewById(R.id.view_all);
        for (int i = 0; i < 200 && !viewAll.hasOnClickListeners(); i++) {
            Thread.sleep(10);   // the dashboard's recent card
            idle();
        }
        // "View all" switches the bottom navigation to the History tab.
        viewAll.performClick();                                   // "View all": the History tab
        idle();
        assertEquals(R.id.nav_history, ((com.google.android.material.bottomnavigation.BottomNavigationView) activity.findViewById(R.id.bottom_navigation_bar)).getSelectedItemId());
        RecyclerView list = activity.findViewById(R.id.history_item_recycler_view);
        // Waits until the adapter exists and holds both entries; the adapter can be null before
        // the first read ends.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(10);   // the JSON is read on an IO thread
            idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());

        ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        idle();
        // The search field's bottom edge must not pass the container's top, so the field sits
        // above the list.
        assertTrue(activity.findViewById(R.id.search_view).getBottom() <= activity.findViewById(R.id.container).getTop());   // the field above the list
        ((android.widget.EditText) activity.findViewById(R.id.search_box)).setText("desk");
        // Of the entries Desk and Window, only one matches "desk".
        idle();
        assertEquals(1, list.getAdapter().getItemCount());

        // A RecyclerView creates view holders only during layout. measure(0, 0) passes UNSPECIFIED
        // specs, and the 360 by 640 layout binds position 0.
        list.measure(0, 0);
        list.layout(0, 0, 360, 640);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), open.getComponent().getClassName());
        Index desk = open.getParcelableExtra("INDEX_DATA");
        assertEquals("Desk", desk.getProjectName());

        // The preview page is built from the exact intent the list started, so it receives the
        // Desk entry.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, open).setup().get();
        preview.findViewById(R.id.actionShare).performClick();
        Intent share = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Delete asks for confirmation first; the idle lets the dialog show before its positive
        // button is taken.
        preview.findViewById(R.id.actionDelete).performClick();
        idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(preview.isFinishing());
        // desk.png was created at the start of the test, so its absence shows the delete removed
        // the image as well as finishing the page.
        assertFalse(new File(files, "desk.png").exists());
    }

    @Test
    public void a3_historyMenuRenamesAnEntryInUnitysJson() throws Exception {
        HistoryRulesTest.writeTwoMeasurements(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        MainActivity activity = main();
        // The dashboard's recent card shows the newest entry, Window, which is why the rename
        // field starts with "Window".
        View menu = activity.findViewById(R.id.history_item).findViewById(R.id.menu_button);
        for (int i = 0; i < 200 && !menu.hasOnClickListeners(); i++) {
            Thread.sleep(10);                                              // the recent capture is read on an IO thread
            idle();
        }
        // The menu opens a dialog offering rename; rename opens a second dialog with the current
        // name filled in.
        menu.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.history_rename).performClick();
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.EditText name = prompt.findViewById(R.id.et);
        assertEquals("Window", name.getText().toString());
        name.setText("Kitchen window");
        prompt.findViewById(R.id.tvPositive).performClick();
        // The name is read back from the JSON through a new repository. Index 0 is the newest
        // entry, which was Window before the rename.
        assertEquals("Kitchen window", HistoryRulesTest.await(new com.ar.galmetix.repository.ARRepository(activity)
                .readDataFromFile(activity)).getIndex().get(0).getProjectName());
    }

    @Test
    public void a3_deleteAfterTheMainScreenIsRecreatedRefreshesTheLiveScreen() throws Exception {
        HistoryRulesTest.writeTwoMeasurements(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        // setup() runs the full start; the idle lets the first instance's work finish before it is
        // recreated.
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity activity = controller.recreate().get();              // e.g. after a language pick
        idle();
        // The delete goes through a separate repository rather than the screen, with the same
        // fields as Window's entry in the JSON. Only the change notice can tell the recreated
        // screen to reload.
        new com.ar.galmetix.repository.ARRepository(activity).deleteFromFile(activity,
                new Index("1700000500000", "Window", "window.png", java.util.Arrays.asList("80 cm", "60 cm"), "Rectangle"));
        android.widget.TextView recent = activity.findViewById(R.id.history_item).findViewById(R.id.name);
        // After the delete, Desk is the only entry left, so the recent card must come to show it;
        // this polls up to about two seconds.
        for (int i = 0; i < 200 && !"Desk".contentEquals(recent.getText()); i++) {
            Thread.sleep(10);                                              // only the live dashboard reloads
            idle();
        }
        assertEquals("Desk", recent.getText().toString());
    }
    @Test
    public void a6_olderDashboardProPlanAndModePagesLeadToMeasuring() {
        MainActivity activity = main();
        // Navigates straight to the older dashboard destination, which the bottom tabs do not
        // select here.
        androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.nav_ai_dashboard);
        idle();
        // The user is not pro, so this starts the plan page, marked by its page_type extra.
        activity.findViewById(R.id.actionMeasure).performClick();         // not pro: the pro-plan page
        Intent plan = shadowOf(activity).getNextStartedActivity();
        assertEquals("in_app_page", plan.getStringExtra("page_type"));
        // setPackage limits delivery to this app's receivers. The broadcast stands for Unity's
        // capture signal.
        activity.sendBroadcast(new Intent("action_unity_callback").setPackage(activity.getPackageName()));
        idle();                                                            // Unity's capture: its preview page
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals("capture_image_preview_page", capture.getStringExtra("page_type"));
        CapturePreviewActivity capturePage = Robolectric.buildActivity(CapturePreviewActivity.class, capture).setup().get();
        // The capture page's next start is a MainActivity intent, used here to build a second main
        // screen that opens on its preview destination.
        MainActivity mainPage = Robolectric.buildActivity(MainActivity.class, shadowOf(capturePage).getNextStartedActivity()).setup().get();
        idle();                                                            // the main screen opens its preview (its buttons: a2)
        assertEquals(R.id.nav_preview_fragment, androidx.navigation.Navigation.findNavController(mainPage, R.id.nav_host_fragment).getCurrentDestination().getId());

        // Per-mode free-use counts are set before the plan page is built, so the mode page it
        // leads to allows line measuring.
        config.AppSettings.ETC_5 = "2#2#2";                                // free uses per mode
        CapturePreviewActivity planPage = Robolectric.buildActivity(CapturePreviewActivity.class, plan).setup().get();
        planPage.findViewById(R.id.actionGetPro).performClick();
        // The billing page is checked by its class-name string.
        assertEquals("engine.app.inapp.BillingListActivityGrid", shadowOf(planPage).getNextStartedActivity().getComponent().getClassName());
        planPage.findViewById(R.id.tv_continue).performClick();
        Intent modes = shadowOf(planPage).getNextStartedActivity();
        assertEquals("select_ar_mode_page", modes.getStringExtra("page_type"));

        // Camera and ARCore are provided before the mode page is built, so picking line mode goes
        // on to measuring.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        arCoreInstalled(activity);
        CapturePreviewActivity modePage = Robolectric.buildActivity(CapturePreviewActivity.class, modes).setup().get();
        modePage.findViewById(R.id.rl_line_unit_click).performClick();
        Intent measure = shadowOf(modePage).getNextStartedActivity();
        assertEquals("Line_Measure", measure.getStringExtra("selectedUnit"));
        assertTrue(measure.getBooleanExtra("isLaunchUnity", false));
        // Picking line mode counts one use under KEY_LINE_COUNT, going from 0 to 1, then finishes
        // the mode page.
        assertEquals(1, android.preference.PreferenceManager.getDefaultSharedPreferences(modePage).getInt("KEY_LINE_COUNT", 0));
        assertTrue(modePage.isFinishing());
    }

    @Test
    public void a6_unitPickerVideoAndPermissionPages() {
        SelectUnitActivity units = Robolectric.buildActivity(SelectUnitActivity.class).setup().get();
        RecyclerView list = units.findViewById(R.id.mRecyclerView);
        list.measure(0, 0);
        // A 2000-pixel height lays out enough rows for position 2 to have a view holder.
        list.layout(0, 0, 360, 2000);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl).performClick();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(units).getResultCode());
        // Position 2 in the unit list is stored as "Centimeter (cm)", and the picker returns
        // RESULT_OK.
        assertEquals("Centimeter (cm)", android.preference.PreferenceManager.getDefaultSharedPreferences(units).getString("getLastIndexDimUnit", null));

        VideoPlayActivity video = Robolectric.buildActivity(VideoPlayActivity.class).setup().get();
        assertTrue(((android.widget.VideoView) video.findViewById(R.id.video_view)).isPlaying());

        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        permission.findViewById(R.id.btnAllow).performClick();
        // The Allow button requests permissions with request code 172.
        assertEquals(172, shadowOf(permission).getLastRequestedPermission().requestCode);
    }
}
