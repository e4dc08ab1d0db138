// Build placeholder (tools/filter-src.sh): used only while the real ResultActionListener is out of the build.
package app.listeners

class ResultActionListener(baseActivity: Any, actionId: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = Unit
}
