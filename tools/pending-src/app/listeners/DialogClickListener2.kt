// Build placeholder (tools/filter-src.sh): used only while the real DialogClickListener2 is out of the build.
package app.listeners

class DialogClickListener2(target: Any, type: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = Unit
}
