// Build placeholder (tools/filter-src.sh): used only while the real ResetClickListener is out of the build.
package app.calculator;

public final class ResetClickListener implements android.view.View.OnClickListener {
    public ResetClickListener(Object target, int actionId) {
    }

    @Override
    public void onClick(android.view.View view) {
    }
}
