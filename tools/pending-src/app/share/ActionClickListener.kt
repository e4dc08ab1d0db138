// Build placeholder (tools/filter-src.sh): used only while the real ActionClickListener is out of the build.
package app.share

class ActionClickListener(target: Any, action: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = Unit
}
