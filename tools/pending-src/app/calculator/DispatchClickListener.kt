// Build placeholder (tools/filter-src.sh): used only while the real DispatchClickListener is out of the build.
package app.calculator

class DispatchClickListener(target: Any, actionId: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = Unit
}
