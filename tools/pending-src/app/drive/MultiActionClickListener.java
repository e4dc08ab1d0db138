// Build placeholder (tools/filter-src.sh): used only while the real MultiActionClickListener is out of the build.
package app.drive;

public final class MultiActionClickListener implements android.view.View.OnClickListener {
    public MultiActionClickListener(com.tools.camscanner.base.BaseActivity activity, int id) {
    }

    @Override
    public void onClick(android.view.View view) {
    }
}
