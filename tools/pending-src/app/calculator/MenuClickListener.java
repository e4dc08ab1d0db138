// Build placeholder (tools/filter-src.sh): used only while the real MenuClickListener is out of the build.
package app.calculator;

public final class MenuClickListener implements android.view.View.OnClickListener {
    public MenuClickListener(Object target, int actionId) {
    }

    @Override
    public void onClick(android.view.View view) {
    }
}
