package handlers;

import android.view.View;

/**
 * The with-password choice of the share screen (app.calculator.ResetClickListener under the name this screen uses).
 */
public final class SecureClickListener implements View.OnClickListener {
    public final View.OnClickListener target;

    public SecureClickListener(Object activity, int type) {
        target = new app.calculator.ResetClickListener(activity, type);
    }

    @Override
    public final void onClick(View view) {
        target.onClick(view);
    }
}
