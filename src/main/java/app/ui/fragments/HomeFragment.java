/*
 * Shows the home screen's folders in a list or a grid, and drives selection mode on top of them.
 * Most commands arrive as ActionEvent messages on EventBus, and onEvent dispatches them by type to
 * share, tag, delete, rename, copy, folder-picker and refresh actions. Those actions work on the
 * shared selection set held in presenter.repository. Long clicks start an ActionMode, and
 * finishing it clears that set unless keepSelection is true. The presenter is built in
 * onViewCreated together with the view binding, so event handlers and click callbacks need
 * onViewCreated to have run first. Child activities report back through onActivityResult, which
 * reloads the folders.
 */
package app.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.activity.BaseFragment;
import app.base.DeleteFolderClickListener;
import app.base.RenameClickListener;
import app.filelist.DisplayAllCheckBox;
import app.filelist.FileData;
import app.filelist.FolderListAdapter;
import app.gallery2.DisplayAllCheckBoxCoroutineKt;
import app.gallery2.FolderGridAdapter;
import app.home.HomePresenter;
import app.layout.HomeBinding;
import app.view.HomeView;
import app.share.DismissClickListener;
import app.share.FileSelectionManager;
import app.share.SelectionChangeListener;
import app.listeners.ActionCallback;
import app.listeners.ItemClickListener;
import app.share.RenameHandler;

import async.AsyncTaskRunner;

import callbacks.EmptyStateController;

import dialogs.DriveApiHelper;

import clipboard.AnalyticsTracker;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.activity.AddTagActivity;
import com.tools.camscanner.activity.MainActivityV3;
import com.tools.camscanner.application.MainApplication;
import com.tools.camscanner.base.BaseActivity;
import com.tools.camscanner.landing.ui.ShareDetailsActivity;
import com.tools.camscanner.newscan.ui.FileViewActivity;
import com.wang.avi.AVLoadingIndicatorView;

import events.ActionEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import picker.FolderPickerListener;

import prefs.PrefsHelper;

import database.TaskExecutor;

/**
 * Acts as the HomeView for HomePresenter, as the click target for both adapters, and as the
 * callback for its own selection ActionMode.
 */
public class HomeFragment extends BaseFragment implements ActionMode.Callback, ItemClickListener, ActionCallback, HomeView {
    public static final int NO_FLAGS = 0;
    /**
     * Assigned in onViewCreated and null before it; onDestroy clears its view back-reference.
     */
    public HomePresenter presenter;
    public FolderListAdapter fileAdapter;
    public ShareActionProvider searchView;
    public FolderGridAdapter folderAdapter;
    /**
     * Holds a value only while selection mode is on, and onFileClicked checks it to choose between
     * opening and toggling. onDestroyActionMode sets it back to null.
     */
    public ActionMode actionMode;
    public HomeBinding binding;
    /**
     * Assigned only when the host context is a MainActivityV3; with any other host it stays null.
     */
    public EmptyStateController activityListener;
    public boolean isActive = true;

    /**
     * When true, onDestroyActionMode keeps the selected files. Both finishActionMode and
     * onPrepareActionMode set it back to false.
     */
    public boolean keepSelection = false;
    /**
     * Set to true together with openedFolder when FileViewActivity returns RESULT_OK to
     * onActivityResult.
     */
    public boolean refreshPending = false;
    public boolean openedFolder = false;
    /**
     * Decides which adapter filterFiles feeds and which argument onActivityResult passes to
     * loadFolders.
     */
    public boolean isGridView;
    /**
     * The unfiltered source for filterFiles; while it is null, a search changes nothing and shows
     * no message.
     */
    public List<FileData> allFiles = null;
    public PrefsHelper prefsHelper;
    public boolean isSearching = false;
    public HomeFragment() {
        super(R.layout.fragment_home_v3);
        actionMode = null;
    }

