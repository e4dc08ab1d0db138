// Build placeholder (tools/filter-src.sh): used only while the real MiscClickListener is out of the build.
package app.listeners

class MiscClickListener(target: Any, action: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = Unit
}
