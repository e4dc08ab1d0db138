/*
 * Wraps the LinearLayout root of a toolbar layout; nothing else is bound.
 */
package app.layout;

import android.widget.LinearLayout;

public final class ToolbarBinding {
    public final LinearLayout root;

    public ToolbarBinding(LinearLayout root) {
        this.root = root;
    }
}
