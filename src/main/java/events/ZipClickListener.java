package events;

import android.view.View;

/**
 * The ZIP option of the share screen (adapter.ActionClickListener under the name this screen uses).
 */
public final class ZipClickListener implements View.OnClickListener {
    public final View.OnClickListener target;

    public ZipClickListener(Object activity, int type) {
        target = new adapter.ActionClickListener(activity, type);
    }

    @Override
    public final void onClick(View view) {
        target.onClick(view);
    }
}
