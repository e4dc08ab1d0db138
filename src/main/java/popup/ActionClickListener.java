package popup;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The "more" popup's move entry (app.camera.ui.ActionClickListener) under the name the document
 * view uses.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final View.OnClickListener target;

    public ActionClickListener(PopupWindow popup, int mode) {
        target = new app.camera.ui.ActionClickListener(popup, mode);
    }

    @Override
    public final void onClick(View view) {
        target.onClick(view);
    }
}
