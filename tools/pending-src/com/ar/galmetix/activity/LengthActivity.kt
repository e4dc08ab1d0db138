// Build placeholder (tools/filter-src.sh): used only while the real LengthActivity is out of the build.
package com.ar.galmetix.activity

class LengthActivity : android.app.Activity()
