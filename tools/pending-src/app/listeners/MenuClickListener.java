// Build placeholder (tools/filter-src.sh): used only while the real MenuClickListener is out of the build.
package app.listeners;

public final class MenuClickListener implements android.view.View.OnClickListener {
    public MenuClickListener(com.tools.camscanner.base.BaseActivity activity, int actionId) {
    }

    @Override
    public void onClick(android.view.View view) {
    }
}
