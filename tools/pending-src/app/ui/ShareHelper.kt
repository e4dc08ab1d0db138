// Build placeholder (tools/filter-src.sh): used only while the real ShareHelper is out of the build.
package app.ui

object ShareHelper {
    @JvmField var shareDialog: androidx.appcompat.app.AlertDialog? = null
}
