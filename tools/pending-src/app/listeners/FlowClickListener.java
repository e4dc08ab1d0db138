// Build placeholder (tools/filter-src.sh): used only while the real FlowClickListener is out of the build.
package app.listeners;
public class FlowClickListener implements android.view.View.OnClickListener { public FlowClickListener(Object o, int i) {} public void onClick(android.view.View v) {} }
