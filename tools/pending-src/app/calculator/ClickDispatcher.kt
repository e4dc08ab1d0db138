// Build placeholder (tools/filter-src.sh): used only while the real ClickDispatcher is out of the build.
package app.calculator

class ClickDispatcher(target: Any?, id: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = Unit
}
