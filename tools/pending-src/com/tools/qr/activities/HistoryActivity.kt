// Build placeholder (tools/filter-src.sh): used only while the real HistoryActivity is out of the build.
package com.tools.qr.activities

abstract class HistoryActivity : com.tools.qr.base.BaseActivity()
