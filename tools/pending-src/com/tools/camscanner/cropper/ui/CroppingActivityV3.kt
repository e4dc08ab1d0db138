// Build placeholder (tools/filter-src.sh): used only while the real CroppingActivityV3 is out of the build.
package com.tools.camscanner.cropper.ui

class CroppingActivityV3 : android.app.Activity() {
    fun onShareImage(view: android.view.View) = Unit
    fun onBackClick(view: android.view.View) = Unit
}
