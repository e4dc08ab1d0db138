package handlers;

import android.view.View;

/**
 * The without-password choice of the share screen (app.calculator.CalculateClickListener under the name this screen uses).
 */
public final class NonSecureClickListener implements View.OnClickListener {
    public final View.OnClickListener target;

    public NonSecureClickListener(Object activity, int type) {
        target = new app.calculator.CalculateClickListener(activity, type);
    }

    @Override
    public final void onClick(View view) {
        target.onClick(view);
    }
}
