// Build placeholder (tools/filter-src.sh): used only while the real NavigationClickListener is out of the build.
package app.listeners

class NavigationClickListener(target: Any, action: Int) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
    }
}
