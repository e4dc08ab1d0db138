// Build placeholder (tools/filter-src.sh): used only while the real ActionClickListener is out of the build.
package app.listeners

class ActionClickListener(baseActivity: Any, actionId: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = Unit
}
