// Build placeholder (tools/filter-src.sh): used only while the real GenerateClickListener is out of the build.
package app.base

class GenerateClickListener(owner: Any, kind: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = Unit
}
