// Build placeholder (tools/filter-src.sh): used only while the real NavClickListener is out of the build.
package app.calculator;
public class NavClickListener implements android.view.View.OnClickListener { public NavClickListener(Object o, int i) {} public void onClick(android.view.View v) {} }
