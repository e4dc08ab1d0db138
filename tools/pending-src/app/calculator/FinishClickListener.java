// Build placeholder (tools/filter-src.sh): used only while the real FinishClickListener is out of the build.
package app.calculator;

public final class FinishClickListener implements android.view.View.OnClickListener {
    public FinishClickListener(Object target, int actionId) {
    }

    @Override
    public void onClick(android.view.View view) {
    }
}
