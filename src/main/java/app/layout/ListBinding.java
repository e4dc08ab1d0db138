/*
 * Holds the views of a list screen built around a RecyclerView, with header and footer strips, a
 * loading indicator, pull-to-refresh and an empty-state label. The constructor stores each
 * reference as given and checks none of them, so a null passed in stays null in the final field.
 */
package app.layout;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wang.avi.AVLoadingIndicatorView;

public final class ListBinding {

    public final RelativeLayout root;

    public final LinearLayout headerLayout;

    public final LinearLayout footerLayout;

    public final RecyclerView recyclerView;

    public final AVLoadingIndicatorView loadingIndicator;

    public final SwipeRefreshLayout swipeRefresh;

    public final TextView emptyText;

    public ListBinding(RelativeLayout root,
            LinearLayout headerLayout,
            LinearLayout footerLayout,
            RecyclerView recyclerView,
            AVLoadingIndicatorView loadingIndicator,
            SwipeRefreshLayout swipeRefresh,
            TextView emptyText) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.loadingIndicator = loadingIndicator;
        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;
    }
}
