// Build placeholder (tools/filter-src.sh): used only while the real HistoryActivity is out of the build.
package com.tools.qr.activities

class HistoryActivity : android.app.Activity()
