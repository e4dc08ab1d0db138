// Build placeholder (tools/filter-src.sh): used only while the real ViewClickListener is out of the build.
package app.listeners;

public final class ViewClickListener implements android.view.View.OnClickListener {
    public ViewClickListener(android.view.KeyEvent.Callback target, int type) {
    }

    @Override
    public void onClick(android.view.View view) {
    }
}
