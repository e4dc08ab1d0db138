// Build placeholder (tools/filter-src.sh): used only while the real CameraClickListener is out of the build.
package app.capture

class CameraClickListener(target: Any, kind: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = Unit
}
