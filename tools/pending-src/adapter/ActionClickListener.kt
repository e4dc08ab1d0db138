// Build placeholder (tools/filter-src.sh): used only while the real ActionClickListener is out of the build.
package adapter

class ActionClickListener(owner: Any, action: Int) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
    }
}
