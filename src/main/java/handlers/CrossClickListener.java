package handlers;

import android.view.View;

/**
 * The close button of the share screen (app.calculator.FinishClickListener under the name this screen uses).
 */
public final class CrossClickListener implements View.OnClickListener {
    public final View.OnClickListener target;

    public CrossClickListener(Object activity, int type) {
        target = new app.calculator.FinishClickListener(activity, type);
    }

    @Override
    public final void onClick(View view) {
        target.onClick(view);
    }
}
