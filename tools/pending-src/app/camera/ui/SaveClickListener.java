// Build placeholder (tools/filter-src.sh): used only while the real SaveClickListener is out of the build.
package app.camera.ui;

public final class SaveClickListener implements android.view.View.OnClickListener {
    public SaveClickListener(Object obj, int i) {
    }

    @Override
    public void onClick(android.view.View view) {
    }
}
