// Build placeholder (tools/filter-src.sh): used only while the real CapturePreviewActivity is out of the build.
package com.ar.galmetix.activity

class CapturePreviewActivity : android.app.Activity()
