package handlers;

import android.view.View;

/**
 * The JPG option of the share screen (app.calculator.MenuClickListener under the name this screen uses).
 */
public final class JpgClickListener implements View.OnClickListener {
    public final View.OnClickListener target;

    public JpgClickListener(Object activity, int type) {
        target = new app.calculator.MenuClickListener(activity, type);
    }

    @Override
    public final void onClick(View view) {
        target.onClick(view);
    }
}
