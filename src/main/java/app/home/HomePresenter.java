/*
 * Runs the home screen's folder list. Each load shows the progress bar and starts a FolderLoadTask
 * on the shared executor, with a callback that wraps the repository and this presenter. The result
 * comes back through onFoldersFetched, which sorts it, sets a list or grid adapter and switches
 * the empty-state views. The view is always cast to HomeFragment, so it must be that class even
 * though the field is typed HomeView. Fields on the fragment, namely refreshPending, openedFolder
 * and isSearching, carry state from a request to its result, and handling one result can start
 * further loads.
 */
package app.home;

import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import java.util.Collections;
import java.util.List;

import database.TaskExecutor;
import app.filelist.FileData;
import app.filelist.FolderListAdapter;
import app.gallery.ValueHolder;
import app.gallery2.FolderGridAdapter;
import app.share.DashboardStatusListener;
import app.share.DashboardToggleListener;
import app.share.FileSelectionManager;
import app.task.FolderLoadTask;
import app.ui.fragments.FolderComparator;
import app.ui.fragments.HomeDelayedRunnable;
import app.ui.fragments.HomeFragment;
import app.view.HomeView;

public final class HomePresenter implements FileSelectionManager.Callback {
    public HomeView view;
    public FileSelectionManager repository;
    public TaskExecutor executor;

    public HomePresenter(HomeView view, FileSelectionManager repository, TaskExecutor executor) {
        // The parameter is already a HomeView, so this test fails only for null; a null view
        // throws IllegalStateException.
        if (view instanceof HomeView) {
            this.view = (HomeView) view;
            this.repository = repository;
            this.executor = executor;
            // The first load starts inside the constructor, so the fragment's binding must exist
            // before the presenter is built.
            this.loadFolders(false);
        } else {
            throw new IllegalStateException("View must implement HomeFragmentView interface");
        }
    }

    /**
     * isRunnable only picks the callback: false uses DashboardToggleListener, while true uses
     * DashboardStatusListener, the same callback reloadFolders uses.
     */
    public final void loadFolders(boolean isRunnable) {
        ((HomeFragment) this.view).binding.progressBar.setVisibility(View.VISIBLE);
        ((HomeFragment) this.view).binding.progressBar.animate();
        // Calling getClass on a null repository throws NullPointerException before any task is
        // started.
        this.repository.getClass();
        if (!isRunnable) {
            new FolderLoadTask(new DashboardToggleListener(this.repository, this), this.executor).execute();
            return;
        }

        new FolderLoadTask(new DashboardStatusListener(this.repository, this), this.executor).execute();
    }

    /**
     * Does the same as loadFolders(true): it shows the progress bar and starts a load with
     * DashboardStatusListener.
     */
    public final void reloadFolders() {
        ((HomeFragment) this.view).binding.progressBar.setVisibility(View.VISIBLE);
        ((HomeFragment) this.view).binding.progressBar.animate();
        this.repository.getClass();
        new FolderLoadTask(new DashboardStatusListener(this.repository, this), this.executor).execute();
    }

