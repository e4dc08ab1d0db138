// Build placeholder (tools/filter-src.sh): used only while the real MainActivityV3 is out of the build.
package com.tools.camscanner.activity

class MainActivityV3 : android.app.Activity()
