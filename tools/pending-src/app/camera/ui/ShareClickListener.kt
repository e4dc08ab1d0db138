// Build placeholder (tools/filter-src.sh): used only while the real ShareClickListener is out of the build.
package app.camera.ui

class ShareClickListener(baseActivity: Any, i: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = Unit
}
