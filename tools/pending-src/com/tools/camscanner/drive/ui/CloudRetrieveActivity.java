// Build placeholder (tools/filter-src.sh): used only while the real CloudRetrieveActivity is out of the build.
package com.tools.camscanner.drive.ui;

public class CloudRetrieveActivity extends android.app.Activity {
    public void onLogoutClicked(android.view.View view) {
    }

    public void onLoginClicked(android.view.View view) {
    }
}
