/*
 * Holds the same four views as ToolbarFrameBinding (a ConstraintLayout, LinearLayoutCompat,
 * FrameLayout and MaterialToolbar), each assigned once in the constructor.
 */
package layout;

import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarLayoutBinding {
    public final ConstraintLayout constraintLayout;
    public final FrameLayout frameLayout;
    public final MaterialToolbar toolbar;
    public final LinearLayoutCompat linearLayout;

    /**
     * Parameter order is constraint layout, linear layout, frame layout, toolbar, which differs
     * from the field declaration order.
     */
    public ToolbarLayoutBinding(
            ConstraintLayout constraintLayout,
            LinearLayoutCompat linearLayoutCompat,
            FrameLayout frameLayout,
            MaterialToolbar materialToolbar) {

        this.constraintLayout = constraintLayout;
        this.linearLayout = linearLayoutCompat;
        this.frameLayout = frameLayout;
        this.toolbar = materialToolbar;
    }
}
