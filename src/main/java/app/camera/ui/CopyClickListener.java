/*
 * Passes each click unchanged to a MultiActionClickListener that the constructor builds once from
 * the same kind, target and arg.
 */
package app.camera.ui;

import android.view.View;

/** The dashboard menu's copy item: MultiActionClickListener kind 0 (posts event 7). */
public final class CopyClickListener implements View.OnClickListener {
    private final MultiActionClickListener listener;

    public CopyClickListener(int kind, Object target, Object arg) {
        this.listener = new MultiActionClickListener(kind, target, arg);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
