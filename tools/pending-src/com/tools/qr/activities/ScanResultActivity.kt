// Build placeholder (tools/filter-src.sh): used only while the real ScanResultActivity is out of the build.
package com.tools.qr.activities

abstract class ScanResultActivity : com.tools.qr.base.BaseActivity() {
    @JvmField var primaryEdit: android.widget.EditText? = null
    @JvmField var secondaryEdit: android.widget.EditText? = null
    @JvmField var displayText: String? = null
    @JvmField var rawContent: String? = null
    fun saveQrCode(bitmap: android.graphics.Bitmap, format: String, display: String?, type: String, raw: String?) = Unit
    @JvmField var qrModel: app.model.QrModel? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
