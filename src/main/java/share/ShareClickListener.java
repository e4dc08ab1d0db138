package share;

import android.view.View;

import com.tools.camscanner.base.BaseActivity;

/**
 * A share button under the name its screens use: on the share screen (with the chosen files) the
 * share-option button, on the document view the selection bar's share.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final View.OnClickListener target;

    public ShareClickListener(BaseActivity activity, Object files, int kind) {
        target = new app.ui.listeners.ShareOptionClickListener(activity, files, kind);
    }

    public ShareClickListener(BaseActivity activity, int action) {
        target = new app.share.ActionClickListener(activity, action);
    }

    @Override
    public final void onClick(View view) {
        target.onClick(view);
    }
}
