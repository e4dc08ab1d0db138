// Build placeholder (tools/filter-src.sh): used only while the real LandingActivity is out of the build.
package com.tools.camscanner.landing.ui

class LandingActivity : android.app.Activity() {
    fun submitClicked(view: android.view.View?) = Unit
    fun retakeClicked(view: android.view.View?) = Unit
}
