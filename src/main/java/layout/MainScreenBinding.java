/*
 * Holds the main screen's views: a ConstraintLayout, a LinearLayoutCompat, a RecyclerView, a title
 * AppCompatTextView and a MaterialToolbar. Each is set once in the constructor.
 */
package layout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public final class MainScreenBinding {
    public final ConstraintLayout constraintLayout;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    public final LinearLayoutCompat linearLayout;
    public final AppCompatTextView titleText;

    /**
     * Takes the LinearLayoutCompat second and the toolbar last, unlike the field declaration
     * order, so callers must pass views in parameter order.
     */
    public MainScreenBinding(
            ConstraintLayout constraintLayout,
            LinearLayoutCompat linearLayoutCompat,
            RecyclerView recyclerView,
            AppCompatTextView appCompatTextView,
            MaterialToolbar materialToolbar) {

        this.constraintLayout = constraintLayout;
        this.linearLayout = linearLayoutCompat;
        this.recyclerView = recyclerView;
        this.titleText = appCompatTextView;
        this.toolbar = materialToolbar;
    }

}
