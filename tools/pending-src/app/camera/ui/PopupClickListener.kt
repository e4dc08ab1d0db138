// Build placeholder (tools/filter-src.sh): used only while the real PopupClickListener is out of the build.
package app.camera.ui

class PopupClickListener(i: Int, obj: Any, obj2: Any) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = Unit
}
