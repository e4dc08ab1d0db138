// Build placeholder (tools/filter-src.sh): used only while the real BillingListActivityNew is out of the build.
package engine.app.inapp

class BillingListActivityNew : android.app.Activity()
