// Build placeholder (tools/filter-src.sh): used only while the real ClickDispatcher is out of the build.
package app.calculator;
public class ClickDispatcher implements android.view.View.OnClickListener { public ClickDispatcher(Object o, int i) {} public void onClick(android.view.View v) {} }
