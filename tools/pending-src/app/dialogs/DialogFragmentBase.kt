// Build placeholder (tools/filter-src.sh): used only while the real DialogFragmentBase is out of the build.
package app.dialogs

class DialogFragmentBase(val listener: Any?) : androidx.fragment.app.DialogFragment()
