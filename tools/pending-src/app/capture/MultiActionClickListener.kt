// Build placeholder (tools/filter-src.sh): used only while the real MultiActionClickListener is out of the build.
package app.capture

class MultiActionClickListener(kind: Int, target: Any, payload: Any) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = Unit
}
