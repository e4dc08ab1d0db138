// Build placeholder (tools/filter-src.sh): used only while the real FileViewActivity is out of the build.
package com.tools.camscanner.newscan.ui;

public abstract class FileViewActivity extends com.tools.camscanner.base.BaseActivity {
    public void showConfirmDialog() {
    }
}
