// Build placeholder (tools/filter-src.sh): used only while the real CallOrHomeClickListener is out of the build.
package app.click

class CallOrHomeClickListener(type: Int, first: Any, second: Any) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = Unit
}
