/*
 * Shows the files of one folder, whose path arrives in the "_seclected_dir" intent extra, and lets
 * the user select files and act on them. bindView builds the ListBinding that every other method
 * reads, and initialize then creates the FileViewPresenter, which onResume and pull-to-refresh use
 * to reload the folder. A long press opens a support action mode with this activity as its
 * callback. Opening it swaps the ad header for a bottom menu of file operations, and closing it
 * clears the selection and restores the header. EventBus delivers ActionEvent codes 120 to 123
 * only between onStart and onStop, and they end selection, open either folder picker, or start a
 * copy.
 */
package com.tools.camscanner.newscan.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import ads.loader.AdManager;

import app.calculator.ActionClickListener3;
import popup.ActionClickListener;
import app.camera.ui.SaveClickListener;
import listeners.BottomMenuClickListener;
import app.listeners.DialogClickListener;
import app.listeners.MenuClickListener;
import app.listeners.NavigationClickListener;
import app.listeners.NavigationClickListener2;
import app.listeners.ResultActionListener;
import app.filegrid.FileGridAdapter;
import app.filegrid.SelectAllCoroutine;
import app.files.FileViewPresenter;
import app.gallery.BitmapCache;
import app.layout.ListBinding;
import share.ShareClickListener;

import com.applovin.exoplayer2.h.j0_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.base.BaseActivity;
import com.tools.camscanner.landing.ui.LandingActivity;
import com.wang.avi.AVLoadingIndicatorView;

import fileview.FileView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import dialogs.DriveApiHelper;
import events.ActionEvent;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import items.ItemClickListener;
import selection.FilePresenter;

import java.io.File;
import java.util.HashSet;

import org.greenrobot.eventbus.ThreadMode;

public class FileViewActivity extends BaseActivity implements FileView, ActionMode.Callback, ItemClickListener {

    public ListBinding binding;
    public FileViewPresenter presenter;
    public BitmapCache fileLoader;
    public static final int UNSET_MODE = 0;
    public File selectedDir = null;
    public ActionMode actionMode = null;
    public ShareActionProvider shareMenuHelper;
    public boolean selectionCancelled = false;
    /**
     * Grid adapter that is notified when the selection is cleared and handed to SelectAllCoroutine
     * when the action mode closes.
     */
    public FileGridAdapter scanTaskRunner;
    /** True while the pages are being listed. */
    public boolean loading;

