// Build placeholder (tools/filter-src.sh): used only while the real ActionClickListener3 is out of the build.
package app.calculator

class ActionClickListener3(target: Any, mode: Int) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
    }
}
