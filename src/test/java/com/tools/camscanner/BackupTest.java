/*
 * Robolectric tests for the scanner's backups: uploading a document from the share screen to
 * Drive, downloading pages back into the local cloud folder, the Drive and local tabs of the
 * backup screen, deleting a local backup, and signing out. Every test starts from the state set in
 * signedInOnMyDocs. The helper openBackups opens My Docs, follows its backup menu to
 * CloudRetrieveActivity and passes that screen through signIn. Background work is awaited with
 * DocsTestSupport.idleUntil, which idles the main looper between short sleeps until a condition
 * holds or its round limit runs out.
 */
package com.tools.camscanner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.drive.query.Filters;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SearchableField;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.activity.MainActivityV3;
import com.tools.camscanner.base.BaseActivity;
import com.tools.camscanner.base.BaseCloudActivityV3;
import com.tools.camscanner.drive.ui.CloudRetrieveActivity;
import com.tools.camscanner.drive.ui.GoogleDriveActivity;
import com.tools.camscanner.landing.ui.ShareDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;

import app.drive.backup.DriveBackupFragment;
import app.drive.backup.LocalBackupFragment;
import app.ui.adapters.FragmentHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D10: backups to Drive (the local Drive stand-in) and back, the Drive and local tabs, sign-out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackupTest {
    /**
     * The only page of the one-page "Any" document made before each test; later tests copy it or
     * upload its folder.
     */
    private File page;

    @Before
    public void signedInOnMyDocs() throws Exception {
        // The document has exactly one page, so the first entry of listFiles is that page whatever
        // order the listing uses.
        page = DocsTestSupport.document("Any", 1).listFiles()[0];
        // Signs out so each test begins without a signed-in account and goes through signIn
        // itself.
        BaseCloudActivityV3.getSignInClient(RuntimeEnvironment.getApplication()).signOut();
        // Empties the local cloud folder, so the counts of downloaded files checked later (one,
        // then two) include only this test's downloads.
        com.tools.camscanner.utils.AppUtil.deleteRecursive(new File(BaseActivity.CAM_SCANNER_CLOUD));
        // The application context is a static field and is set here for this test's application.
        com.tools.camscanner.application.MainApplication.context = RuntimeEnvironment.getApplication();
        // What the My Docs account button leaves after a sign-in (SignInTest).
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("_user_status_", true).commit();
    }

    /**
     * Runs under the real application class, whose start-up work is what this test checks.
     */
    @Test
    @Config(application = com.tools.camscanner.application.MainApplication.class)
    public void aLaterStartEmptiesTheDriveFolderAndMakesItAgain() throws Exception {
        File drive = new File(BaseActivity.CAM_SCANNER_DRIVE);
        // Waits for the first start's background work (the compress-zip folder appearing) before
        // planting a file, so that file can only be cleared by the second start.
        DocsTestSupport.idleUntil(() -> new File(BaseActivity.CAM_SCANNER_COMPRESS_ZIP).isDirectory());
        drive.mkdirs();
        new File(drive, "old.pdf").createNewFile();
        // Calling onCreate again acts as a later start of the app over the folder that now holds
        // old.pdf.
        RuntimeEnvironment.getApplication().onCreate();
        // idleUntil gives up after its round limit without failing, so the assertion below is what
        // reports a folder that is still missing or not empty.
        DocsTestSupport.idleUntil(() -> drive.isDirectory() && drive.list().length == 0);
        assertTrue(drive.isDirectory() && drive.list().length == 0);
    }

    /** The sign-in screen answers OK. */
    private static void signIn(BaseCloudActivityV3 activity) {
        // Waits until the activity is already signed in or has launched the sign-in screen for a
        // result.
        DocsTestSupport.idleUntil(() -> activity.signedIn || shadowOf(activity).peekNextStartedActivityForResult() != null);
        if (!activity.signedIn) {
            Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
            // Feeds RESULT_OK back to the activity, with the sign-in intent itself as the result
            // data.
            shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, signIn);
        }
        // A condition that is never true makes idleUntil run all 300 rounds, roughly three seconds
        // of sleeps, as a fixed wait for the upload or listing that follows sign-in.
        DocsTestSupport.idleUntil(() -> false);
    }

    private static RecyclerView layOut(RecyclerView grid) {
        // Exact 480 by 800 specs give the list a real size; without measure and layout no rows are
        // attached and getChildAt would return nothing.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        return grid;
    }

    /** My Docs' menu opens the backups. */
    private static CloudRetrieveActivity openBackups() {
        // setup runs the create, start and resume steps, so the options menu exists before the
        // click.
        MainActivityV3 myDocs = Robolectric.buildActivity(MainActivityV3.class).setup().get();
        shadowOf(myDocs).clickMenuItem(R.id.action_backup);
        Intent intent = shadowOf(myDocs).getNextStartedActivity();
        while (intent.getComponent() == null) intent = shadowOf(myDocs).getNextStartedActivity();
        assertEquals(CloudRetrieveActivity.class.getName(), intent.getComponent().getClassName());
        // The backup screen is built from the very intent My Docs started, so it gets the same
        // extras.
        CloudRetrieveActivity activity = Robolectric.buildActivity(CloudRetrieveActivity.class, intent).setup().get();
        signIn(activity);
        return activity;
    }

    @Test
    public void shareToDriveUploadsTheDocumentAndDownloadsAPageBack() throws Exception {
        // A two-page document, so two uploads are expected below.
        File folder = DocsTestSupport.document("Receipt", 2);
        ArrayList<String> uris = new ArrayList<>();
        // The share list holds one file URI for each page of the document.
        for (File page : folder.listFiles()) uris.add(Uri.fromFile(page).toString());
        HashSet<File> selected = new HashSet<>();
        selected.add(folder);
        ShareDetailsActivity share = Robolectric.buildActivity(ShareDetailsActivity.class,
                new Intent().putExtra("shareList", uris).putExtra("hashset", selected).putExtra("title", "Share")).setup().get();
        // With share type 4 set, the test expects the share tap to start the intent that it then
        // hands to GoogleDriveActivity.
        share.shareType = 4;
        share.binding.sharelayout.performClick();
        Intent upload = shadowOf(share).getNextStartedActivity();
        GoogleDriveActivity drive = Robolectric.buildActivity(GoogleDriveActivity.class, upload).setup().get();
        signIn(drive);

        // Uploads land in this folder under the app's files directory.
        File driveFolder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "drive/Scanner_Data");
        // Two pages give two uploaded files carrying the scanner prefix.
        assertEquals(2, driveFolder.list((dir, name) -> name.startsWith(BaseActivity.CAM_SCANNER_PREFIX)).length);
        // The Drive picker opens on the backup folder; the user picks the first page.
        DriveFolder root = Drive.getDriveResourceClient(drive, null).getRootFolder().getResult();
        MetadataBuffer backups = Drive.getDriveResourceClient(drive, null).queryChildren(root,
                new Query.Builder().addFilter(Filters.eq(SearchableField.TITLE, "Scanner_Data")).build()).getResult();
        MetadataBuffer pages = Drive.getDriveResourceClient(drive, null).queryChildren(backups.get(0).getDriveId().asDriveFolder(),
                new Query.Builder().addFilter(Filters.eq(SearchableField.TITLE, "doc_scan_1000.jpg")).build()).getResult();
        // Request code 1 and the response_drive_id extra form the picker's result for the chosen
        // page.
        drive.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("response_drive_id", pages.get(0).getDriveId()));
        DocsTestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // OK on the confirmation dialog starts the download, and the screen then finishes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DocsTestSupport.idleUntil(drive::isFinishing);

        File[] restored = new File(BaseActivity.CAM_SCANNER_CLOUD).listFiles();
        // The cloud folder was emptied before the test, so exactly one file here is the one
        // download.
        assertEquals(1, restored.length);
        assertTrue(Files.readAllBytes(restored[0].toPath()).length > 0);

        // Both tabs of the backup screen show them: the uploads on Drive, the download here.
        CloudRetrieveActivity backupsScreen = openBackups();
        // The view pager's adapter keeps its fragments in order: the Drive tab first, the local
        // tab second.
        FragmentHost tabs = (FragmentHost) backupsScreen.binding.viewPager.getAdapter();
        DriveBackupFragment driveTab = (DriveBackupFragment) tabs.fragments.get(0);
        // The Drive tab sets its grid adapter only after listing Drive, so the test waits for it.
        DocsTestSupport.idleUntil(() -> driveTab.binding.gridView.getAdapter() != null);
        // The two pages uploaded above.
        assertEquals(2, driveTab.binding.gridView.getAdapter().getItemCount());
        // A tap on a Drive row downloads it too; the local tab then lists both downloads.
        layOut(driveTab.binding.gridView).getChildAt(0).findViewById(R.id.iv_fileView).performClick();
        // The tap starts a second download; the folder then holds two files.
        DocsTestSupport.idleUntil(() -> new File(BaseActivity.CAM_SCANNER_CLOUD).list().length == 2);
        // Switches to the local tab before its list is read.
        backupsScreen.binding.viewPager.setCurrentItem(1);
        LocalBackupFragment localTab = (LocalBackupFragment) tabs.fragments.get(1);
        assertEquals(2, localTab.binding.gridView.getAdapter().getItemCount());
    }

    @Test
    public void aSecondUploadSkipsThePagesAlreadyOnDrive() throws Exception {
        ArrayList<File> list = new ArrayList<>();
        // The upload is given the setup document's folder, which holds one page.
        list.add(page.getParentFile());
        // Two uploads of the same folder: the first sends the page, the second finds it already on
        // Drive.
        for (int run = 0; run < 2; run++) {
            GoogleDriveActivity drive = Robolectric.buildActivity(GoogleDriveActivity.class, new Intent().putExtra("PARAM_EXTRA_LIST", list)).setup().get();
            signIn(drive);
            assertEquals(run == 0 ? "Files Uploaded Successfully" : "Some files are already synchronized", ShadowToast.getTextOfLatestToast());
            // Only the second run, which had nothing new to send, finishes the screen.
            assertEquals(run == 1, drive.isFinishing());
        }
        // One file after both runs shows that the second upload added no copy.
        assertEquals(1, new File(RuntimeEnvironment.getApplication().getFilesDir(), "drive/Scanner_Data").list().length);
    }

    @Test
    public void localTabDeletesTheSelectedBackupAndSignOutCloses() throws Exception {
        // A file placed straight into the cloud folder is what the local tab lists as a backup.
        File backup = new File(BaseActivity.CAM_SCANNER_CLOUD, "Scanner_Data_1.jpg");
        backup.getParentFile().mkdirs();
        // Copies the real JPEG page so the tab has a readable image to show.
        Files.copy(page.toPath(), backup.toPath());
        CloudRetrieveActivity activity = openBackups();
        activity.binding.viewPager.setCurrentItem(1);
        // Fixed wait for the local tab to load its list.
        DocsTestSupport.idleUntil(() -> false);
        LocalBackupFragment localTab = (LocalBackupFragment) ((FragmentHost) activity.binding.viewPager.getAdapter()).fragments.get(1);
        RecyclerView grid = layOut(localTab.binding.gridView);

        // A long press selects the backup and shows the bottom menu holding the delete action.
        grid.getChildAt(0).performLongClick();
        activity.binding.bottomMenuContainer.findViewById(R.id.layout_delete).performClick();
        DocsTestSupport.idleUntil(() -> false);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DocsTestSupport.idleUntil(() -> false);
        assertFalse(backup.exists());
        // The backup's file is gone and the tab's list is now empty.
        assertEquals(0, localTab.binding.gridView.getAdapter().getItemCount());

        // The test taps the empty view and confirms the dialog it raises; the screen should then
        // close.
        activity.binding.emptyLayout.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DocsTestSupport.idleUntil(activity::isFinishing);
        // The default passed here is true, so reading false proves the status flag was written as
        // false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("_user_status_", true));
    }
}
