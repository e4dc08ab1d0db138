// Build placeholder (tools/filter-src.sh): used only while the real ARCorePermissionDialog is out of the build.
package app.calculator

class ARCorePermissionDialog(val callback: ((Boolean) -> Unit)? = null) : androidx.fragment.app.DialogFragment()