    /**
     * operationType 1 is a move, 2 a copy and 3 a save to the gallery, each reported as "File
     * already exists" on failure. Any other value shows no toast but still reloads.
     */
    public final void showFileOperationResult(int operationType, boolean success, boolean isCopyOperation) {
        HomeFragment fragment = (HomeFragment) this.view;

        switch (operationType) {
            case 1:
                if (success) {
                    Toast.makeText(fragment.getActivity(), "Moved successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(fragment.getActivity(), "File already exists", Toast.LENGTH_SHORT).show();
                }
                break;

            case 2:
                if (success) {
                    Toast.makeText(fragment.getActivity(), "Copied successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(fragment.getActivity(), "File already exists", Toast.LENGTH_SHORT).show();
                }
                break;

            case 3:
                if (success) {
                    Toast.makeText(fragment.getActivity(), "Saved to Gallery successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(fragment.getActivity(), "File already exists", Toast.LENGTH_SHORT).show();
                }
                break;
        }


        System.out.println("checking file moved  " + isCopyOperation);
        // For example, a move result (1, true, false) shows "Moved successfully", sets
        // refreshPending, starts a status load and ends action mode. A copy result sets
        // isSearching, starts a toggle load and leaves action mode open.
        if (!isCopyOperation) {
            fragment.refreshPending = true;
            fragment.presenter.loadFolders(true);
            fragment.finishActionMode(false);
        } else {
            fragment.isSearching = true;
            fragment.presenter.loadFolders(false);
        }
    }

    public final void showRenameResult(boolean isCopyOperation) {
        HomeFragment fragment = (HomeFragment) this.view;
        // Here the flag means the rename succeeded; in both cases the list reloads and action mode
        // ends.
        if (isCopyOperation) {
            Toast.makeText(fragment.getActivity(), "Folder renamed successfully", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(fragment.getActivity(), "Failed to rename folder", Toast.LENGTH_SHORT).show();
        }
        fragment.presenter.loadFolders(true);
        fragment.finishActionMode(false);
    }


    public final void onFoldersFetched(ValueHolder<List<FileData>> valueHolder, boolean isGrid) {
        HomeFragment fragment = (HomeFragment) this.view;
        fragment.isGridView = isGrid;
        // Only the grid refresh layout is tested for null; the list one is taken to exist whenever
        // the grid one does.
        if (fragment.binding.swipeRefreshGrid != null) {
            fragment.binding.swipeRefreshGrid.setRefreshing(false);
            fragment.binding.swipeRefreshList.setRefreshing(false);
        }
        try {
            List<FileData> fileDataList = null;

            if (valueHolder != null) {
                fileDataList = valueHolder.value;
            }

            // A null holder and a null value both count as zero files.
            int size = (fileDataList == null) ? 0 : fileDataList.size();

            // The count is wrapped in a font tag that Html.fromHtml turns into a colored span;
            // with 5 folders the label is followed by a blue "5".
            String totalText =
                    fragment.getContext().getString(R.string.total_file)
                            + " <font color='#6A8BFF'>" + size + "</font>";

            fragment.binding.totalFilesCount.setText(
                    Html.fromHtml(totalText),
                    TextView.BufferType.SPANNABLE
            );

            if (fileDataList != null) {
                // The sort happens in place, so both allFiles and the new adapter see the
                // FolderComparator order.
                Collections.sort(fileDataList, new FolderComparator());
            }
            fragment.allFiles = fileDataList;

            if (fileDataList == null || fileDataList.isEmpty()) {

                // An empty result replaces the adapter only if one already exists for that mode,
                // so a first load that comes back empty sets no adapter.
                if (!isGrid) {
                    if (fragment.fileAdapter != null) {
                        FolderListAdapter listAdapter = new FolderListAdapter(fileDataList, fragment, fragment);
                        Log.d("checkRefresh", "onFoldersFetched: 0 ");
                        fragment.setListAdapter(listAdapter, isGrid);
                    }
                } else {
                    if (fragment.folderAdapter != null) {
                        FolderGridAdapter gridAdapter = new FolderGridAdapter(fileDataList, fragment);
                        Log.d("checkRefresh", "onFoldersFetched: 1 ");
                        fragment.setListAdapter(gridAdapter, isGrid);
                    }
                }

                fragment.binding.letsStartImage.setVisibility(View.VISIBLE);
                fragment.binding.letsStartText.setVisibility(View.VISIBLE);
                fragment.setControlsVisible(false);
                if (fragment.activityListener != null) {
                    fragment.activityListener.updateButtonLayout(true);
                }
                // An empty result skips the follow-up refresh handling.
                ((HomeFragment) view).binding.progressBar.hide();
                // openedFolder and refreshPending keep their values until a later non-empty result
                // or an exception reaches the code below.
                return;
            } else {
                fragment.binding.letsStartImage.setVisibility(View.GONE);
                fragment.binding.letsStartText.setVisibility(View.GONE);
                fragment.setControlsVisible(true);
                if (fragment.activityListener != null) {
                    fragment.activityListener.updateButtonLayout(false);
                }
                if (!isGrid) {
                    FolderListAdapter listAdapter = new FolderListAdapter(fileDataList, fragment, fragment);
                    Log.d("checkRefresh", "onFoldersFetched: 4 ");
                    fragment.setListAdapter(listAdapter, isGrid);

                } else {
                    FolderGridAdapter gridAdapter = new FolderGridAdapter(fileDataList, fragment);
                    Log.d("checkRefresh", "onFoldersFetched: 5 ");
                    fragment.setListAdapter(gridAdapter, isGrid);

                }


                fragment.binding.noItemFound.setVisibility(View.GONE);
                fragment.finishActionMode(false);

            }

        } catch (Exception e) {
            e.printStackTrace();
            fragment.binding.letsStartImage.setVisibility(View.VISIBLE);
            fragment.binding.letsStartText.setVisibility(View.VISIBLE);
            fragment.setControlsVisible(false);
            if (fragment.activityListener != null) {
                fragment.activityListener.updateButtonLayout(true);
            }
        }
        System.out.println("Checks logs of this is grid " + isGrid);
        // After a folder was opened, one more status load runs (reloadFolders for grid,
        // loadFolders(true) for list), and the flag is cleared so that its result doesn't repeat
        // this.
        if (fragment.openedFolder) {
            if (isGrid) {
                fragment.presenter.reloadFolders();
            } else {
                fragment.presenter.loadFolders(true);
            }
            fragment.openedFolder = false;
        } else {
            // With refreshPending set, a status load starts for the current mode and
            // loadFolders(true) then starts another. The flag is cleared so that these results
            // don't start more loads.
            if (fragment.refreshPending) {
                if (isGrid) {
                    System.out.println("rx logs is grid");
                    fragment.presenter.reloadFolders();
                } else {
                    fragment.presenter.loadFolders(true);
                }
                fragment.presenter.loadFolders(true);
                fragment.refreshPending = false;
            }
            // new Handler() binds to the calling thread's Looper; HomeDelayedRunnable is posted
            // here and again just below, each to run after 100 ms.
            new Handler().postDelayed(new HomeDelayedRunnable(fragment), 100L);



            new Handler().postDelayed(
                    new HomeDelayedRunnable(fragment),
                    100L
            );
        }



        ((HomeFragment) view).binding.progressBar.hide();
    }


}
