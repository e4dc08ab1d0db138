// Build placeholder (tools/filter-src.sh): used only while the real MenuClickListener is out of the build.
package app.listeners

class MenuClickListener(baseActivity: Any, actionId: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = Unit
}
