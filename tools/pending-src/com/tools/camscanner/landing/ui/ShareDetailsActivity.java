// Build placeholder (tools/filter-src.sh): used only while the real ShareDetailsActivity is out of the build.
package com.tools.camscanner.landing.ui;

public class ShareDetailsActivity extends android.app.Activity {
}
