// Build placeholder (tools/filter-src.sh): used only while the real LanguageActivity is out of the build.
package com.ar.galmetix.activity

class LanguageActivity : android.app.Activity()
