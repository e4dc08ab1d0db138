// Build placeholder (tools/filter-src.sh): used only while the real AddTagActivity is out of the build.
package com.tools.camscanner.activity;

public abstract class AddTagActivity extends com.tools.camscanner.base.BaseActivity {
}
