// Build placeholder (tools/filter-src.sh): used only while the real NavigationClickListener2 is out of the build.
package app.listeners;

public final class NavigationClickListener2 implements android.view.View.OnClickListener {
    public NavigationClickListener2(Object target, int type) {
    }

    @Override
    public void onClick(android.view.View view) {
    }
}
