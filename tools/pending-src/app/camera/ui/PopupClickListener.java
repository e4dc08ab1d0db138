// Build placeholder (tools/filter-src.sh): used only while the real PopupClickListener is out of the build.
package app.camera.ui;
public class PopupClickListener implements android.view.View.OnClickListener { public PopupClickListener(int i, Object o, Object p) {} public void onClick(android.view.View v) {} }
