// Build placeholder (tools/filter-src.sh): used only while the real PermissionActivity is out of the build.
package com.ar.galmetix.activity

class PermissionActivity : android.app.Activity() {
    var preferences: app.ui.PrefsEditor? = null
    fun isReadPhoneStatePermissionGranted(context: android.content.Context) = false
    fun requestReadPhoneState(activity: android.app.Activity, code: Int) = Unit
    fun isOverLayEnabled() = false
    fun requestOverlay() = Unit
}
