// Build placeholder (tools/filter-src.sh): used only while the real QRPreviewActivity is out of the build.
package com.tools.qr.activities

class QRPreviewActivity : android.app.Activity()
