/*
 * Binds a grid screen layout. bind looks up the RecyclerView, the empty-state text and the
 * swipe-refresh container among root's descendants. It throws on the first one that is absent, and
 * otherwise returns a binding holding all three.
 */
package app.layout;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

public final class GridBinding {

    public final RecyclerView gridView;

    public final TextView noBackupText;

    public final SwipeRefreshLayout swipeRefresh;

    public static GridBinding bind(View root) {
        // Each lookup is checked right away so the error names the exact missing id by its
        // resource name; for example, a layout without swipeRefresh fails on the third check.
        RecyclerView gridView = ViewBindings.findChildViewById(root, R.id.gridView);
        if (gridView == null) {
            String missing = root.getResources().getResourceName(R.id.gridView);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        TextView noBackupText = ViewBindings.findChildViewById(root, R.id.noBackUp);
        if (noBackupText == null) {
            String missing = root.getResources().getResourceName(R.id.noBackUp);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(root, R.id.swipeRefresh);
        if (swipeRefresh == null) {
            String missing = root.getResources().getResourceName(R.id.swipeRefresh);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // The cast requires root to be a RelativeLayout and throws ClassCastException otherwise.
        RelativeLayout rootLayout = (RelativeLayout) root;

        return new GridBinding(gridView, noBackupText, swipeRefresh);
    }


    public GridBinding(
            RecyclerView gridView,
            TextView noBackupText,
            SwipeRefreshLayout swipeRefresh) {
        this.gridView = gridView;
        this.noBackupText = noBackupText;
        this.swipeRefresh = swipeRefresh;
    }
}
