// Build placeholder (tools/filter-src.sh): used only while the real ActionClickListener2 is out of the build.
package app.listeners

class ActionClickListener2(target: Any, type: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = Unit
}
