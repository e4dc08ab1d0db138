// Build placeholder (tools/filter-src.sh): used only while the real ShortcutMapClickListener is out of the build.
package app.camera.ui

class ShortcutMapClickListener(activity: Any, data: Any, kind: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = Unit
}
