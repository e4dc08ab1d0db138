/*
 * Shows locally stored backup files in a grid and lets the user select them for sharing, copying,
 * deleting or passing to a DriveApiHelper dialog. Taps and long taps arrive through
 * ItemClickListener; a long tap starts an ActionMode, and while it is active, taps toggle
 * membership in the presenter's FileSelection. During selection, the bottom area of the host
 * CloudRetrieveActivity is replaced with a file-action menu, and onEvent acts on ActionEvent types
 * 14 to 18 against the current selection. The refreshPending flag decides whether ending the
 * ActionMode clears the selection.
 */
package app.drive.backup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import android.view.Menu;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.fragment.app.FragmentActivity;

import com.applovin.exoplayer2.analytics.i0;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.application.MainApplication;
import com.tools.camscanner.base.BaseActivity;
import com.tools.camscanner.drive.ui.CloudRetrieveActivity;
import com.tools.camscanner.landing.ui.LandingActivity;
import com.tools.camscanner.landing.ui.ShareDetailsActivity;

import app.activity.BaseFragment;
import clipboard.AnalyticsTracker;
import app.callback.ActivityFunction;
import app.contract.LocalBackupView;
import app.drive.CloudEventClickListener14;
import app.drive.CloudEventClickListener15;
import app.drive.CloudEventClickListener16;
import app.drive.CloudEventClickListener17;
import app.drive.CloudEventClickListener18;
import dialogs.DriveApiHelper;
import events.ActionEvent;
import app.filegrid.FileGridAdapter;
import app.files.CopyFilesTask;
import app.files.FileSelection;
import app.gallery.BitmapCache;
import app.filegrid.SelectAllCoroutine;
import app.layout.GridBinding;
import app.listener.ItemClickListener;
import app.presenter.LocalBackupPresenter;
import async.AsyncTaskRunner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.appcompat.view.ActionMode;

import androidx.core.view.MenuItemCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import org.greenrobot.eventbus.ThreadMode;

public class LocalBackupFragment extends BaseFragment implements LocalBackupView, ActionMode.Callback, ItemClickListener {

    public static final int DEFAULT_ACTION = 0;
    public GridBinding binding;

    public LocalBackupPresenter presenter;

    public BitmapCache mediaHelper;

    public FileGridAdapter syncManager;

    /**
     * Exists only while the action mode is active: it is set in onCreateActionMode and cleared in
     * onDestroyActionMode.
     */
    public ShareActionProvider shareActionProvider;

    /**
     * Non-null while selection mode is active; onItemClick uses it to choose between opening a
     * file and toggling its selection.
     */
    public ActionMode actionMode = null;

    /**
     * When true, the next onDestroyActionMode keeps the current selection instead of clearing it.
     * reloadFiles sets it; onCreateActionMode and the delete confirmation reset it.
     */
    public boolean refreshPending = false;