    @Override
    public final boolean onCreateActionMode(ActionMode fileChangeListener, Menu menu) {
        // The share item is given a new ShareActionProvider each time selection mode opens, and
        // onDestroyActionMode drops it again.
        MenuItem shareMenuItem = menu.findItem(R.id.action_share);
        shareMenuHelper = new ShareActionProvider(this);

        MenuItemCompat.setActionProvider(shareMenuItem, shareMenuHelper);
        // Reset so that the selection gets cleared when this mode is destroyed, unless something
        // else clears it first.
        selectionCancelled = false;
        toggleBottomMenu(false);
        return true;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode fileChangeListener, Menu menu) {
        // Returning false tells the framework the menu needed no update.
        return false;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode fileChangeListener, MenuItem menuItem) {
        // No action-mode item is handled here, so every click is reported as unhandled.
        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode fileChangeListener) {
        actionMode = null;
        shareMenuHelper = null;
        // The flag is set to true below, which lets a later destroy skip the clearing once the
        // selection is already empty.
        if (!selectionCancelled){
            // clear the current selection and close the presenter's view action mode
            HashSet<File> selectedFiles = presenter.filePresenter.selectedFiles;
            FileViewActivity view = (FileViewActivity) presenter.view;
            // Clearing the set and calling notifyDataSetChanged together lets the grid redraw with
            // no item marked.
            if (view.binding.recyclerView != null) {
                selectedFiles.clear();
                FileGridAdapter adapter = view.scanTaskRunner;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            view.selectionCancelled = true;
            ActionMode mode = view.actionMode;
            if (mode != null) {
                mode.finish();
            }
        }
        // Runs SelectAllCoroutine on the adapter with false, in a new coroutine scope on the main
        // dispatcher, whether or not the clearing above ran.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectAllCoroutine(scanTaskRunner, false, null));
        // Brings back the normal layout that onCreateActionMode replaced with the operations menu.
        toggleBottomMenu(true);
    }

    @Override
    public final View getView() {
        return  binding.root;
    }

    @Override
    public final void bindView() {
        // Inflated with no parent, so the root has no layout params until the activity sets it as
        // content.
        View view = getLayoutInflater().inflate(R.layout.activity_file_view, null, false);
        // missingId always holds the ID of the view being checked, so the exception names the
        // first required view that is absent. For example, if bottom_layout is missing, the
        // message ends with that view's resource name.
        int missingId = R.id.adsbanner;
        LinearLayout headerLayout = ViewBindings.findChildViewById(view, R.id.adsbanner);
        if (headerLayout != null) {
            missingId = R.id.bottom_layout;
            // bottom_layout, fab and mToolBar are only checked for presence and are not stored in
            // the binding.
            if (ViewBindings.findChildViewById(view, R.id.bottom_layout) != null) {
                missingId = R.id.bottom_menu_layout;
                LinearLayout footerLayout = ViewBindings.findChildViewById(view, R.id.bottom_menu_layout);
                if (footerLayout != null) {
                    missingId = R.id.fab;
                    if (ViewBindings.findChildViewById(view, R.id.fab) != null) {
                        missingId = R.id.fileRecyclerView;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.fileRecyclerView);
                        if (recyclerView != null) {
                            missingId = R.id.mToolBar;
                            if (ViewBindings.findChildViewById(view, R.id.mToolBar) != null) {
                                missingId = R.id.pBar;
                                AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(view, R.id.pBar);
                                if (loadingIndicator != null) {
                                    missingId = R.id.swipeRefresh;
                                    SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, R.id.swipeRefresh);
                                    if (swipeRefresh != null) {
                                        missingId = R.id.totalfilescount;
                                        TextView totalFilesCount = ViewBindings.findChildViewById(view, R.id.totalfilescount);
                                        if (totalFilesCount != null) {
                                            // The root is cast to RelativeLayout, so the layout's
                                            // top element must be one.
                                            binding = new ListBinding((RelativeLayout) view, headerLayout, footerLayout,
                                                    recyclerView, loadingIndicator, swipeRefresh, totalFilesCount);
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initialize() {
        // Needs binding, so bindView must already have run.
        binding.headerLayout.addView(getBannerHeader());

        Intent intent = getIntent();
        if (intent != null) {
            try {
                selectedDir = new File(intent.getExtras().getString("_seclected_dir"));
                presenter = new FileViewPresenter(this, new FilePresenter(), selectedDir);
                // The toolbar title is the folder's last path segment.
                setUpToolBar(R.id.mToolBar, selectedDir.getName(), true);
                // Pulling to refresh reloads the same folder that onResume reloads.
                binding.swipeRefresh.setOnRefreshListener(() -> presenter.loadFile(selectedDir));
            } catch (Exception e) {
                // a missing or invalid folder extra leaves the screen empty
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // If initialize failed, presenter stays null and nothing loads. A folder deleted while the
        // screen was away is also skipped.
        if (selectedDir != null && selectedDir.exists()) {
            if (presenter != null) {
                // Reloading on every resume shows the folder's current contents after returning
                // from another screen.
                presenter.loadFile(selectedDir);
            }
        }
    }

    @Override
    public final void onItemLongClick(File file, int position, boolean isItemSelected) {
        // A long press starts selection mode with this activity as the callback if it is not already
        // active, and marks the pressed file selected.
        if (actionMode == null) {
            actionMode = FileViewActivity.this.startSupportActionMode(FileViewActivity.this);
        }
        // A long press always marks the file selected and never toggles it.
        presenter.filePresenter.onFileSelected(presenter, file, true);

    }


    @Override
    public final void onItemClick(File file, int pos) {
        if (actionMode == null) {
            // Outside selection mode, taps on folders are ignored.
            if (!file.isDirectory()) {
                String absolutePath = file.getAbsolutePath();
                FileViewActivity view = (FileViewActivity) presenter.view;
                Log.d("aaaannnnc", "openSelectedFile path: " + absolutePath);
                Log.d("aaaannnnc", "openSelectedFile pos: " + pos);
                Intent intent = new Intent(view, LandingActivity.class);
                // The file path travels under the same "_seclected_dir" key this screen reads,
                // together with the parent folder's name and "_from_where" set to false.
                intent.putExtra("_seclected_dir", absolutePath);
                intent.putExtra("_selected_folder_name", view.selectedDir.getName());
                intent.putExtra("_from_where", false);
                view.startActivity(intent);
            }
        } else {
            // Inside selection mode a tap flips the file's state: a file already in selectedFiles
            // is passed false and deselected, and any other file is passed true.
            presenter.filePresenter.onFileSelected(presenter, file,
                    !presenter.filePresenter.selectedFiles.contains(file));
        }
    }

    public final void showLoading() {
        binding.loadingIndicator.setVisibility(View.VISIBLE);
        binding.loadingIndicator.show();
    }

    @Override
    public final void onBackPressed() {
        // Restores the normal header and footer before the default back handling runs.
        toggleBottomMenu(true);
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_more) {
            // The pop-up is created again on every tap of the more item, and each of its five
            // entries gets a listener bound to this pop-up.
            PopupWindow popWindow = new PopupWindow(this);

            LayoutInflater layoutInflater = LayoutInflater.from(FileViewActivity.this);

            View customView = layoutInflater.inflate(R.layout.home_menu_layout, null);

            LinearLayout linearLayoutMove = (LinearLayout) customView.findViewById(R.id.db_move);
            LinearLayout linearLayoutCopy = (LinearLayout) customView.findViewById(R.id.db_copy);
            LinearLayout linearLayoutRename = (LinearLayout) customView.findViewById(R.id.db_rename);
            LinearLayout linearLayoutExportGallery = (LinearLayout) customView.findViewById(R.id.db_exportGallery);
            LinearLayout linearLayoutShortcut = (LinearLayout) customView.findViewById(R.id.db_shortcut);

            linearLayoutMove.setOnClickListener(new ActionClickListener(popWindow, 2));
            linearLayoutCopy.setOnClickListener(new SaveClickListener(popWindow, 2));
            linearLayoutRename.setOnClickListener(new NavigationClickListener(popWindow, 4));
            linearLayoutExportGallery.setOnClickListener(new DialogClickListener(popWindow, 3));
            linearLayoutShortcut.setOnClickListener(new NavigationClickListener2(this, 3));

            popWindow.setFocusable(true);

            popWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            popWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

            // With a null background the inflated layout draws its own appearance.
            popWindow.setBackgroundDrawable(null);
            // Designate the custom established framework within the PopupWindow
            popWindow.setContentView(customView);
            // Display the popup window residing below creating an anchor
            popWindow.showAsDropDown(getToolbar(), 0, 0, Gravity.END);
        }
        if (item.getItemId() == android.R.id.home) {
            showToast("clicked finish");
            // The home item closes the screen. Both branches still fall through to the default
            // handling below.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.v3_menu_file_view, menu);
        // Share stays hidden in the normal toolbar and is only set up in the selection action
        // mode.
        menu.findItem(R.id.action_share).setVisible(false);
        return true;
    }

    @Override
    public final void onDestroy() {
        // The ad cleanup runs before the framework teardown.
        AdManager.destroy();
        super.onDestroy();
        if (presenter != null) {
            // Clears the presenter's reference to this activity so it no longer points to a
            // destroyed screen.
            presenter.view = null;
        }
    }

    /**
     * Because the subscription is sticky, the last posted ActionEvent is delivered again whenever
     * registration happens in onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ActionEvent actionEvent) {
        switch (actionEvent.type) {
            case 120:
                // Setting the flag false before finish() makes onDestroyActionMode clear the
                // selection and refresh the grid.
                selectionCancelled = false;
                if (actionMode != null) {
                    actionMode.finish();
                }
                break;
            case 121:
                showAlternateDialog();
                break;
            case 122:
                showConfirmDialog();
                break;
            case 123:
                // Uses the presenter directly, so it would fail if initialize had not created one.
                presenter.startCopy();
                break;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events arrive only while the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Removing the sticky event stops the same action from being delivered again on the next
        // onStart.
        ActionEvent actionEvent = EventBus.getDefault().getStickyEvent(ActionEvent.class);
        if (actionEvent != null) {
            EventBus.getDefault().removeStickyEvent(actionEvent);
        }
    }

    @SuppressLint("WrongConstant")
    public final void toggleBottomMenu(boolean makeVisible) {
        // true removes the footer through removeLayout and passes false for the header. false
        // passes true for the header and fills the footer with the operations menu.
        if (makeVisible) {
            removeLayout(binding.footerLayout);
            handleViewVisibility(binding.headerLayout, false);
        } else {
            handleViewVisibility(binding.headerLayout, true);

            View customView = LayoutInflater.from(this).inflate(R.layout.bottom_menu_file_view, null, false);

            if (binding.footerLayout != null) {
                // Existing children are removed first so that repeated calls keep only one copy of
                // the menu.
                if (binding.footerLayout.getChildCount() > 0)
                    binding.footerLayout.removeAllViews();
                binding.footerLayout.addView(customView);
            }


            LinearLayout linearLayoutShare = (LinearLayout) customView.findViewById(R.id.layout_share);
            LinearLayout linearLayoutSaveGallery = (LinearLayout) customView.findViewById(R.id.layout_saveGallery);
            LinearLayout linearLayoutMove = (LinearLayout) customView.findViewById(R.id.layout_move);
            LinearLayout linearLayoutCopy = (LinearLayout) customView.findViewById(R.id.layout_copy);
            LinearLayout linearLayoutDelete = (LinearLayout) customView.findViewById(R.id.layout_delete);

            // Each button gets a listener built with this activity and a fixed integer.
            linearLayoutShare.setOnClickListener(new ShareClickListener(this, 1));
            linearLayoutSaveGallery.setOnClickListener(new ActionClickListener3(this, 2));
            linearLayoutMove.setOnClickListener(new BottomMenuClickListener(this, 2));
            linearLayoutCopy.setOnClickListener(new MenuClickListener(this, 2));
            linearLayoutDelete.setOnClickListener(new ResultActionListener(this, 1));
        }
    }


    public final void showConfirmDialog() {
        // The helper's fields are set between prepare() and build(), the same order
        // showAlternateDialog uses. The two methods differ only in the listener they attach.
        DriveApiHelper driveApiHelper = new DriveApiHelper();
        driveApiHelper.activity = this;
        driveApiHelper.init();
        driveApiHelper.prepare();
        // The picker opens in the current folder, in directory mode.
        driveApiHelper.startDir = selectedDir;
        driveApiHelper.directoryMode = true;
        driveApiHelper.listener = new com.google.firebase.crashlytics.internal.common.d_2(this);
        driveApiHelper.build();
        driveApiHelper.show();
    }

    public final void showAlternateDialog() {
        DriveApiHelper driveApiHelper = new DriveApiHelper();
        driveApiHelper.activity = this;
        driveApiHelper.init();
        driveApiHelper.prepare();
        driveApiHelper.startDir = selectedDir;
        driveApiHelper.directoryMode = true;
        driveApiHelper.listener = new j0_2(this);
        driveApiHelper.build();
        driveApiHelper.show();
    }

}
