// Build placeholder (tools/filter-src.sh): used only while the real ViewClickListener is out of the build.
package app.listeners

class ViewClickListener(target: Any, type: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = Unit
}
