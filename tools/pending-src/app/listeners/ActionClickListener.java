// Build placeholder (tools/filter-src.sh): used only while the real ActionClickListener is out of the build.
package app.listeners;

public final class ActionClickListener implements android.view.View.OnClickListener {
    public ActionClickListener(com.tools.camscanner.base.BaseActivity activity, int actionId) {
    }

    @Override
    public void onClick(android.view.View view) {
    }
}
