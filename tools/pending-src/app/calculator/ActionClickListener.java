// Build placeholder (tools/filter-src.sh): used only while the real ActionClickListener is out of the build.
package app.calculator;
public class ActionClickListener implements android.view.View.OnClickListener { public ActionClickListener(Object o, int i) {} public void onClick(android.view.View v) {} }
