// Build placeholder (tools/filter-src.sh): used only while the real MenuPickClickListener is out of the build.
package app.calculator

class MenuPickClickListener(fragment: androidx.fragment.app.Fragment, dialog: Any, mId: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) = Unit
}
