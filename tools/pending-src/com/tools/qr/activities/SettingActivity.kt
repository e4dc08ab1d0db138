// Build placeholder (tools/filter-src.sh): used only while the real SettingActivity is out of the build.
package com.tools.qr.activities

class SettingActivity : android.app.Activity()
