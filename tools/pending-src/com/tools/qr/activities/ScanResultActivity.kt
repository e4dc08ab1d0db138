// Build placeholder (tools/filter-src.sh): used only while the real ScanResultActivity is out of the build.
package com.tools.qr.activities

class ScanResultActivity : android.app.Activity() {
    var displayText: String = ""
    @JvmField
    var qrModel: app.model.QrModel? = null
    fun showEditResultPage(model: app.model.QrModel, edit: Boolean) = Unit
    fun showPreviewPage(date: String) = Unit

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
