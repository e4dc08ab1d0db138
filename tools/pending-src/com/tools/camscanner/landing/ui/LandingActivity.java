// Build placeholder (tools/filter-src.sh): used only while the real LandingActivity is out of the build.
package com.tools.camscanner.landing.ui;

public class LandingActivity extends android.app.Activity {
    public void submitClicked(android.view.View view) {
    }

    public void retakeClicked(android.view.View view) {
    }
}
