// Build placeholder (tools/filter-src.sh): used only while the real DialogClickListener is out of the build.
package app.listeners

class DialogClickListener(target: Any, action: Int) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
    }
}
