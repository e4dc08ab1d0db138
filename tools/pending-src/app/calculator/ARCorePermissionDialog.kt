// Build placeholder (tools/filter-src.sh): used only while the real ARCorePermissionDialog is out of the build.
package app.calculator

class ARCorePermissionDialog(@JvmField val callback: ((Boolean) -> Unit)? = null) : androidx.fragment.app.DialogFragment() {
    companion object {
        const val defaultCode = 0
    }
}
