// Build placeholder (tools/filter-src.sh): used only while the real ActionClickListener is out of the build.
package app.camera.ui;

public final class ActionClickListener implements android.view.View.OnClickListener {
    public ActionClickListener(Object obj, int i) {
    }

    @Override
    public void onClick(android.view.View view) {
    }
}
