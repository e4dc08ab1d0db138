/*
 * Holds the home layout's views as final fields, set once by the constructor. It keeps two
 * RecyclerViews, a grid and a folder list, each with a SwipeRefreshLayout, along with empty-state
 * texts and image, a total-count text and an AVLoadingIndicatorView progress indicator.
 */
package app.layout;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * The views of fragment_home_v3.
 */
public final class HomeBinding {
    public final RecyclerView gridRecycler;
    public final ImageView letsStartImage;
    public final TextView noItemFound;
    public final AVLoadingIndicatorView progressBar;
    public final RecyclerView folderRecycler;
    public final SwipeRefreshLayout swipeRefreshGrid;
    public final SwipeRefreshLayout swipeRefreshList;
    public final TextView totalFilesCount;
    public final TextView letsStartText;

    /**
     * The argument order differs from a grouping by kind, because folderRecycler comes fifth,
     * after progressBar. The four TextViews and the two refresh layouts share types, so a swapped
     * argument compiles without complaint.
     */
    public HomeBinding(RecyclerView gridRecycler, ImageView letsStartImage, TextView noItemFound, AVLoadingIndicatorView progressBar,
                       RecyclerView folderRecycler, SwipeRefreshLayout swipeRefreshGrid, SwipeRefreshLayout swipeRefreshList,
                       TextView totalFilesCount, TextView letsStartText) {
        this.gridRecycler = gridRecycler;
        this.letsStartImage = letsStartImage;
        this.noItemFound = noItemFound;
        this.progressBar = progressBar;
        this.folderRecycler = folderRecycler;
        this.swipeRefreshGrid = swipeRefreshGrid;
        this.swipeRefreshList = swipeRefreshList;
        this.totalFilesCount = totalFilesCount;
        this.letsStartText = letsStartText;
    }
}
