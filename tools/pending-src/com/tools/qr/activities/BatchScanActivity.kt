// Build placeholder (tools/filter-src.sh): used only while the real BatchScanActivity is out of the build.
package com.tools.qr.activities

class BatchScanActivity : android.app.Activity()
