// Build placeholder (tools/filter-src.sh): used only while the real CreateQRActivity is out of the build.
package com.tools.qr.activities

abstract class CreateQRActivity : com.tools.qr.base.BaseActivity() {
    @JvmField val pickContactRequest = 0
    fun pickContact(requestCode: Int) = Unit
}
