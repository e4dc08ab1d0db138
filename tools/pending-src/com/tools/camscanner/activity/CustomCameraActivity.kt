// Build placeholder (tools/filter-src.sh): used only while the real CustomCameraActivity is out of the build.
package com.tools.camscanner.activity

class CustomCameraActivity : android.app.Activity()
