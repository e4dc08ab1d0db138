/*
 * Wraps a single RelativeLayout root view for callers that need only that view.
 */
package app.layout;

import android.widget.RelativeLayout;

public final class RootBinding {

    public final RelativeLayout root;

    public RootBinding(RelativeLayout root) {
        this.root = root;
    }
}
