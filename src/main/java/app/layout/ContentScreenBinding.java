/*
 * Pairs a screen's root CoordinatorLayout with the binding of its included toolbar content.
 */
package app.layout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ContentScreenBinding {

    public final CoordinatorLayout coordinator;

    public final ToolbarBinding content;

    public ContentScreenBinding(CoordinatorLayout coordinator, ToolbarBinding content){
        this.coordinator = coordinator;
        this.content = content;
    }
}
