// Build placeholder (tools/filter-src.sh): used only while the real CustomCameraFragment is out of the build.
package com.tools.camscanner.fragment

class CustomCameraFragment : androidx.fragment.app.Fragment() {
    fun onSecondaryActionClick() = Unit
    var autoClickTimer: android.os.CountDownTimer? = null
}