    /**
     * Because the subscription is sticky, registering in onStart at once delivers the last
     * ActionEvent posted before it. MAIN delivery lets each case touch views and start activities
     * directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressLint("WrongConstant")
    public void onEvent(ActionEvent event) {
        switch (event.type) {
            case 1:
                presenter.loadFolders(false);
                break;
            case 2:
                Log.d("MainActivityV3", "Hello onQueryTextChange hi list  " + event.message);
                if (isGridView) {
                    Log.d("MainActivityV3", "Hello onQueryTextChange hi list 1  " + event.message);
                    filterFiles(event.message);
                } else {
                    Log.d("MainActivityV3", "Hello onQueryTextChange hi list 2 " + event.message);
                    filterFiles(event.message);
                }
                break;
            case 3: {
                // Share: collects the files inside every selected folder as file URI strings and
                // passes them to ShareDetailsActivity, together with the selection set itself.
                FileSelectionManager repository = presenter.repository;
                ArrayList<File> list = new ArrayList<>();
                // With an empty selection, no activity starts, but event 120 is still posted
                // below.
                if (repository.selectedFiles.size() > 0) {
                    for (File file : repository.selectedFiles) {
                        list.add(file);
                    }
                    HashSet<File> selectedFiles = repository.selectedFiles;
                    HomeFragment fragment = (HomeFragment) presenter.view;
                    ArrayList<String> uris = new ArrayList<>();
                    // listFiles returns only direct children, and returns null for a path that is
                    // not a readable directory, so such an entry adds no URIs.
                    for (File foldr : list) {
                        File[] fileindir = new File(foldr.getAbsolutePath()).listFiles();
                        // The second argument false makes the folder readable by every user, not
                        // just its owner.
                        foldr.setReadable(true, false);
                        if (fileindir != null) {
                            for (File file1 : fileindir) {
                                uris.add(Uri.fromFile(file1).toString());
                            }
                        }
                    }
                    fragment.startActivity(new Intent(fragment.getActivity(), ShareDetailsActivity.class).putExtra("shareList", uris).putExtra("hashset", selectedFiles).putExtra("title", "Share"));
                }
                // This fragment also subscribes to type 120, and its case 120 ends selection mode
                // through finishActionMode.
                EventBus.getDefault().post(new ActionEvent(120, actionMode != null ? true : false));
                break;
            }
            case 4: {
                HashSet<File> selectedFiles = presenter.repository.selectedFiles;
                // Takes the first element of the HashSet, so with several folders selected the one
                // chosen follows the set's iteration order. An empty selection makes this index
                // throw.
                File file = selectedFiles.toArray(new File[selectedFiles.size()])[0];
                HomeFragment fragment = (HomeFragment) presenter.view;
                // Request code 635 is matched in onActivityResult, which reloads the folders when
                // the tag screen returns RESULT_OK.
                fragment.startActivityForResult(new Intent(fragment.getActivity(), AddTagActivity.class).putExtra("_path", file.getPath()), 635);
                fragment.presenter.loadFolders(true);
                BaseActivity baseActivity = (BaseActivity) getActivity();
                // Calls showFullAds on the host, which must be a BaseActivity or the cast fails.
                baseActivity.showFullAds();
                break;
            }
            case 5: {
                // Delete: the confirmation text is formatted with the selection count; for
                // example, 3 selected folders fill the string's placeholder with 3.
                int size = presenter.repository.selectedFiles.size();
                HomeFragment fragment = (HomeFragment) presenter.view;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireActivity(), R.style.Theme_MyApp_Dialog).setTitle("Delete");
                FragmentActivity activity = fragment.getActivity();
                builder.setBackground(ContextCompat.getDrawable(activity, R.drawable.round_corners))
                        .setMessage(fragment.getString(R.string._d_dialog_selection, Integer.valueOf(size)))
                        .setPositiveButton(R.string.delete, new DeleteFolderClickListener(fragment, 1))
                        .setNegativeButton(R.string.cancel, new CancelDialogListener()).show();
                break;
            }
            case 6:
                // Cases 6 and 7 build the same folder chooser, starting in the public Pictures
                // directory. They differ only in the boolean given to FolderPickerListener.
                DriveApiHelper mFolderChooserDialog_2 = new DriveApiHelper();
                mFolderChooserDialog_2.activity = getActivity();
                mFolderChooserDialog_2.init();
                mFolderChooserDialog_2.prepare();
                // The start directory is set after init and prepare, and build and show come last;
                // the same order is kept in case 7.
                mFolderChooserDialog_2.startDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString());
                mFolderChooserDialog_2.listener = new FolderPickerListener(this, true);
                mFolderChooserDialog_2.selectable = true;
                mFolderChooserDialog_2.build();
                mFolderChooserDialog_2.show();
                break;
            case 7:
                DriveApiHelper mFolderChooserDialog = new DriveApiHelper();
                mFolderChooserDialog.activity = getActivity();
                mFolderChooserDialog.init();
                mFolderChooserDialog.prepare();
                mFolderChooserDialog.startDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString());
                mFolderChooserDialog.listener = new FolderPickerListener(this, false);
                mFolderChooserDialog.selectable = true;
                mFolderChooserDialog.build();
                mFolderChooserDialog.show();
                break;
            case 8: {
                FragmentActivity activity = getActivity();
                // Rename: works on the first element the selection set yields, and an empty
                // selection throws here.
                File file = (File) presenter.repository.selectedFiles.toArray()[0];
                Log.d("TAG", "renameDirectory: 1234567890-=");
                RenameHandler renameHandler = new RenameHandler(file, activity, presenter);
                String hint = file.getName();
                String currentName = file.getName();
                // The decor view is passed only so the layout params resolve; false keeps the
                // inflated view detached until the dialog adopts it.
                View dialogView = activity.getLayoutInflater().inflate(R.layout.layout_rename, (ViewGroup) activity.getWindow().getDecorView(), false);
                AppCompatEditText editText = (AppCompatEditText) dialogView.findViewById(R.id.et);
                TextView titleView = (AppCompatTextView) dialogView.findViewById(R.id.tvTittle);
                View cancelView = (AppCompatTextView) dialogView.findViewById(R.id.tvCancel);
                View positiveView = (AppCompatTextView) dialogView.findViewById(R.id.tvPositive);
                editText.setHint(hint);
                editText.setText(currentName);
                // Starts with the whole name selected, then narrows the selection when the name
                // has a dot.
                editText.setSelectAllOnFocus(true);
                editText.selectAll();
                titleView.setText(R.string.rename_folder);
                if (!TextUtils.isEmpty(currentName)) {
                    // select the name without its extension
                    int indexOf = currentName.indexOf('.');
                    // For "Scan.pdf", indexOf is 4, so characters 0 to 4 ("Scan") stay selected. A
                    // leading dot gives 0, which fails the test, so ".hidden" stays fully
                    // selected.
                    if (indexOf > 0) {
                        editText.setSelection(0, indexOf);
                    }
                }
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                AlertDialog dialog = builder.setBackground(ContextCompat.getDrawable(activity, R.drawable.round_corners)).setView(dialogView).create();
                // The cancel and confirm controls are plain views inside the custom layout, not
                // dialog buttons, so their listeners are attached here after show.
                dialog.show();
                cancelView.setOnClickListener(new DismissClickListener(dialog, 0));
                positiveView.setOnClickListener(new RenameClickListener(renameHandler, editText, dialog, 1));
                break;
            }
            case 9: {
                FileSelectionManager repository = presenter.repository;
                // Copy: hands the selection to the AnalyticsTracker singleton in Copy mode, then
                // runs a SelectionChangeListener task with code 3 on AsyncTaskRunner's default
                // executor.
                AnalyticsTracker.getInstance(MainApplication.context).setFiles(repository.selectedFiles, AnalyticsTracker.Mode.Copy);
                new AsyncTaskRunner(new SelectionChangeListener(repository, presenter), 3, AsyncTaskRunner.defaultExecutor).execute();
                break;
            }
            case 19:
                // the copied selection is not used further
                new ArrayList<>(presenter.repository.selectedFiles);
                break;
            case 20:
                // Answers type 20 with type 21, carrying whether selection mode is active.
                EventBus.getDefault().post(new ActionEvent(21, actionMode != null ? true : false));
                break;
            case 23:
                System.out.println("check tada data value 000 " + event.message);
                break;
            case 25:
                presenter.loadFolders(true);
                break;
            case 26:
                String pathh = event.message;
                // Request code 633 is matched in onActivityResult, the same code onFileClicked
                // uses when it opens a folder.
                startActivityForResult(new Intent(getActivity(), FileViewActivity.class).putExtra("_seclected_dir", pathh), 633);
                break;
            case 27:
                presenter.loadFolders(true);
                break;
            case 120:
                finishActionMode(false);
                break;
            default:
                break;
        }


    }

    /**
     * The bus registration is tied to onStart and onStop, so events reach this fragment only while
     * it is started.
     */
    @Override
    public final void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Removes the last sticky ActionEvent so it is not delivered again on the next onStart.
        // The removal is bus-wide, so later subscribers will not receive it either.
        ActionEvent stickyEvent = EventBus.getDefault().getStickyEvent(ActionEvent.class);
        if (stickyEvent != null) {
            // "Consume" the sticky event
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // A result code of -1 is Activity.RESULT_OK. Any other code, or any other request, leaves
        // the list as it is.
        if (i == 635 && i2 == -1) {
            presenter.loadFolders(true);
        } else if (i == 633 && i2 == -1) {
            // Returning from FileViewActivity marks both flags, then reloads with false in grid
            // mode and with true in list mode.
            refreshPending = true;
            openedFolder = true;
            if (isGridView)
                presenter.loadFolders(false);
            else
                presenter.loadFolders(true);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // id always holds the view being looked up at that moment, so the exception at the end
        // names the first required child that is missing.
        int id = R.id.grid;
        // Each required child is looked up in turn, and the binding is built only when every
        // lookup succeeds.
        RecyclerView gridRecycler = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.grid);
        if (gridRecycler != null) {
            id = R.id.iv_lets_start;
            ImageView letsStartImage = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_lets_start);
            if (letsStartImage != null) {
                id = R.id.noItemFound;
                TextView noItemFound = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.noItemFound);
                if (noItemFound != null) {
                    id = com.applovin.mediation.adapters.facebook.R.id.progressBar;
                    AVLoadingIndicatorView progressBar = androidx.viewbinding.ViewBindings.findChildViewById(view, com.applovin.mediation.adapters.facebook.R.id.progressBar);
                    if (progressBar != null) {
                        id = R.id.recyclerViewFolder;
                        RecyclerView folderRecycler = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recyclerViewFolder);
                        if (folderRecycler != null) {
                            id = R.id.swipeRefreshGrid;
                            SwipeRefreshLayout swipeRefreshGrid = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.swipeRefreshGrid);
                            if (swipeRefreshGrid != null) {
                                id = R.id.swipeRefreshList;
                                SwipeRefreshLayout swipeRefreshList = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.swipeRefreshList);
                                if (swipeRefreshList != null) {
                                    id = com.applovin.mediation.adapters.facebook.R.id.toolbar;
                                    if (androidx.viewbinding.ViewBindings.findChildViewById(view, com.applovin.mediation.adapters.facebook.R.id.toolbar) != null) {
                                        id = R.id.totalfilescount;
                                        TextView totalFilesCount = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.totalfilescount);
                                        if (totalFilesCount != null) {
                                            id = R.id.tv_lets_start;
                                            TextView letsStartText = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_lets_start);
                                            if (letsStartText != null) {
                                                // The layout root must be a RelativeLayout, or this
                                                // cast throws.
                                                RelativeLayout rootView = (RelativeLayout) view;
                                                binding = new HomeBinding(gridRecycler, letsStartImage, noItemFound, progressBar, folderRecycler, swipeRefreshGrid, swipeRefreshList, totalFilesCount, letsStartText);
                                                prefsHelper = new PrefsHelper(getContext());
                                                Log.d("checkRefresh", "onCreateView0: ");
                                                // The presenter gets a fresh FileSelectionManager
                                                // here, so any selection is lost whenever the view
                                                // is recreated.
                                                presenter = new HomePresenter(this, new FileSelectionManager(), new TaskExecutor(getContext()));
                                                Log.d("checkRefresh", "onCreateView1: ");

                                                // A pull on either refresh layout reloads the
                                                // folders with true.
                                                binding.swipeRefreshGrid.setOnRefreshListener(() -> presenter.loadFolders(true));
                                                binding.swipeRefreshList.setOnRefreshListener(() -> presenter.loadFolders(true));

                                                // The superclass runs only after the binding and
                                                // presenter exist, so work it triggers can use them.
                                                super.onViewCreated(view, savedInstanceState);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; the message carries the resource name
        // held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaches the presenter from this fragment. Code that casts presenter.view later will get
        // null.
        if (presenter != null) presenter.view = null;
    }

    @Override
    public final void onDestroyView() {
        // Hides the soft keyboard before the views go away, but only when it is taking input and
        // some view has focus, since that view's window token is needed.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isAcceptingText() && getActivity().getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("checkRefresh", "onResume: ");
        prefsHelper.preferences.getBoolean("set_value", false);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A MainActivityV3 host is cast to EmptyStateController, so that activity must implement
        // it.
        if (context instanceof MainActivityV3)
            activityListener = (EmptyStateController) context;
    }

    @Override
    public final void onFileClicked(File file, int i) {
        System.out.println("HomeFragmentV3.onItemClicked " + file);
        // Outside selection mode a click opens the folder; inside it, the click toggles the file's
        // membership in the selection.
        if (actionMode == null) {
            // Only directories open FileViewActivity, but showFullAds below runs for any click
            // outside selection mode.
            if (file.isDirectory()) {
                String absolutePath = file.getAbsolutePath();
                HomeFragment fragment = (HomeFragment) presenter.view;
                fragment.startActivityForResult(new Intent(fragment.getActivity(), FileViewActivity.class).putExtra("_seclected_dir", absolutePath), 633);
            }

            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.showFullAds();
        } else {
            FileSelectionManager repository = presenter.repository;
            // toggle the selection of the clicked file
            repository.onSelectionChanged(presenter, file, !repository.selectedFiles.contains(file));
        }
    }

    @Override
    public final void onLongFileClicked(File file, int i, boolean z) {
        System.out.println("HomeFragmentV3.onLongItemClicked " + file + " " + i + " " + z);
        // Starting the mode calls onCreateActionMode and onPrepareActionMode on this fragment
        // before the long-pressed file is added to the selection.
        actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(this);
        presenter.repository.onSelectionChanged(presenter, file, true);

    }

    /**
     * Finishing the mode leads to onDestroyActionMode, which clears the selection because
     * keepSelection was just set to false. The bottom menu is hidden even when no mode is active.
     */
    public final void finishActionMode(boolean finishCurrentActivity) {
        Log.d("HomeFragmentV3", "Hello finishActionMode called");
        keepSelection = false;
        if (actionMode != null) actionMode.finish();
        ((MainActivityV3) getActivity()).hideBottomMenu();
    }


    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // A new provider is created on every prepare and attached to the action_share menu item.
        searchView = new ShareActionProvider(getActivity());
        MenuItemCompat.setActionProvider(menu.findItem(com.applovin.mediation.adapters.google.R.id.action_share), searchView);

        // Each prepare drops any earlier request to keep the selection.
        keepSelection = false;
        return true;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        // Returns false, so no action-mode menu item is consumed here.
        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        // Clears the mode reference first, so onFileClicked goes back to opening folders.
        this.actionMode = null;
        searchView = null;
        if (!keepSelection) {
            HashSet<File> selectedFiles = presenter.repository.selectedFiles;
            HomeFragment fragment = (HomeFragment) presenter.view;
            // The selection is cleared and both adapters are refreshed only when the grid recycler
            // exists in the binding.
            if (fragment.binding.gridRecycler != null) {
                selectedFiles.clear();
                if (fragment.fileAdapter != null) {
                    fragment.fileAdapter.notifyDataSetChanged();
                }
                if (fragment.folderAdapter != null) {
                    fragment.folderAdapter.notifyDataSetChanged();
                }
            }
        }

        if (fileAdapter != null) {
            // Hides the checkboxes in the list adapter through a coroutine on the main dispatcher.
            // The grid adapter gets the same treatment below through its own helper.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new DisplayAllCheckBox(fileAdapter, false).display(continuation));
        }
        if (folderAdapter != null) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> DisplayAllCheckBoxCoroutineKt.displayAllCheckBox(folderAdapter, false, continuation));
        }
        ((MainActivityV3) getActivity()).hideBottomMenu();
    }

