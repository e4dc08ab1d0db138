// Build placeholder (tools/filter-src.sh): used only while the real QRMainActivity is out of the build.
package com.tools.qr.activities

class QRMainActivity : android.app.Activity()
