// Build placeholder (tools/filter-src.sh): used only while the real FinishClickListener is out of the build.
package app.ui.listeners;

public final class FinishClickListener implements android.content.DialogInterface.OnClickListener {
    public FinishClickListener(Object obj, int i) {
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
    }
}
