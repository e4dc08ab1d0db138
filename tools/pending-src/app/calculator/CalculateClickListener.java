// Build placeholder (tools/filter-src.sh): used only while the real CalculateClickListener is out of the build.
package app.calculator;

public final class CalculateClickListener implements android.view.View.OnClickListener {
    public CalculateClickListener(Object target, int actionId) {
    }

    @Override
    public void onClick(android.view.View view) {
    }
}
