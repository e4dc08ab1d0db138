package actions;

import android.view.View;

/**
 * The PDF option of the share screen (app.listeners.ViewClickListener under the name this screen uses).
 */
public final class PdfClickListener implements View.OnClickListener {
    public final View.OnClickListener target;

    public PdfClickListener(android.view.KeyEvent.Callback activity, int type) {
        target = new app.listeners.ViewClickListener(activity, type);
    }

    @Override
    public final void onClick(View view) {
        target.onClick(view);
    }
}
