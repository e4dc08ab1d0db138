/*
 * Pairs a screen's root CoordinatorLayout with the PanelBinding for its header, footer and banner
 * area; both are fixed at construction.
 */
package app.layout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class MainScreenBinding {

    public final CoordinatorLayout coordinator;

    public final PanelBinding content;

    public MainScreenBinding(
            CoordinatorLayout coordinator,
            PanelBinding content) {
        this.coordinator = coordinator;
        this.content = content;
    }
}