    @Override
    public final void onSelectionEnded() {

    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // Clears the translucent status flag and paints the status bar in the app background
        // colour while selection mode is open. Returning true lets the mode start.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.app_bg));
        return true;

    }


    /**
     * Shows or hides both recyclers and the total-count text together; the empty-state views are
     * not changed here.
     */
    public final void setControlsVisible(boolean visible) {

        if (visible) {
            binding.gridRecycler.setVisibility(View.VISIBLE);
            binding.folderRecycler.setVisibility(View.VISIBLE);

            binding.totalFilesCount.setVisibility(View.VISIBLE);
        } else {
            binding.gridRecycler.setVisibility(View.GONE);
            binding.folderRecycler.setVisibility(View.GONE);

            binding.totalFilesCount.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter must match the mode: a FolderListAdapter when isGrid is false, a
     * FolderGridAdapter when it is true, or the cast throws. The adapter kept in the field is the
     * one that filterFiles later refreshes.
     */
    public final void setListAdapter(RecyclerView.Adapter<?> adapter, boolean isGrid) {
        if (!isGrid) {
            fileAdapter = (FolderListAdapter) adapter;
            Log.d("checkRefresh", "onFoldersFetched: 6 ");
            if (binding.folderRecycler != null) {
                // In list mode swipeRefreshGrid is shown and swipeRefreshList hidden, and grid
                // mode does the reverse.
                binding.swipeRefreshGrid.setVisibility(View.VISIBLE);
                Log.d("checkRefresh", "onFoldersFetched: 00 ");
                binding.swipeRefreshList.setVisibility(View.GONE);
                Log.d("checkRefresh", "onFoldersFetched: 01 ");
                binding.folderRecycler.setAdapter(fileAdapter);
            }
        } else {
            folderAdapter = (FolderGridAdapter) adapter;
            Log.d("checkRefresh", "onFoldersFetched: 7 ");
            if (binding.gridRecycler != null) {
                binding.swipeRefreshList.setVisibility(View.VISIBLE);
                binding.swipeRefreshGrid.setVisibility(View.GONE);
                binding.gridRecycler.setAdapter(folderAdapter);
            }
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Keeps the items whose file name contains the search text, ignoring case. For example, "rec"
     * matches "Receipts". An empty search matches every item, since every name contains the empty
     * string.
     */
    public final void filterFiles(String search) {
        ArrayList<FileData> filteredList = new ArrayList<>();

        if (allFiles != null) {
            for (FileData item : allFiles) {

                if (item.getFile().getName().toLowerCase().contains(search.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            // With no match, shows a toast and the noItemFound view and hides both recyclers; a
            // later search with matches shows them again.
            if (filteredList.isEmpty()) {
                // if filtered list is empty then return message to the user
                Toast.makeText(getActivity(), "No Data Found..", Toast.LENGTH_SHORT).show();
                binding.noItemFound.setVisibility(View.VISIBLE);
                binding.folderRecycler.setVisibility(View.GONE);
                binding.gridRecycler.setVisibility(View.GONE);
            } else {
                // if the filtered list is not empty
                // then update the adapter with filtered list
                binding.noItemFound.setVisibility(View.GONE);
                binding.folderRecycler.setVisibility(View.VISIBLE);
                binding.gridRecycler.setVisibility(View.VISIBLE);
                // The grid adapter gets a copy of the filtered list, while the list adapter gets
                // the list itself. Both are then fully redrawn.
                if (isGridView) {
                    folderAdapter.setFolders(new ArrayList<>(filteredList));
                    folderAdapter.notifyDataSetChanged();
                } else {
                    fileAdapter.setItems(filteredList);
                    fileAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
