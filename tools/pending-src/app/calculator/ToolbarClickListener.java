// Build placeholder (tools/filter-src.sh): used only while the real ToolbarClickListener is out of the build.
package app.calculator;
public class ToolbarClickListener implements android.view.View.OnClickListener { public ToolbarClickListener(Object o, int i) {} public void onClick(android.view.View v) {} }
