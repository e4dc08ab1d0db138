package listeners;

import android.view.View;

import com.tools.camscanner.base.BaseActivity;

/**
 * The selection bar's move (app.listeners.ActionClickListener) under the name the document view
 * uses.
 */
public final class BottomMenuClickListener implements View.OnClickListener {
    public final View.OnClickListener target;

    public BottomMenuClickListener(BaseActivity activity, int actionId) {
        target = new app.listeners.ActionClickListener(activity, actionId);
    }

    @Override
    public final void onClick(View view) {
        target.onClick(view);
    }
}
