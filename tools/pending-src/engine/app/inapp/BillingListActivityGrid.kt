// Build placeholder (tools/filter-src.sh): used only while the real BillingListActivityGrid is out of the build.
package engine.app.inapp

class BillingListActivityGrid : android.app.Activity() {
    lateinit var sessionHelper: app.ui.PrefsEditor
    fun finishPage() = Unit
    fun onClick(view: android.view.View?) = Unit
}
