// Build placeholder (tools/filter-src.sh): used only while the real ScanFragment is out of the build.
package app.history

class ScanFragment : androidx.fragment.app.Fragment() {
    @JvmField var pickRequestCode = 0
}