    public LocalBackupFragment() {
        super(R.layout.fragment_drive_backup);
    }



    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Attaches a new ShareActionProvider to the share item, and resets refreshPending so that
        // ending this mode normally clears the selection.
        MenuItem shareItem = menu.findItem(R.id.action_share);
        shareActionProvider = new ShareActionProvider(getActivity());
        MenuItemCompat.setActionProvider(shareItem, shareActionProvider);
        refreshPending = false;
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returns false, telling the action mode that the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Returns false, so no action item click is consumed here.
        return false;
    }

    @Override
    public void onItemLongClick(File item, int position, boolean selected) {
        System.out.println("LocalBackUpFragment.onLongItemClicked  " + item + " //  " + position);
        // The host must be an AppCompatActivity; starting the mode runs onCreateActionMode, and
        // the long-pressed file then becomes selected.
        actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(this);
        LocalBackupPresenter presenter = this.presenter;
        FileSelection selection = presenter.selection;
        selection.setSelected(presenter, item, true);
        // Passing false replaces the host's bottom bar with the file-action menu.
        showBottomMenu(false);

    }

    @Override
    public void onItemClick(File item, int position) {
        // Outside selection mode, a tap opens a regular file and directories are ignored.
        if (actionMode == null) {
            LocalBackupPresenter presenter = this.presenter;
            FileSelection selection = presenter.selection;
            selection.getClass();
            if (!item.isDirectory()) {
                String path = item.getAbsolutePath();
                LocalBackupFragment localBackupFragment = (LocalBackupFragment) presenter.view;

                localBackupFragment.getClass();
                File file = new File(path);
                String timeStamp = String.valueOf(System.currentTimeMillis());
                Intent intent = new Intent(localBackupFragment.getActivity(), LandingActivity.class);
                // The extras carry the file path, the current time in milliseconds as a folder
                // name and a true source flag, so each tap gets a distinct name unless two fall in
                // the same millisecond.
                intent.putExtra("_seclected_dir", path);
                intent.putExtra("_selected_folder_name", timeStamp);
                intent.putExtra("_from_where", true);
                Log.d("checkload", "openSelectedFile: --- " + path);
                Log.d("checkload", "openSelectedFile: --- " + file.getName());
                localBackupFragment.startActivity(intent);
            }
        } else {
            LocalBackupPresenter presenter2 = this.presenter;
            FileSelection selection2 = presenter2.selection;
            // Toggles the file: one already in selectedFiles is passed false, and any other is
            // passed true.
            selection2.setSelected(presenter2, item, !selection2.selectedFiles.contains(item));
        }

    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Runs both on finish() and on user dismissal; the fields are cleared first so later taps
        // open files again.
        actionMode = null;
        shareActionProvider = null;
        // Skipped after reloadFiles, which sets refreshPending before finishing the mode, so a
        // reload does not drop the selection.
        if (refreshPending == false) {
            presenter.clearSelection();
        }
        // Launches SelectAllCoroutine on the main dispatcher with syncManager and false, then
        // restores the normal bottom view through showBottomMenu(true).
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SelectAllCoroutine(syncManager, false, null));
        showBottomMenu(true);
    }

    /**
     * Sticky and delivered on the main thread, so an action posted before onStart still runs once
     * the fragment registers; onStop removes it to avoid a repeat.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ActionEvent actionEvent) {
        switch (actionEvent.type) {

            case 14: {
                LocalBackupPresenter presenter = this.presenter;
                HashSet<File> selectedPdfList = presenter.selection.selectedFiles;


                LocalBackupFragment fragment = (LocalBackupFragment) presenter.view;
                fragment.getClass();

                ArrayList<String> shareList = new ArrayList<>();

                // Each selected file is made readable by all users and added as a file URI string;
                // the same set also goes into the intent as a Serializable HashSet.
                for (File pdfModel : selectedPdfList) {
                    pdfModel.setReadable(true, false);
                    shareList.add(Uri.fromFile(pdfModel).toString());

                }


                Intent shareDetailsIntent = new Intent(fragment.getActivity(), ShareDetailsActivity.class);
                shareDetailsIntent.putExtra("shareList", shareList);
                shareDetailsIntent.putExtra("hashset", selectedPdfList);
                shareDetailsIntent.putExtra("title", "Share");
                fragment.startActivity(shareDetailsIntent);
                break;
            }
            case 15: {
                LocalBackupPresenter presenter = this.presenter;
                FileSelection selection = presenter.selection;
                selection.getClass();
                // The selection is recorded with AnalyticsTracker in Copy mode before the copy
                // task starts.
                AnalyticsTracker.getInstance(MainApplication.context).setFiles(selection.selectedFiles, AnalyticsTracker.Mode.Copy);
                // CopyFilesTask is given the presenter and run through AsyncTaskRunner's default
                // executor; resetSelection then ends selection mode and reloads the list as soon
                // as start() returns.
                new AsyncTaskRunner(new CopyFilesTask(presenter), 3, AsyncTaskRunner.defaultExecutor).start();
                resetSelection();
                break;
            }
            case 16: {
                // Sets up a DriveApiHelper in this order: activity, prepare, configure, start
                // directory at BaseActivity.CAM_SCANNER_CLOUD, listener, build, show. Case 17
                // repeats the same steps with a j_2 listener instead of ActivityFunction.
                DriveApiHelper driveApiHelper = new DriveApiHelper();
                FragmentActivity requireActivity = getActivity();
                driveApiHelper.activity = requireActivity;
                driveApiHelper.prepare();
                driveApiHelper.configure();
                String str = BaseActivity.CAM_SCANNER_CLOUD;
                driveApiHelper.startDir = new File(str);
                driveApiHelper.listener = new ActivityFunction(this, 6);
                driveApiHelper.build();
                driveApiHelper.show();
                break;
            }
            case 17: {
                DriveApiHelper driveApiHelper = new DriveApiHelper();
                FragmentActivity requireActivity = getActivity();
                driveApiHelper.activity = requireActivity;
                driveApiHelper.prepare();
                driveApiHelper.configure();
                String str = BaseActivity.CAM_SCANNER_CLOUD;
                driveApiHelper.startDir = new File(str);
                driveApiHelper.listener = new com.google.android.material.search.j_2(this);
                driveApiHelper.build();
                driveApiHelper.show();
                break;
            }
            case 18: {
                LocalBackupPresenter presenter = this.presenter;
                FileSelection selection = presenter.selection;
                selection.getClass();
                // The count fills the _d_dialog_selection message, so 2 selected files give that
                // string formatted with 2; deletion happens only from the positive button.
                int count = selection.selectedFiles.size();

                LocalBackupFragment fragment = (LocalBackupFragment) presenter.view;
                fragment.getClass();

                Context context = fragment.getContext();

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.Theme_MyApp_Dialog);

                builder.setTitle(fragment.getResources().getString(R.string.delete));
                builder.setMessage(fragment.getString(R.string._d_dialog_selection, count));
                builder.setPositiveButton(R.string.delete, new DeleteConfirmListener(fragment));
                // Cancel only dismisses the dialog, so the selection and action mode stay as they
                // were.
                builder.setNegativeButton(R.string.cancel, new DeleteCancelListener());
                builder.show();

                break;
            }
        }
    }

    @Override
    public void onResume() {
        // Runs before super.onResume, so the list is reloaded, and any selection mode ended, each
        // time the fragment resumes.
        reloadFiles();
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Unregistering before removing the last sticky ActionEvent keeps that event from being
        // redelivered on the next onStart.
        EventBus.getDefault().unregister(this);
        // Drop the sticky event that is still pending
        ActionEvent stickyEvent = EventBus.getDefault().getStickyEvent(ActionEvent.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = GridBinding.bind(view);
        // Each new view gets a new presenter with an empty FileSelection, so earlier selections
        // are dropped.
        presenter = new LocalBackupPresenter(this, new FileSelection());
        // i0 handles pull-to-refresh and receives this fragment.
        binding.swipeRefresh.setOnRefreshListener(new i0(this));
        reloadFiles();
        super.onViewCreated(view, savedInstanceState);
    }

    public void resetSelection() {
        // Finishing the mode runs onDestroyActionMode. The clearSelection call below also covers
        // the cases where no mode was active or refreshPending was true.
        if (actionMode != null) {
            actionMode.finish();
        }
        presenter.clearSelection();
        showBottomMenu(true);
        reloadFiles();
    }

    public void reloadFiles() {
        // Creates the presenter if reloadFiles is reached before onViewCreated has set it.
        if (presenter == null) {
            presenter = new LocalBackupPresenter(this, new FileSelection());
        }
        presenter.loadFiles();
        // Set before the mode is finished so onDestroyActionMode keeps the selection during a
        // reload.
        refreshPending = true;

        if (actionMode != null) {
            actionMode.finish();
        }
    }

    public void showBottomMenu(final boolean showInit) {


        // Passing true asks the host for its loading view, and false installs the file-action
        // menu; either way the host must be a CloudRetrieveActivity.
        if (showInit) {
            ((CloudRetrieveActivity) getActivity()).showLoadingView();
        } else {
            CloudRetrieveActivity activity = (CloudRetrieveActivity) getActivity();
            activity.binding.bottomBar.setVisibility(View.GONE);
            // Inflated without a parent and added below in place of any earlier menu, so repeated
            // long taps do not stack copies.
            View v = LayoutInflater.from(activity).inflate(R.layout.bottom_menu_file_view, null, false);
            ViewGroup container = activity.binding.bottomMenuContainer;
            // With no container, the menu view is not shown, but its listeners are still attached.
            if (container != null) {
                if (container.getChildCount() > 0) {
                    activity.binding.bottomMenuContainer.removeAllViews();
                }

                activity.binding.bottomMenuContainer.addView(v);

            }
            // Each action area gets its own listener instance, from CloudEventClickListener14
            // through CloudEventClickListener18.
            v.findViewById(R.id.layout_share).setOnClickListener(new CloudEventClickListener14());
            v.findViewById(R.id.layout_saveGallery).setOnClickListener(new CloudEventClickListener15());
            v.findViewById(R.id.layout_move).setOnClickListener(new CloudEventClickListener16());
            v.findViewById(R.id.layout_copy).setOnClickListener(new CloudEventClickListener17());
            v.findViewById(R.id.layout_delete).setOnClickListener(new CloudEventClickListener18());
        }

    }

}
