// Build placeholder (tools/filter-src.sh): used only while the real CreateQRActivity is out of the build.
package com.tools.qr.activities

class CreateQRActivity : android.app.Activity()
