// Build placeholder (tools/filter-src.sh): used only while the real ResultActionListener is out of the build.
package app.listeners;

public final class ResultActionListener implements android.view.View.OnClickListener {
    public ResultActionListener(com.tools.camscanner.base.BaseActivity baseActivity, int actionId) {
    }

    @Override
    public void onClick(android.view.View view) {
    }
}
