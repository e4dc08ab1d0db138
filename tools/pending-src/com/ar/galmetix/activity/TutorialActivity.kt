// Build placeholder (tools/filter-src.sh): used only while the real TutorialActivity is out of the build.
package com.ar.galmetix.activity

class TutorialActivity : android.app.Activity()
