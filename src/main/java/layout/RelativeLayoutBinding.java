/*
 * Holds a single RelativeLayout root view, set once in the constructor.
 */
package layout;

import android.widget.RelativeLayout;

public final class RelativeLayoutBinding {
    public final RelativeLayout root;

    public RelativeLayoutBinding(
            RelativeLayout relativeLayout) {

        this.root = relativeLayout;
    }
}
