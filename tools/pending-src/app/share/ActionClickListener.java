// Build placeholder (tools/filter-src.sh): used only while the real ActionClickListener is out of the build.
package app.share;

public final class ActionClickListener implements android.view.View.OnClickListener {
    public ActionClickListener(Object target, int action) {
    }

    @Override
    public void onClick(android.view.View view) {
    }
}
