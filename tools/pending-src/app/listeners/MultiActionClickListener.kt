// Build placeholder (tools/filter-src.sh): used only while the real MultiActionClickListener is out of the build.
package app.listeners

class MultiActionClickListener(type: Int, first: Any, second: Any) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = Unit
}
