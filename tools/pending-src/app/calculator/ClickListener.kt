// Build placeholder (tools/filter-src.sh): used only while the real ClickListener is out of the build.
package app.calculator

class ClickListener(target: Any, type: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = Unit
}
