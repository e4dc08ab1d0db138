// Build placeholder (tools/filter-src.sh): used only while the real ResetClickListener is out of the build.
package app.calculator

class ResetClickListener(target: Any, type: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = Unit
}
