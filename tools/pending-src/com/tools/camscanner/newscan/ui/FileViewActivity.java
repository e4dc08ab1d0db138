// Build placeholder (tools/filter-src.sh): used only while the real FileViewActivity is out of the build.
package com.tools.camscanner.newscan.ui;

public class FileViewActivity extends android.app.Activity {
}
