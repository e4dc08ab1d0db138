// Build placeholder (tools/filter-src.sh): used only while the real MainActivityV3 is out of the build.
package com.tools.camscanner.activity;

public class MainActivityV3 extends android.app.Activity {
}
