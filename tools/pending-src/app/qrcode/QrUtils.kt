// Build placeholder (tools/filter-src.sh): used only while the real QrUtils is out of the build.
package app.qrcode

object QrUtils {
    fun shareImage(activity: android.app.Activity, finalImageUri: android.net.Uri?, qrResult: String?, qrResultDisplay: String?) = Unit
}
