// Build placeholder (tools/filter-src.sh): used only while the real GoogleSignInActivity is out of the build.
package com.sample.driveapimigration

open class GoogleSignInActivity : android.app.Activity() {
    @JvmField var pendingRequest: Any? = null
    fun handleFailure() = Unit
}
