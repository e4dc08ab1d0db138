// Build placeholder (tools/filter-src.sh): used only while the real NavigationClickListener2 is out of the build.
package app.listeners

class NavigationClickListener2(target: Any, type: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = Unit
}
