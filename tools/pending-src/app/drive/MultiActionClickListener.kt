// Build placeholder (tools/filter-src.sh): used only while the real MultiActionClickListener is out of the build.
package app.drive

class MultiActionClickListener(baseActivity: Any, id: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = Unit
}
