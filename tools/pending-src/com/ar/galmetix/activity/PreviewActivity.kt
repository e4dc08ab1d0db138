// Build placeholder (tools/filter-src.sh): used only while the real PreviewActivity is out of the build.
package com.ar.galmetix.activity

class PreviewActivity : android.app.Activity()
