// Build placeholder (tools/filter-src.sh): used only while the real PermissionActivity is out of the build.
package com.ar.galmetix.activity

abstract class PermissionActivity : com.ar.galmetix.base.BaseActivity() {
    @JvmField var preferences: app.ui.PrefsEditor? = null
}
