// Build placeholder (tools/filter-src.sh): used only while the real MenuClickListener is out of the build.
package app.calculator

class MenuClickListener(target: Any, actionId: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = Unit
}
