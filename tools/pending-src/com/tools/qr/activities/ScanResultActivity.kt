// Build placeholder (tools/filter-src.sh): used only while the real ScanResultActivity is out of the build.
package com.tools.qr.activities

class ScanResultActivity : android.app.Activity()
