// Build placeholder (tools/filter-src.sh): used only while the real ClickListener is out of the build.
package app.calculator;
public class ClickListener implements android.view.View.OnClickListener { public ClickListener(Object o, int i) {} public void onClick(android.view.View v) {} }
